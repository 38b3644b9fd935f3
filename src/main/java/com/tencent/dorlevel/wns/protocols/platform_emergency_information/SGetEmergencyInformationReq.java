/*
 * Request struct holding uin, biz_id, client_ver and plat_id, encoded at JCE tags 0 to 3 in that
 * order. writeTo always writes the two numbers and skips a null string, and readFrom reads the
 * same four tags, all as optional. The shorter constructors fill a leading run of the fields and
 * leave the rest at their declared defaults of 0 or an empty string.
 */
package com.tencent.dorlevel.wns.protocols.platform_emergency_information;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetEmergencyInformationReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uin = 0;
    public String biz_id = "";
    public String client_ver = "";
    public int plat_id = 0;

    public SGetEmergencyInformationReq(long uin, String biz_id, String client_ver, int plat_id) {
        this.uin = uin;
        this.biz_id = biz_id;
        this.client_ver = client_ver;
        this.plat_id = plat_id;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // uin and plat_id are primitives, so they go out even when 0. A default-built request
        // encodes all four tags, because its strings are empty rather than null.
        jceoutputstream.write(this.uin, 0);
        if (this.biz_id != null) {
            jceoutputstream.write(this.biz_id, 1);
        }
        if (this.client_ver != null) {
            jceoutputstream.write(this.client_ver, 2);
        }
        jceoutputstream.write(this.plat_id, 3);
    }

    public SGetEmergencyInformationReq(long uin, String biz_id, String client_ver) {
        this.uin = uin;
        this.biz_id = biz_id;
        this.client_ver = client_ver;
    }

    public SGetEmergencyInformationReq(long uin, String biz_id) {
        this.uin = uin;
        this.biz_id = biz_id;
    }

    public SGetEmergencyInformationReq() {
    }

    public SGetEmergencyInformationReq(long uin) {
        this.uin = uin;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // The current value is passed as the fallback, so an absent tag 0 keeps whatever uin
        // already held.
        this.uin = jceinputstream.read(this.uin, 0, false);
        this.biz_id = jceinputstream.readString(1, false);
        this.client_ver = jceinputstream.readString(2, false);
        this.plat_id = jceinputstream.read(this.plat_id, 3, false);
    }
}
