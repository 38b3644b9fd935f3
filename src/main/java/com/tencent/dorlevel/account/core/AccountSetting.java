package com.tencent.dorlevel.account.core;

import com.tencent.dorlevel.account.AccountManager;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSetting {
    public static final String ACCOUNT_DB_NAME = "Account_DB";
    public static final String APP_ID_FOR_QQ = "YOUR_QQ_APP_ID";
    public static final String APP_ID_FOR_WX = "YOUR_WX_APP_ID";
    public static final int AUTH_ERROR = -400;
    public static final int AUTH_SUCCESS = -300;
    public static final String appSecretKeyForWx = "YOUR_WX_APP_SECRET";
    public static final AccountSetting INSTANCE = new AccountSetting();
    public static final int LOGIN_CANCEL = -200;
    public static final int LOGIN_ERROR = -100;
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_UNKNOWN = -999;

    private AccountSetting() {
    }

    public final String encrypt(String data, Account account) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(account, "account");
        return ((AccountSecurity) AccountManager.Companion.getAccountSecurity().invoke()).encrypt(data, ((AccountSecurity) AccountManager.Companion.getAccountSecurity().invoke()).getKey(account));
    }

    public final String decrypt(String encryptData, Account account) {
        Intrinsics.checkParameterIsNotNull(encryptData, "encryptData");
        Intrinsics.checkParameterIsNotNull(account, "account");
        return ((AccountSecurity) AccountManager.Companion.getAccountSecurity().invoke()).decrypt(encryptData, ((AccountSecurity) AccountManager.Companion.getAccountSecurity().invoke()).getKey(account));
    }
}
