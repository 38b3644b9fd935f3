/*
 * Sends a batch of cards to WeChat's add-to-card-package request and returns WeChat's reply to the
 * caller. JSON card entries become SDK card items. The WeChat install and API-level checks run
 * through WechatManager before anything is sent. The caller's callback is kept in a single field
 * until handleIntent receives an AddCardToWXCardPackage response, which is converted to a
 * WechatCouponResp and handed over once. Because there is only one pending slot, a second send
 * before the reply replaces the first caller's callback. The optional event listener is told about
 * the jump only when sendReq reports success.
 */
package com.tencent.qqlive.qadcore.productflavors.qqlive.wechat;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.AddCardToWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.qqlive.qadcore.wechatcommon.AdWXCardItem;
import com.tencent.qqlive.qadcore.wechatcommon.WechatCouponCallback;
import com.tencent.qqlive.qadcore.wechatcommon.WechatCouponResp;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WechatCouponManager {
    private static final String TAG = "WechatCouponManager";

    /**
     * Lazily created; getInstance is synchronized so concurrent first calls still build a single
     * instance.
     */
    private static WechatCouponManager instance;

    private WechatCouponManager() {

    }

    public static synchronized WechatCouponManager getInstance() {
        if(null == instance) {
            instance = new WechatCouponManager();
        }
        return instance;
    }

    /**
     * Pending callback for the latest request that reached sendReq; cleared after the first
     * matching response is delivered.
     */
    private WechatCouponCallback couponCallback;

    /**
     * Copies the error code, error string and each card's id, state and ext message, so callers
     * only see the qadcore types; when Utils.isEmpty reports no cards, cardArrary is left as the
     * constructor made it.
     */
    private WechatCouponResp convert(AddCardToWXCardPackage.Resp resp) {
        WechatCouponResp couponResp = new WechatCouponResp();
        couponResp.errCode = resp.errCode;
        couponResp.errStr = resp.errStr;

        List<AddCardToWXCardPackage.WXCardItem> tmp = resp.cardArrary;
        if(!Utils.isEmpty(tmp)) {
            for(AddCardToWXCardPackage.WXCardItem item : tmp) {
                AdWXCardItem itemTmp = new AdWXCardItem();
                itemTmp.cardExtMsg = item.cardExtMsg;
                itemTmp.cardId = item.cardId;
                itemTmp.cardState = item.cardState;
                couponResp.cardArrary.add(itemTmp);
            }
        }

        return couponResp;
    }

    /**
     * Each entry needs card_id plus signature, timestamp and nonce_str. An empty card_id is
     * skipped silently; a non-object entry or a missing field makes getString/getJSONObject throw,
     * and that entry is logged and skipped. For example, with three entries where one lacks
     * card_id and one lacks nonce_str, only one item is sent. If none survive, it returns false
     * without calling the callback, unlike the list overload.
     */
    public boolean sendCouponReq(JSONArray cards, WechatCouponCallback callback) {
        List<AddCardToWXCardPackage.WXCardItem> cardItems = new ArrayList<>();

        for (int i = 0; i < cards.length(); i++) {
            try {
                JSONObject cardItem = cards.getJSONObject(i);
                AddCardToWXCardPackage.WXCardItem item = new AddCardToWXCardPackage.WXCardItem();
                item.cardId = cardItem.optString("card_id");
                if (!TextUtils.isEmpty(item.cardId)) {
                    // The ext message is a JSON string holding just these three fields, which
                    // WeChat receives with the card id.
                    JSONObject itemMsg = new JSONObject();
                    itemMsg.put("signature", cardItem.getString("signature"));
                    itemMsg.put("timestamp", cardItem.getString("timestamp"));
                    itemMsg.put("nonce_str", cardItem.getString("nonce_str"));

                    item.cardExtMsg = itemMsg.toString();
                    cardItems.add(item);
                }
            } catch (Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openWxByCardIds, convert WXCardItem error.").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.e(TAG, builder.toString());
            }
        }
        if(cardItems.size() > 0) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sendCouponReq, cards length: ").append(cardItems.size());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            return sendCouponReq(cardItems, callback);
        } else {
            return false;
        }

    }

    /**
     * Checks run in order: empty list, WeChat installed, API level. Each failure reports its fixed
     * error code to a non-null callback and returns false without storing the callback. Otherwise
     * the result is whatever the SDK's sendReq returns.
     */
    public boolean sendCouponReq(List<AddCardToWXCardPackage.WXCardItem> cards, WechatCouponCallback callback) {
        if(cards == null || cards.size() < 1) {
            if(callback != null) {
                callback.onCallback(new WechatCouponResp(-300));
            }
            return false;
        }

        if(!WechatManager.getInstance().isWeixinInstalled()) {
            if(callback != null){
                callback.onCallback(new WechatCouponResp(-136));
            }
            return false;
        } else if(!WechatManager.getInstance().isWXAppSupportAPI()) {
            if(callback != null){
                callback.onCallback(new WechatCouponResp(-137));
            }
            return false;
        } else {
            // Stored before sending so a response arriving through handleIntent can find it; if
            // sendReq returns false, it stays stored until a later response or send.
            couponCallback = callback;
            AddCardToWXCardPackage.Req req = new AddCardToWXCardPackage.Req();
            req.cardArrary = cards;
            boolean r = WechatManager.getInstance().getWxApi().sendReq(req);
            // 发成功的情况下才要回调
            if(r && null != wechatCouponEventListener) {
                wechatCouponEventListener.onJumpToWechat();
            }
            return r;
        }
    }

    private WechatCouponEventListener wechatCouponEventListener;
    public void setWechatCouponEventListener(WechatCouponEventListener listener) {
        this.wechatCouponEventListener = listener;
    }

    /**
     * Returns false when WechatManager has no API yet, for example with no app id or context.
     * onReq is ignored, and responses of other types are only logged.
     */
    public boolean handleIntent(Intent intent) {
        IWXAPI api = WechatManager.getInstance().getWxApi();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleIntent, api: ").append(api);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        if(null != api) {
            return api.handleIntent(intent, new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq baseReq) {
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    StringBuilder respBuilder = StringOptimizer.obtainStringBuilder().append("handleIntent, onResp, baseResp: ").append(baseResp)
                            .append(", errCode: ").append(baseResp.errCode)
                            .append(", errStr: ").append(baseResp.errStr)
                            .append(", transaction: ").append(baseResp.transaction)
                            .append(", openId: ").append(baseResp.openId);
                    StringOptimizer.recycleStringBuilder(respBuilder);
                    QAdLog.d(TAG, respBuilder.toString());

                    if(baseResp instanceof AddCardToWXCardPackage.Resp) {
                        // The null check drops duplicate responses or ones with no pending
                        // request, and clearing the field ensures the callback fires once per
                        // request.
                        if(null != couponCallback) {
                            couponCallback.onCallback(convert((AddCardToWXCardPackage.Resp) baseResp));
                            couponCallback = null;
                        }
                    }
                }
            });
        } else {
            return false;
        }
    }

    /**
     * Called after sendReq returns true, just before WeChat takes over the screen.
     */
    public interface WechatCouponEventListener {
        void onJumpToWechat();
    }
}
