/*
 * Response to the new-user gift info call, wrapping one LimitFreeGift struct under JCE tag 0;
 * writeTo nests it only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.GiftCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewUserGiftInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype passed to the reader so it knows to decode tag 0 as a LimitFreeGift.
     */
    static LimitFreeGift cache_giftInfo = new LimitFreeGift();
    public LimitFreeGift giftInfo = null;

    public GetNewUserGiftInfoRsp() {
    }

    public GetNewUserGiftInfoRsp(LimitFreeGift giftInfo) {
        this.giftInfo = giftInfo;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.giftInfo != null) {
            out.write(this.giftInfo, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.giftInfo = (LimitFreeGift)in.read(cache_giftInfo, 0, false);
    }
}
