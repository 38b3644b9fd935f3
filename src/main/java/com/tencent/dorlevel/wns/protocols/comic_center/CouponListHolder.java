/*
 * Boxes one mutable CouponList reference, null unless passed to the constructor.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

public final class CouponListHolder {
    public CouponList value;

    public CouponListHolder() {
    }

    public CouponListHolder(CouponList value) {
        this.value = value;
    }
}
