/*
 * Holds the WeChat IWXAPI shared by the ad module, creates it lazily from the app id and context,
 * and answers capability queries about the installed WeChat. Every query is gated: it runs only
 * when no service handler is configured or the user has agreed to the privacy protocol, and
 * otherwise returns its default without touching the API. The app id and context must be set
 * before the first getWxApi, or the AdCoreUtils context is used. Once created, the API is cached
 * and later app id changes have no effect unless setWxApi replaces it. handleWXIntent passes
 * WeChat callback intents to the coupon and mini program managers.
 */
package com.tencent.qqlive.qadcore.productflavors.qqlive.wechat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.QAdLog;

public class WechatManager {
    private static final String TAG = "WechatManager";

    private static final int wXAppSupportAPICode = 620823552;	// 微信支持AddCardToWXCardPackage
    private static final int wXAppSupportMiniGameCode = 620889088;	// 微信支持小游戏

    /**
     * Holder idiom: the instance is built on the first getInstance call, with thread safety coming
     * from class initialization.
     */
    private static class WechatManagerHolder {
        private static WechatManager INSTANCE = new WechatManager();
    }

    public static WechatManager getInstance() {
        return WechatManagerHolder.INSTANCE;
    }

    protected Context mContext;
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * While this stays empty, getWxApi never creates an API and returns null.
     */
    protected String mWXAppId = "";
    public void setWxAppId(String appId) {
        this.mWXAppId = appId;
    }
    public String getWXAppId() {
        return this.mWXAppId;
    }

    protected IWXAPI mIWXApi;

    public void setWxApi(IWXAPI api) {
        mIWXApi = api;
    }

    /**
     * Falls back to AdCoreUtils.CONTEXT, then creates and registers the API only on the first call
     * that has both an app id and a context; later calls return the cached object.
     */
    public IWXAPI getWxApi() {
        if (null == mContext) {
            mContext = AdCoreUtils.CONTEXT;
        }

        if (mIWXApi == null && !TextUtils.isEmpty(mWXAppId) && mContext != null) {
            mIWXApi = WXAPIFactory.createWXAPI(mContext, mWXAppId);
            mIWXApi.registerApp(mWXAppId);
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getWxApi: ").append(mIWXApi)
                .append(", mContext: ").append(mContext);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        return mIWXApi;
    }

    public boolean isWeixinInstalled() {
        boolean r = false;
        // If consent is missing, getWxApi is not called and the result stays false; SDK exceptions
        // are logged and also leave false.
        if (QADUtilsConfig.getServiceHandler() == null || QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            IWXAPI wxapi = getWxApi();
            if (wxapi != null) {
                try {
                    r = wxapi.isWXAppInstalled();
                } catch (Throwable throwable) {
                    QAdLog.e(TAG, throwable.getMessage());
                }
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isWeixinInstalled: ").append(r);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        return r;
    }

    public boolean isWXAppSupportAPI() {
        boolean r = false;
        if (QADUtilsConfig.getServiceHandler() == null || QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            IWXAPI wxapi = getWxApi();
            if (wxapi != null) {
                try {
                    // The installed WeChat's support level must reach the threshold; anything
                    // lower, or an exception, yields false.
                    if (wxapi.getWXAppSupportAPI() >= wXAppSupportAPICode) {
                        r = true;
                    }
                } catch (Throwable throwable) {
                    QAdLog.e(TAG, throwable.getMessage());
                }
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isWXAppSupportAPI: ").append(r);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        return r;
    }

    public boolean isWXAppSupportMiniGame() {
        boolean r = false;
        if (QADUtilsConfig.getServiceHandler() == null || QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {
            IWXAPI wxapi = getWxApi();
            if (wxapi != null) {
                try {
                    // Same check as isWXAppSupportAPI, but against the higher mini game threshold.
                    if (wxapi.getWXAppSupportAPI() >= wXAppSupportMiniGameCode) {
                        r = true;
                    }
                } catch (Throwable throwable) {
                    QAdLog.e(TAG, throwable.getMessage());
                }
            }

            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isWXAppSupportMiniProgram: ").append(r);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        return r;
    }

    /**
     * Returns 0 when blocked by consent, when WeChat is not installed, or on an exception, and -1
     * when no API exists; otherwise it returns the support level. A reported level of 0 becomes 1,
     * so an installed app with level 0 is told apart from a missing one.
     */
    public int getWXOpenSDKVersionCode() {
        int r = 0;
        if (QADUtilsConfig.getServiceHandler() == null || QADUtilsConfig.getServiceHandler().isUserAgreedPrivateProtocol()) {

            IWXAPI wxapi = getWxApi();
            if (wxapi == null) {
                r = -1;
            } else {
                try {
                    if (isWeixinInstalled()) {
                        r = wxapi.getWXAppSupportAPI();
                        if (r == 0) {
                            r = 1;
                        }
                    }
                } catch (Throwable throwable) {
                    QAdLog.e(TAG, throwable.getMessage());
                }
            }
        }

        return r;
    }

    /**
     * Both managers get the same intent, and their return values are discarded. They share one try
     * block, so an exception from the coupon manager skips the mini program handling.
     */
    public static void handleWXIntent(Intent intent) {
        try {
            WechatCouponManager manager = WechatCouponManager.getInstance();
            manager.handleIntent(intent);

            WechatMiniProgramManager miniProgramManager = WechatMiniProgramManager.getInstance();
            miniProgramManager.handleIntent(intent);
        } catch (Throwable throwable) {
            QAdLog.e(TAG, throwable, "handleWXIntent error.");
        }
    }

}
