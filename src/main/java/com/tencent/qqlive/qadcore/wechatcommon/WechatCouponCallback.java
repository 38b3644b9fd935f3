package com.tencent.qqlive.qadcore.wechatcommon;

/**
 * Gets WeChat's answer to a request to add coupons (cards) to the user's card package.
 */
public interface WechatCouponCallback {
    void onCallback(WechatCouponResp resp);
}
