/*
 * Response envelope with ret and errmsg at tags 0 and 1, plus an optional nested
 * SGetEmergencyInformationRspData at tag 2. writeTo omits errmsg and info when they are null.
 * readFrom decodes info by handing the shared cache_info template to the stream and casting the
 * result back.
 */
package com.tencent.dorlevel.wns.protocols.platform_emergency_information;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetEmergencyInformationRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Prototype the stream uses to decode the info field.
    static SGetEmergencyInformationRspData cache_info = new SGetEmergencyInformationRspData();

    public int ret = 0;
    public String errmsg = "";
    /**
     * info is null by default, so a response built without info encodes only tags 0 and 1.
     */
    public SGetEmergencyInformationRspData info = null;

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceoutputstream.write(this.errmsg, 1);
        }
        if (this.info != null) {
            jceoutputstream.write(this.info, 2);
        }
    }

    public SGetEmergencyInformationRsp(int ret, String errmsg, SGetEmergencyInformationRspData info) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.info = info;
    }

    public SGetEmergencyInformationRsp() {
    }

    public SGetEmergencyInformationRsp(int ret) {
        this.ret = ret;
    }

    public SGetEmergencyInformationRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // ret is passed as its own fallback, so a missing tag 0 leaves it unchanged, which is 0 on
        // a freshly built object.
        this.ret = jceinputstream.read(this.ret, 0, false);
        this.errmsg = jceinputstream.readString(1, false);
        this.info = (SGetEmergencyInformationRspData) jceinputstream.read(cache_info, 2, false);
    }
}
