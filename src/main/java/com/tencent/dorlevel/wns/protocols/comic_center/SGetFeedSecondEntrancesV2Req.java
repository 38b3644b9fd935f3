/*
 * Holds one int, type, which writeTo writes at tag 0 on every call and readFrom reads back as
 * optional, with the current value (0 by default) as the fallback.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFeedSecondEntrancesV2Req extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;

    public SGetFeedSecondEntrancesV2Req() {
    }

    public SGetFeedSecondEntrancesV2Req(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.type = baseInputStream.read(this.type, 0, false);
    }
}
