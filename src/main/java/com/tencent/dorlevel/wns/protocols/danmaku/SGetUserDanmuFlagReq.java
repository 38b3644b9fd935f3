/*
 * Request struct whose only content is an int under tag 0; writeTo always writes it, and readFrom
 * keeps the current value when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserDanmuFlagReq extends JceStruct {
    public int placeholder = 0;

    public SGetUserDanmuFlagReq() {
    }

    public SGetUserDanmuFlagReq(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.placeholder, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.placeholder = _is.read(this.placeholder, 0, false);
    }
}
