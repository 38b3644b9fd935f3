/*
 * Sends one long uin as a JCE struct under tag 0 and reads it back from the same tag.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetXingYueCardPriceStrategyReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long uin = 0L;

    public SGetXingYueCardPriceStrategyReq() {
    }

    public SGetXingYueCardPriceStrategyReq(final long uin) {
        this.uin = uin;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Written unconditionally, so a default of 0 still reaches the stream.
        _os .write(this.uin, 0);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.uin = _is .read(this.uin, 0, false);
    }
}
