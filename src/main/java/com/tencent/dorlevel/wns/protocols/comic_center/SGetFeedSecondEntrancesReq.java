/*
 * Carries one string field, named empty, which writeTo encodes at tag 0 only when it is non-null
 * and readFrom reads back as an optional string.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFeedSecondEntrancesReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String empty = "";

    public SGetFeedSecondEntrancesReq() {
    }

    public SGetFeedSecondEntrancesReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        String value = this.empty;
        if (value != null) {
            baseOutputStream.write(value, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // The false flag makes tag 0 optional, so a stream without it does not fail to decode.
        this.empty = baseInputStream.readString(0, false);
    }
}
