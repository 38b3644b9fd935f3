/*
 * Carries the caller's current VersionID at tag 0 and an int platform at tag 1 in JCE form, with
 * writeTo and readFrom using the same tags in the same order.
 */
package com.tencent.dorlevel.wns.protocols.upgrade;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckAppVersionUpgradeReq extends JceStruct {
    public VersionID current = null;
    public int platform = 0;

    public CheckAppVersionUpgradeReq() {}

    public CheckAppVersionUpgradeReq(VersionID current, int platform) {
        this.current = current;
        this.platform = platform;
    }

    /**
     * Template passed to the stream so it decodes tag 0 as a VersionID. Because VersionID requires
     * all four of its own tags, a tag-0 value that lacks any of them fails to decode.
     */
    static VersionID cache_current = new VersionID();

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.current != null) {
            jceOutputStream.write(this.current, 0);
        }
        jceOutputStream.write(this.platform, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.current = (VersionID) jceInputStream.read(cache_current, 0, false);
        this.platform = jceInputStream.read(this.platform, 1, false);
    }
}
