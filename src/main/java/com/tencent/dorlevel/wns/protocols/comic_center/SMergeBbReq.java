/*
 * Request struct with an int at tag 0 and a long at tag 1, encoded and decoded through JCE with
 * matching tags. writeTo always writes both. readFrom reads each as optional with the current
 * value as fallback, so a missing tag leaves that field unchanged.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMergeBbReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int nologinBbNum = 0;
    public long nologinUin = 0L;

    public SMergeBbReq() {
    }

    public SMergeBbReq(int nologinBbNum) {
        this.nologinBbNum = nologinBbNum;
    }

    public SMergeBbReq(int nologinBbNum, long nologinUin) {
        this.nologinBbNum = nologinBbNum;
        this.nologinUin = nologinUin;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.nologinBbNum, 0);
        baseOutputStream.write(this.nologinUin, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // For example, SMergeBbReq(3) read from a stream with no tag 0 keeps nologinBbNum = 3.
        this.nologinBbNum = jceInputStream.read(this.nologinBbNum, 0, false);
        this.nologinUin = jceInputStream.read(this.nologinUin, 1, false);
    }
}
