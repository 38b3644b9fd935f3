/*
 * Response struct that pairs a status code and message with version information in JCE form. Tags
 * 0 to 4 hold ret, errmsg, has_new_version, force_upgrade and an UpgradeVersion. writeTo skips the
 * UpgradeVersion and errmsg when they are null.
 */
package com.tencent.dorlevel.wns.protocols.upgrade;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckAppVersionUpgradeRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    /**
     * Both flags are ints, not booleans, and readFrom keeps their current values when tag 2 or tag
     * 3 is absent.
     */
    public int has_new_version = 0;
    public int force_upgrade = 0;
    public UpgradeVersion new_version = null;

    public CheckAppVersionUpgradeRsp() {
    }

    public CheckAppVersionUpgradeRsp(int ret, String errmsg, int has_new_version, int force_upgrade, UpgradeVersion new_version) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.has_new_version = has_new_version;
        this.force_upgrade = force_upgrade;
        this.new_version = new_version;
    }

    /**
     * Decode template for tag 4. The nested UpgradeVersion in turn decodes its version through its
     * own VersionID template.
     */
    static UpgradeVersion cache_new_version = new UpgradeVersion();

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        jceOutputStream.write(this.has_new_version, 2);
        jceOutputStream.write(this.force_upgrade, 3);
        if (this.new_version != null) {
            jceOutputStream.write(this.new_version, 4);
        }
    }

    /**
     * Every tag is read as optional, so a stream carrying only tag 0 still decodes and leaves both
     * flags at their current values.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.has_new_version = jceInputStream.read(this.has_new_version, 2, false);
        this.force_upgrade = jceInputStream.read(this.force_upgrade, 3, false);
        this.new_version = (UpgradeVersion) jceInputStream.read(cache_new_version, 4, false);
    }
}
