/*
 * JCE-serialized pair of a type code under tag 0, required on read, and an opaque byte payload
 * under tag 1 that writeTo skips when null.
 */
package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BusinessHead extends JceStruct {
    public int type = 0;
    public byte[] head = null;

    public BusinessHead() {}

    public BusinessHead(int type, byte[] head) {
        this.type = type;
        this.head = head;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(type, 0);
        byte[] headBytes = head;
        if (headBytes != null) {
            outputStream.write(headBytes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        type = inputStream.read(type, 0, true);
        head = (byte[])inputStream.read(cacheHead, 1, false);
    }

    /**
     * Shared template handed to the decoder in readFrom so it knows tag 1 holds a byte array.
     */
    static byte[] cacheHead = new byte[1];
    static {
        ((byte[])cacheHead)[0] = 0;
    }
}
