/*
 * Boxes one mutable SGetCouponListReq reference; the no-argument constructor leaves it null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

public final class SGetCouponListReqHolder {
    public SGetCouponListReq value;

    public SGetCouponListReqHolder() {
    }

    public SGetCouponListReqHolder(SGetCouponListReq value) {
        this.value = value;
    }
}
