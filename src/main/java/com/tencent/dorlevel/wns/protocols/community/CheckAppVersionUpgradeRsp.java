/*
 * Response struct for a version check, made of a result code, a message, two int flags and an
 * optional UpgradeVersion at tags 0 to 4. writeTo always emits the three ints and skips a null
 * errmsg or new_version. readFrom reads all five tags as optional, in the same ascending order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckAppVersionUpgradeRsp extends JceStruct {

    private static final long serialVersionUID = 0;

    public int ret = 0;

    public String errmsg = "";

    public int has_new_version = 0;

    public int force_upgrade = 0;

    /**
     * Shared type template for tag 4; readFrom relies on it to decode new_version.
     */
    static UpgradeVersion cache_new_version = new UpgradeVersion();
    public UpgradeVersion new_version = null;

    /**
     * Each constructor sets a leading run of fields in tag order and leaves the rest at their
     * defaults. For example, (0, "ok", 1) leaves force_upgrade at 0 and new_version null, so
     * writeTo omits tag 4.
     */
    public CheckAppVersionUpgradeRsp() {
    }

    public CheckAppVersionUpgradeRsp(int ret) {
        this.ret = ret;
    }

    public CheckAppVersionUpgradeRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public CheckAppVersionUpgradeRsp(int ret, String errmsg, int has_new_version) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.has_new_version = has_new_version;
    }

    public CheckAppVersionUpgradeRsp(int ret, String errmsg, int has_new_version, int force_upgrade) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.has_new_version = has_new_version;
        this.force_upgrade = force_upgrade;
    }

    public CheckAppVersionUpgradeRsp(int ret, String errmsg, int has_new_version, int force_upgrade, UpgradeVersion new_version) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.has_new_version = has_new_version;
        this.force_upgrade = force_upgrade;
        this.new_version = new_version;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (errmsg != null) {
            out.write(errmsg, 1);
        }
        // Both flags are written even when 0, so a reader always finds tags 2 and 3.
        out.write(this.has_new_version, 2);
        out.write(this.force_upgrade, 3);
        if (new_version != null) {
            out.write(new_version, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each int read passes the current field as its fallback, so on a fresh object with tag 3
        // missing, force_upgrade stays 0.
        ret = in.read(this.ret, 0, false);
        errmsg = in.readString(1, false);
        has_new_version = in.read(this.has_new_version, 2, false);
        force_upgrade = in.read(this.force_upgrade, 3, false);
        new_version = (UpgradeVersion) in.read(cache_new_version, 4, false);
    }

}
