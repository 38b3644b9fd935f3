/*
 * Gives this product flavor no-op versions of the Wechat and pause-ad helpers. Every check reports
 * false and every dialog or item getter returns null, so callers must treat a null Dialog or item
 * as unsupported.
 */
package com.tencent.qqlive.qadcore.productflavors.litevideo;

import android.app.Dialog;
import android.content.Context;

import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolAdxPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolSpaPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcore.wechatcommon.OpenMiniProgramDialogListener;
import com.tencent.qqlive.qadcore.wechatcommon.WechatCouponCallback;

import org.json.JSONArray;

public class ProductFlavorHandler {

    public static boolean isWeixinInstalled(){
        return false;
    }

    public static boolean isWXAppSupportAPI() {
        return false;
    }


    public static boolean sendCouponReq(JSONArray jar, WechatCouponCallback callback) {
        return false;
    }

    /**
     * Returns null instead of a Dialog, so a caller that shows the result needs a null check.
     */
    public static Dialog openMiniProgramWithDialog(Context context, String appId, String userName, int miniProgramType, OpenMiniProgramDialogListener listener) {
        return null;
    }

    /**
     * This flavor has no converter, so pause items are never produced.
     */
    public static AdInsideCoolSpaPauseItem getInsideCoolSpaPauseItem(AdTempletItem adTempletItem) {
        return null;
    }

    public static AdInsideCoolAdxPauseItem getInsideCoolAdxPauseItem(AdTempletItem adTempletItem) {
        return null;
    }
}
