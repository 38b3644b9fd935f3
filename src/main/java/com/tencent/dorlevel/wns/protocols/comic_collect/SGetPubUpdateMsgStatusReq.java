/*
 * A request with one int, type, written and read under optional tag 0; an absent tag keeps the
 * current value, 0 on a new object.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPubUpdateMsgStatusReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int type = 0;

    public SGetPubUpdateMsgStatusReq(int type) {
        this.type = type;
    }

    public SGetPubUpdateMsgStatusReq() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 0, false);
    }
}
