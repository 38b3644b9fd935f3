/*
 * Routes this flavor's helper calls to concrete implementations. Pause-ad conversion goes through
 * a converter registered with setIJceConvertHandler. Install and API checks, and mini program,
 * mini game and coupon requests, are forwarded to the WechatManager, WechatMiniProgramManager and
 * WechatCouponManager singletons. The converter sits in one static field shared by all callers,
 * and until it is set both pause getters return null.
 */
package com.tencent.qqlive.qadcore.productflavors.qqlive;

import android.app.Dialog;
import android.content.Context;

import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolAdxPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolSpaPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcore.productflavors.qqlive.wechat.WechatCouponManager;
import com.tencent.qqlive.qadcore.productflavors.qqlive.wechat.WechatManager;
import com.tencent.qqlive.qadcore.productflavors.qqlive.wechat.WechatMiniProgramManager;
import com.tencent.qqlive.qadcore.wechatcommon.OpenMiniGameDialogListener;
import com.tencent.qqlive.qadcore.wechatcommon.OpenMiniProgramDialogListener;
import com.tencent.qqlive.qadcore.wechatcommon.WechatCouponCallback;

import org.json.JSONArray;

/**
 * 根据flavor区分的一些函数处理
 */
public class ProductFlavorHandler {

    /**
     * A later setIJceConvertHandler call replaces this converter for every caller, and passing
     * null turns both pause getters back into stubs that return null.
     */
    private static IJceConvertHandler mIJceConvertHandler;

    public static void setIJceConvertHandler(IJceConvertHandler IJceConvertHandler) {
        mIJceConvertHandler = IJceConvertHandler;
    }

    /**
     * Converts a template item into one of the two pause-ad item types. Implementations are
     * registered from outside this class.
     */
    public interface IJceConvertHandler {
        AdInsideCoolSpaPauseItem toAdInsideCoolSpaPauseItem(AdTempletItem adTempletItem);
        AdInsideCoolAdxPauseItem toAdInsideCoolAdxPauseItem(AdTempletItem adTempletItem);
    }

    /**
     * Returns null when no converter is set. Otherwise it returns whatever the converter yields
     * for the item, null included.
     */
    public static AdInsideCoolSpaPauseItem getInsideCoolSpaPauseItem(AdTempletItem adTempletItem) {
        if (mIJceConvertHandler != null) {
            return mIJceConvertHandler.toAdInsideCoolSpaPauseItem(adTempletItem);
        }
        return null;
    }

    public static AdInsideCoolAdxPauseItem getInsideCoolAdxPauseItem(AdTempletItem adTempletItem) {
        if (mIJceConvertHandler != null) {
            return mIJceConvertHandler.toAdInsideCoolAdxPauseItem(adTempletItem);
        }
        return null;
    }

    public static boolean isWeixinInstalled(){
        return WechatManager.getInstance().isWeixinInstalled();
    }

    public static boolean isWXAppSupportAPI() {
        return WechatManager.getInstance().isWXAppSupportAPI();
    }

    public static boolean isWXAppSupportMiniGame(){
        return WechatManager.getInstance().isWXAppSupportMiniGame();
    }

    public static int getWXOpenSDKVersionCode() {
        return WechatManager.getInstance().getWXOpenSDKVersionCode();
    }

    /**
     * Unlike the litevideo version, this takes extData, requestContent and a type, and returns the
     * Dialog built by WechatMiniProgramManager.
     */
    public static Dialog openMiniProgramWithDialog(Context context, String appId, String userName,
                                                   String extData, String requestContent, int type,
                                                   OpenMiniProgramDialogListener listener) {
        return WechatMiniProgramManager.getInstance().openMiniProgramWithDialog(context, appId, userName,
                extData, requestContent, type, listener);
    }

    /**
     * Launches without a dialog, passing the callback through and returning the manager's boolean
     * result.
     */
    public static boolean openMiniProgram(String appId, String userName,String extData, String requestContent, int type,
                                          WechatMiniProgramManager.LaunchMiniProgramCallback callback){
        return WechatMiniProgramManager.getInstance().openMiniProgram(appId,userName,extData,requestContent,type,callback);
    }

    /**
     * Mirrors openMiniProgramWithDialog, but for a mini game with an OpenMiniGameDialogListener.
     */
    public static Dialog openMiniGameWithDialog(Context context, String appId, String userName,
                                                   String extData, String requestContent, int type,
                                                   OpenMiniGameDialogListener listener) {
        return WechatMiniProgramManager.getInstance().openMiniGameWithDialog(context, appId, userName,
                extData, requestContent, type, listener);
    }

    public static boolean openMiniGame(String appId, String userName,String extData, String requestContent, int type,
                                          WechatMiniProgramManager.LaunchMiniProgramCallback callback){
        return WechatMiniProgramManager.getInstance().openMiniGame(appId,userName,extData,requestContent,type,callback);
    }

    /**
     * The JSONArray and callback are passed unchanged to WechatCouponManager.
     */
    public static boolean sendCouponReq(JSONArray jar, WechatCouponCallback callback) {
        return WechatCouponManager.getInstance().sendCouponReq(jar,callback);
    }
}
