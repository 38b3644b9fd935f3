/*
 * Request struct with an integer type and num under tags 0 and 1. writeTo always emits both, and
 * readFrom keeps each current value when its tag is missing, so on a fresh object an empty stream
 * decodes as 0 and 0.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class SGetModuleReq extends JceStruct {
    public int type = 0;
    public int num = 0;

    public SGetModuleReq() {
    }

    public SGetModuleReq(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(type, 0);
        outputStream.write(num, 1);
    }

    public void readFrom(JceInputStream inputStream) {
        type = inputStream.read(type, 0, false);
        num = inputStream.read(num, 1, false);
    }
}
