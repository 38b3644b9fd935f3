/*
 * Encodes an install report: platform at tag 0, the previous and the newly installed VersionID at
 * tags 1 and 2, and a long install_ts at tag 3. Either version may be null, in which case writeTo
 * omits that tag. readFrom decodes the two versions through separate static templates.
 */
package com.tencent.dorlevel.wns.protocols.upgrade;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportInstallInfoReq extends JceStruct {
    public int platform = 0;
    public VersionID old_version = null;
    public VersionID install_version = null;
    /**
     * Stored as a long, so the 64-bit overloads of write and read are used. If tag 3 is missing,
     * readFrom keeps the current value, which is 0 on a new instance.
     */
    public long install_ts = 0;

    public ReportInstallInfoReq() {}

    public ReportInstallInfoReq(int platform, VersionID old_version, VersionID install_version, long install_ts) {
        this.platform = platform;
        this.old_version = old_version;
        this.install_version = install_version;
        this.install_ts = install_ts;
    }

    /**
     * Two templates, one for each tag, each used only to name the struct type that readFrom
     * expects at tag 1 or tag 2.
     */
    static VersionID cache_old_version = new VersionID();
    static VersionID cache_install_version = new VersionID();

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.platform, 0);
        if (this.old_version != null) {
            jceOutputStream.write(this.old_version, 1);
        }
        if (this.install_version != null) {
            jceOutputStream.write(this.install_version, 2);
        }
        jceOutputStream.write(this.install_ts, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.platform = jceInputStream.read(this.platform, 0, false);
        this.old_version = (VersionID) jceInputStream.read(cache_old_version, 1, false);
        this.install_version = (VersionID) jceInputStream.read(cache_install_version, 2, false);
        this.install_ts = jceInputStream.read(this.install_ts, 3, false);
    }
}
