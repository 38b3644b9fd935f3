/*
 * Pairs an integer key with a byte array and serialises them through JCE as tags 0 and 1; it is
 * the element type that STJSInfo keeps in its list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STJSPDInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    static byte[] defaultSContent = new byte[1];
    public int iKey = 0;
    public byte[] sContent = null;

    static {
        defaultSContent[0] = (byte) 0;
    }

    public STJSPDInfo() {
    }

    public STJSPDInfo(int iKey) {
        this.iKey = iKey;
    }

    public STJSPDInfo(int iKey, byte[] sContent) {
        this.iKey = iKey;
        this.sContent = sContent;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iKey, 0);
        out.write(this.sContent, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.iKey = in.read(this.iKey, 0, true);
        // Both tags are required; defaultSContent only tells the reader that tag 1 is a byte
        // array.
        this.sContent = (byte[]) in.read(defaultSContent, 1, true);
    }
}
