/*
 * Keeps an ad-specific open id in step with the user's QQ login by sending a conversion request
 * and saving the result. init registers a login listener, reloads the last conversion flag and ad
 * open id from QADStorage into AdCoreStore, and retries if a QQ login exists but the last attempt
 * did not succeed. A qualifying login triggers convertToAdOpenId, whose reply arrives in
 * onProtocolRequestFinish, and a QQ logout clears the saved id. The storage keys "convertResult"
 * and "adOpenId" carry the in-memory state over to the next init.
 */
package com.tencent.qqlive.qadcore.view;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.QQOpenIdConvertRequest;
import com.tencent.qqlive.ona.protocol.jce.QQOpenIdConvertResponse;
import com.tencent.qqlive.qadconfig.adbase.IQAdProtocolListener;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadstorage.QADStorage;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdOpenIdManager
        implements IQAdProtocolListener {
    private static final String AD_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_OPEN_ID = "openId";
    private static final String QQ_UIN = "uin";
    private static final String TAG = "AdOpenIdManager";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile AdOpenIdManager sInstance = null;
    /**
     * Mirrors the saved "convertResult" flag; while it is false, init asks for a new conversion.
     */
    private boolean isConvertSuccess = false;

    private AdServiceListener mLoginCallback = new AdServiceListener() {
        protected void handleLoginFinish(boolean isSuccess, int statusCode, int errCode, String account, String type, String jsonMsg) {
            // A request is sent only for a successful QQ login whose type string has an open id
            // and no uin. statusCode carries the login type and is compared against the enum
            // ordinal.
            if ((errCode == 0) && (statusCode == AdServiceListener.LoginType.qq.ordinal()) && (AdOpenIdManager.this.hasQQOpenId(type)) && (isSuccess)) {
                AdOpenIdManager.this.convertToAdOpenId();
            }
        }

        protected void handleLogoutFinish(boolean isSuccess, int statusCode, int errCode, String account) {
            if ((errCode == 0) && (statusCode == AdServiceListener.LoginType.qq.ordinal()) &&
                    (isSuccess)) {
                // Clears both the in-memory and the saved id, so the next init does not restore a
                // logged-out user's id.
                AdCoreStore.getInstance().setAdOpenId("");
                QADStorage.put("adOpenId", "");
            }
        }
    };

    public static AdOpenIdManager getInstance() {
        if (sInstance == null) {
            synchronized (AdOpenIdManager.class) {
                if (sInstance == null) {
                    sInstance = new AdOpenIdManager();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
        if (serviceHandler != null) {
            serviceHandler.registerLoginStatusListener(this.mLoginCallback);
        }
        // Restoring from storage first makes the last id available before any new request
        // finishes.
        this.isConvertSuccess = QADStorage.get("convertResult", false);
        AdCoreStore.getInstance().setAdOpenId(QADStorage.get("adOpenId", ""));

        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("isConvertSuccess=").append(this.isConvertSuccess).append(" adopenid=").append(AdCoreStore.getInstance().getAdOpenId());
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i("AdOpenIdManager", builder.toString());

        convertToAdOpenIdIfFail();
    }

    public boolean isQQInteractLogin() {
        try {
            QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
            if (serviceHandler == null) {
                return false;
            }
            // The status is a JSON object. The login counts as QQ only when accountFrom equals the
            // qq enum name and its info passes hasQQOpenId. Malformed JSON is printed and treated
            // as not logged in.
            JSONObject loginObj = new JSONObject(serviceHandler.getLoginStatus());
            boolean isLogin = loginObj.optBoolean("isLogin");
            String accountFrom = loginObj.optString("accountFrom");
            String loginInfo = loginObj.optString("info");
            if ((isLogin) && (accountFrom.equals(AdServiceListener.LoginType.qq.name())) && (hasQQOpenId(loginInfo))) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when the info has a non-empty openId and an empty or absent uin; e.g.
     * {"openId":"a"} gives true, adding "uin":"1" gives false, and text that does not parse gives
     * false.
     */
    public boolean hasQQOpenId(String loginInfo) {
        try {
            JSONObject loginInfoObj = new JSONObject(loginInfo);

            String uin = loginInfoObj.optString("uin");
            String openId = loginInfoObj.optString("openId");
            if ((TextUtils.isEmpty(uin)) && (!TextUtils.isEmpty(openId))) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void convertToAdOpenId() {
        QQOpenIdConvertRequest openIdConvertRequest = new QQOpenIdConvertRequest();
        openIdConvertRequest.targetAppId = "YOUR_QQ_APP_ID";

        // The reply comes back to this object through onProtocolRequestFinish.
        QAdRequestHelper.sendJceRequest(openIdConvertRequest, this);
    }

    /**
     * A non-zero retCode, a missing or unexpected response, or a non-zero errCode records failure
     * and leaves the saved ad open id as it was. Only success saves targetOpenId both in memory
     * and in storage.
     */
    public void onProtocolRequestFinish(int requestId, int retCode, JceStruct request, JceStruct response) {
        if ((retCode == 0) && (response != null) && ((response instanceof QQOpenIdConvertResponse))) {
            QQOpenIdConvertResponse openIdConvert = (QQOpenIdConvertResponse) response;
            if (openIdConvert.errCode != 0) {
                this.isConvertSuccess = false;
                QADStorage.put("convertResult", false);
                QAdLog.i("AdOpenIdManager", "convert ad open id fail!");
            } else {
                this.isConvertSuccess = true;
                QADStorage.put("convertResult", true);
                AdCoreStore.getInstance().setAdOpenId(openIdConvert.targetOpenId);
                QADStorage.put("adOpenId", openIdConvert.targetOpenId);
                QAdLog.i("AdOpenIdManager", "convert ad open id success!");
            }
        } else {
            this.isConvertSuccess = false;
            QADStorage.put("convertResult", false);
            QAdLog.i("AdOpenIdManager", "convert ad open id fail!");
        }
    }

    /**
     * Skips the request when there is no QQ login with an open id, or when an earlier conversion
     * already succeeded.
     */
    private void convertToAdOpenIdIfFail() {
        if ((isQQInteractLogin()) && (!this.isConvertSuccess)) {
            QAdLog.i("AdOpenIdManager", "convertToAdOpenIdIfFail");
            convertToAdOpenId();
        }
    }
}
