/*
 * Request struct pairing a VersionID at tag 0 with an int platform at tag 1. writeTo omits a null
 * current, and readFrom reads both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckAppVersionUpgradeReq extends JceStruct {

    private static final long serialVersionUID = 0;

    /**
     * Shared by all instances and used only as the struct type for reading tag 0.
     */
    static VersionID cache_current = new VersionID();
    public VersionID current = null;

    public int platform = 0;

    public CheckAppVersionUpgradeReq() {
    }

    public CheckAppVersionUpgradeReq(VersionID current) {
        this.current = current;
    }

    public CheckAppVersionUpgradeReq(VersionID current, int platform) {
        this.current = current;
        this.platform = platform;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (current != null) {
            out.write(current, 0);
        }
        out.write(this.platform, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        current = (VersionID) in.read(cache_current, 0, false);
        // The current platform is the fallback, so a missing tag 1 leaves it at 0 on a fresh
        // object.
        platform = in.read(this.platform, 1, false);
    }
}
