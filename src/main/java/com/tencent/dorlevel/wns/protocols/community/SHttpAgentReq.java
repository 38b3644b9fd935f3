/*
 * Carries a single request string at tag 0 for JCE encoding; it is written only when non-null and
 * read back as an optional tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHttpAgentReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String reqdata = "";

    public SHttpAgentReq() {
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.reqdata != null) {
            jceOutputStream.write(this.reqdata, 0);
        }
    }

    public SHttpAgentReq(String reqdata) {
        this.reqdata = reqdata;
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // The current reqdata is not offered as a fallback, so an absent tag 0 yields whatever
        // readString returns.
        this.reqdata = jceInputStream.readString(0, false);
    }
}
