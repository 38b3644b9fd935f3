package com.tencent.qqlive.qadcore.wechatcommon;

/**
 * One card (coupon) of a WeChat add-card answer.
 */
public class AdWXCardItem {
    public String cardId;
    public String cardExtMsg;
    /** 1 when the card was added */
    public int cardState;
}
