/*
 * Boxes one mutable SGetCouponListRsp reference; the no-argument constructor leaves it null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

public final class SGetCouponListRspHolder {
    public SGetCouponListRsp value;

    public SGetCouponListRspHolder() {
    }

    public SGetCouponListRspHolder(SGetCouponListRsp value) {
        this.value = value;
    }
}
