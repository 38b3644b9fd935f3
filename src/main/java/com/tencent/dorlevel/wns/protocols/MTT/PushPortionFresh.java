/*
 * Wraps a single text string as a JCE struct: writeTo puts strText at tag 0, and readFrom requires
 * that tag, so decoding fails when the string is absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushPortionFresh extends JceStruct {
    private static final long serialVersionUID = 0;
    public String strText = "";

    public PushPortionFresh() {
    }

    public PushPortionFresh(String strText) {
        this.strText = strText;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.strText, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.strText = input.readString(0, true);
    }
}
