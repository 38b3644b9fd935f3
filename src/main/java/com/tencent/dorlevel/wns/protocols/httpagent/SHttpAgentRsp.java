/*
 * Carries one string payload, rspdata, as JCE tag 0. writeTo skips it when it is null, and
 * readFrom reads tag 0 back as an optional field.
 */
package com.tencent.dorlevel.wns.protocols.httpagent;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHttpAgentRsp extends JceStruct {
    public String rspdata;

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.rspdata != null) {
            jceoutputstream.write(this.rspdata, 0);
        }
    }

    /**
     * The empty-string default is replaced by the argument. Passing null leaves rspdata null, and
     * writeTo then writes no tag at all.
     */
    public SHttpAgentRsp(String rspdata) {
        this.rspdata = "";
        this.rspdata = rspdata;
    }

    public SHttpAgentRsp() {
        this.rspdata = "";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.rspdata = jceinputstream.readString(0, false);
    }
}
