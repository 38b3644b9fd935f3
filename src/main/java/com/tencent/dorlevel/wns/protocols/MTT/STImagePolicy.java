/*
 * Wraps a single limit, iMaxRetNum, serialised through JCE as tag 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STImagePolicy extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iMaxRetNum = 0;

    public STImagePolicy() {
    }

    public STImagePolicy(int iMaxRetNum) {
        this.iMaxRetNum = iMaxRetNum;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iMaxRetNum, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 is required here, so decoding a stream that lacks it throws an exception instead
        // of keeping 0.
        this.iMaxRetNum = in.read(this.iMaxRetNum, 0, true);
    }
}
