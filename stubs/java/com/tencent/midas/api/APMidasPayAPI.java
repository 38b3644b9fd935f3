package com.tencent.midas.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.midas.api.request.APMidasBaseRequest;

/**
 * Stand-in for the Midas pay SDK (not served here), with the members the app calls. No payment is
 * ever made: launchPay answers unpaid (an error, nothing saved, nothing provided). Only a test's own
 * call to setAnswerForTest changes the answer.
 */
public final class APMidasPayAPI {
    /** resultCode of the unpaid answer. */
    public static final int RESULT_UNPAID = -1;

    private static String env = "";
    private static boolean logEnable;
    private static APMidasResponse answerForTest;

    private APMidasPayAPI() {
    }

    public static void setEnv(String envType) {
        env = envType;
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void init(Context context, APMidasBaseRequest request) {
    }

    public static void launchPay(Activity activity, APMidasBaseRequest request, IAPMidasPayCallBack callback) {
        APMidasResponse response = answerForTest;
        if (response == null) {
            response = new APMidasResponse();
            response.resultCode = RESULT_UNPAID;
            response.payState = -1;
            response.provideState = -1;
            response.resultMsg = "pay is not available";
        }
        callback.MidasPayCallBack(response);
    }

    /** A web page's pay calls (X5 web view): no pay channel is set up here. */
    public static void h5PayInitX5(Activity activity, View webView) {
    }

    /** A page's pay alert: never handled (-1), as no payment is made; the page shows its own alert. */
    public static int h5PayHookX5(Activity activity, View webView, String url, String message, Object result) {
        return -1;
    }

    /** For tests only: the answer of the next launchPay calls; null goes back to unpaid. */
    public static void setAnswerForTest(APMidasResponse response) {
        answerForTest = response;
    }
}
