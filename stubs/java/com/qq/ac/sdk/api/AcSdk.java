// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
// The SDK keeps its own account session with the partner's servers; this stand-in keeps the
// settings it is given and has no session.
package com.qq.ac.sdk.api;

import android.content.Context;

public final class AcSdk {
    private static Context appContext;
    private static String appKey;
    private static String secretKey;
    private static String openId;

    private AcSdk() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setSecretKey(String key) {
        secretKey = key;
    }

    public static void login(String id, AcUser.AccountType accountType, AcUser.UserType userType) {
        openId = id;
    }
}
