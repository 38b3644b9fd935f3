/*
 * Keeps one process-wide WeChat open SDK handle and builds it lazily on first use. The context,
 * app id and handle are shared fields set through setters; getWxApi falls back to
 * AdCoreUtils.CONTEXT when no context was given and only creates and registers a handle when none
 * is set and an app id exists. The handle is cached after creation, so the app id and context must
 * be set before the first getWxApi call. isWeixinInstalled reports false whenever no handle can be
 * built.
 */
package com.tencent.adcore.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatManager {
    private static final String TAG = "WechatManager";
    public static final int ERR_CODE_WX_NOT_INSTALLED = -136;
    public static final String ERR_MSG_WX_NOT_INSTALL = "Weixin is not installed.";

    public static final int ERR_CODE_WX_API_NOT_SUPPORTED = -137;
    public static final String ERR_MSG_WX_API_NOT_SUPPORTED = "Weixin api is not supported.";

    protected Context mContext;
    protected IWXAPI mIWXApi;
    protected String mWXAppId;

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * runs once, so exactly one WechatManager is created, lazily.
     */
    private static class WechatManagerHolder {
        private static WechatManager INSTANCE = new WechatManager();
    }

    public static WechatManager getInstance() {
        return WechatManagerHolder.INSTANCE;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setWxAppId(String appId) {
        mWXAppId = appId;
    }

    public void setWxApi(IWXAPI wxApi) {
        mIWXApi = wxApi;
    }

    public IWXAPI getWxApi() {
        if (mContext == null) {
            mContext = AdCoreUtils.CONTEXT;
        }

        // Creation needs a non-empty app id and a context. Once a handle exists, a later
        // setWxAppId has no effect until setWxApi(null) clears the cached handle.
        if (mIWXApi == null && !TextUtils.isEmpty(mWXAppId) && mContext != null) {
            mIWXApi = WXAPIFactory.createWXAPI(mContext, mWXAppId);
            mIWXApi.registerApp(mWXAppId);
        }
        SLog.d(TAG, "getWxApi: " + mIWXApi + ", mContext: " + mContext);
        return mIWXApi;
    }

    /**
     * 判断微信是否安装
     */
    public boolean isWeixinInstalled() {
        boolean isWeixinInstalled = false;
        IWXAPI wxApi = getWxApi();
        // With no handle (no app id or no context), the check is skipped and false is returned.
        if (wxApi != null) {
            isWeixinInstalled = wxApi.isWXAppInstalled();
        }
        SLog.d(TAG, "isWeixinInstalled: " + isWeixinInstalled);
        return isWeixinInstalled;
    }

    public boolean isWXAppSupportAPI(){
        return true;
    }
}
