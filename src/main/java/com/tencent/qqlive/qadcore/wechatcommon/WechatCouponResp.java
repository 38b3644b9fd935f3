package com.tencent.qqlive.qadcore.wechatcommon;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's answer to an add-card request, or a local error for a request never sent.
 */
public class WechatCouponResp {
    private static final int TYPE_WX_NOT_INSTALLED = -136;
    private static final int TYPE_WX_API_NOT_SUPPORTED = -137;
    private static final int TYPE_NO_CARDS_LIST = -300;

    public int errCode;
    public String errStr;
    public List<AdWXCardItem> cardArrary = new ArrayList<>();

    public WechatCouponResp() {
    }

    /** a local error: WeChat missing (-136), its api unsupported (-137) or no cards to send (-300) */
    public WechatCouponResp(int errCode) {
        this.errCode = errCode;
        if (errCode == TYPE_WX_NOT_INSTALLED) {
            errStr = "Weixin is not installed.";
        } else if (errCode == TYPE_WX_API_NOT_SUPPORTED) {
            errStr = "Weixin api is not supported.";
        } else if (errCode == TYPE_NO_CARDS_LIST) {
            errStr = "Weixin cards list is empty.";
        }
    }
}
