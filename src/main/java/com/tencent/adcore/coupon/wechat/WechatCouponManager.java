/*
 * Sends a list of WeChat card items to the WeChat app through the API object held by
 * WechatManager, then routes the reply back to a callback supplied by the caller. sendCouponReq
 * checks its preconditions, stores the callback and sends the request. The host later passes
 * WeChat's result intent to handleIntent, whose handler gives the card response to the stored
 * callback once and then clears it. When a precondition fails, sendCouponReq reports it at once
 * through a CustomBaseResp instead of a real WeChat reply. The single instance holds the pending
 * callback and the jump listener between these two calls.
 */
package com.tencent.adcore.coupon.wechat;

import android.content.Intent;

import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.wechat.WechatManager;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.List;

public class WechatCouponManager {

    private static final String TAG = "WechatCouponManager";

    /**
     * Created lazily by getInstance; it keeps the pending callback alive across the round trip to
     * WeChat.
     */
    private static WechatCouponManager instance;

    /**
     * Callback for the last accepted request. A newer sendCouponReq replaces it, and handleIntent
     * clears it after delivering one card response.
     */
    private WechatCouponCallback couponCallback;
    private WechatCouponEventListener wechatCouponEventListener;

    private WechatCouponManager() {
    }

    /**
     * Synchronized, so concurrent first calls cannot create two managers with separate pending
     * callbacks.
     */
    public static synchronized WechatCouponManager getInstance() {
        if (null == instance) {
            instance = new WechatCouponManager();
        }
        return instance;
    }

    /**
     * The checks run in a fixed order: empty or null list, then WeChat not installed, then API not
     * supported. The first failure calls the callback synchronously with its code (-300, -136 or
     * -137) and returns false without storing the callback. Otherwise the method returns the
     * result of sendReq.
     */
    public boolean sendCouponReq(List<AddCardToWXCardPackage.WXCardItem> cardArrary, WechatCouponCallback couponCallback) {
        boolean ret = false;
        if (null == cardArrary || 1 > cardArrary.size()) {
            if (null != couponCallback) {
                couponCallback.onCallback(new CustomBaseResp(-300));
            }
            return ret;
        }
        if (!WechatManager.getInstance().isWeixinInstalled()) {
            if (null != couponCallback) {
                couponCallback.onCallback(new CustomBaseResp(-136));
            }
            return ret;
        }

        if (!WechatManager.getInstance().isWXAppSupportAPI()) {
            if (null != couponCallback) {
                couponCallback.onCallback(new CustomBaseResp(-137));
            }
            return ret;
        }

        // Stored before sending, so the reply that arrives later through handleIntent can find it.
        this.couponCallback = couponCallback;

        AddCardToWXCardPackage.Req req = new AddCardToWXCardPackage.Req();
        req.cardArrary = cardArrary;
        ret = WechatManager.getInstance().getWxApi().sendReq(req);

        // The listener hears about the jump only when sendReq reported the request as sent.
        if (ret && null != wechatCouponEventListener) {
            wechatCouponEventListener.onJumpToWechat();
        }

        return ret;
    }

    /**
     * Returns the API's own handleIntent result, or false when WechatManager has no API object.
     */
    public boolean handleIntent(Intent intent) {
        IWXAPI wxApi = WechatManager.getInstance().getWxApi();
        StringBuilder apiBuilder = StringOptimizer.obtainStringBuilder().append("handleIntent, api: ").append(wxApi);
        StringOptimizer.recycleStringBuilder(apiBuilder);
        SLog.d(TAG, apiBuilder.toString());
        if (null != wxApi) {
            return wxApi.handleIntent(intent, new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq baseReq) {
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    StringBuilder respBuilder = StringOptimizer.obtainStringBuilder()
                            .append("handleIntent, onResp, baseResp: ").append(baseResp)
                            .append(", errCode: ").append(baseResp.errCode)
                            .append(", errStr: ").append(baseResp.errStr)
                            .append(", transaction: ").append(baseResp.transaction)
                            .append(", openId: ").append(baseResp.openId);
                    StringOptimizer.recycleStringBuilder(respBuilder);
                    SLog.d(TAG, respBuilder.toString());

                    // Other response types are only logged. The callback is cleared after the
                    // first card response, so a repeated intent cannot call it twice.
                    if (baseResp instanceof AddCardToWXCardPackage.Resp) {
                        if (null != couponCallback) {
                            couponCallback.onCallback((AddCardToWXCardPackage.Resp) baseResp);
                            couponCallback = null;
                        }
                    }
                }
            });
        }
        return false;
    }

    public void setWechatCouponEventListener(WechatCouponEventListener wechatCouponEventListener) {
        this.wechatCouponEventListener = wechatCouponEventListener;
    }

    public interface WechatCouponCallback {
        public void onCallback(AddCardToWXCardPackage.Resp resp);
    }

    public interface WechatCouponEventListener {
        public void onJumpToWechat();
    }

    /**
     * Local failure response handed to the callback in place of a reply from WeChat. The three
     * codes here must match the literals used in sendCouponReq, because only these codes get an
     * errStr; any other code leaves errStr unset.
     */
    private static class CustomBaseResp extends AddCardToWXCardPackage.Resp {

        private static final int TYPE_WX_NOT_INSTALLED  = -136;
        private static final int TYPE_WX_API_NOT_SUPPORTED = -137;
        private static final int TYPE_NO_CARDS_LIST = -300;


        private CustomBaseResp(int errCode) {
            super();
            if (errCode == TYPE_WX_NOT_INSTALLED) {
                errStr = "Weixin is not installed.";
            } else if (errCode == TYPE_WX_API_NOT_SUPPORTED) {
                errStr = "Weixin api is not supported.";
            } else if (errCode == TYPE_NO_CARDS_LIST) {
                errStr = "Weixin cards list is empty.";
            }
        }

        /**
         * Overrides the response type with a fixed value, and checkArgs always reports the
         * arguments as invalid.
         */
        @Override
        public int getType() {
            return -5;
        }

        @Override
        public boolean checkArgs() {
            return false;
        }
    }
}
