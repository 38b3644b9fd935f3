/*
 * Request struct holding a single integer type under tag 0. writeTo always emits it, and readFrom
 * reads it back, keeping the current value when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class SGetEntranceReq extends JceStruct {
    public int type = 0;

    public SGetEntranceReq() {
    }

    public SGetEntranceReq(int type) {
        this.type = type;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(type, 0);
    }

    public void readFrom(JceInputStream inputStream) {
        type = inputStream.read(type, 0, false);
    }
}
