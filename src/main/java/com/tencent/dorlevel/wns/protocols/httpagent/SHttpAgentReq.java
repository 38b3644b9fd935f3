/*
 * Carries one string payload, reqdata, as JCE tag 0. writeTo emits it only when it is non-null,
 * and readFrom reads tag 0 back as an optional field.
 */
package com.tencent.dorlevel.wns.protocols.httpagent;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHttpAgentReq extends JceStruct {
    public String reqdata;

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.reqdata != null) {
            jceoutputstream.write(this.reqdata, 0);
        }
    }

    /**
     * The empty-string default is overwritten at once. A null argument therefore leaves reqdata
     * null, and writeTo then emits nothing.
     */
    public SHttpAgentReq(String reqdata) {
        this.reqdata = "";
        this.reqdata = reqdata;
    }

    public SHttpAgentReq() {
        this.reqdata = "";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.reqdata = jceinputstream.readString(0, false);
    }
}
