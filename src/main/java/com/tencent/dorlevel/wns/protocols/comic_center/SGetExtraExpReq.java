/*
 * Wraps a single int, which writeTo always writes at tag 0 and readFrom reads back as optional, so
 * a stream without the tag leaves it at its current value.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetExtraExpReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int placeholder = 0;

    public SGetExtraExpReq() {
    }

    public SGetExtraExpReq(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.placeholder, 0);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.placeholder = baseInputStream.read(this.placeholder, 0, false);
    }
}
