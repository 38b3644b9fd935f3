package com.tencent.dorlevel.account.core;

import com.tencent.dorlevel.account.AccountManager;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u000f\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u0011\u001a\u00020\u0012J\u0018\u0010\u0013\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0014\u001a\u00020\u00042\u0006\u0010\u0011\u001a\u00020\u0012R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\bX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\bX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\bX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\bX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"}, d2 = {"Lcom/tencent/dorlevel/account/core/AccountSetting;", "", "()V", "ACCOUNT_DB_NAME", "", "APP_ID_FOR_QQ", "APP_ID_FOR_WX", "AUTH_ERROR", "", "AUTH_SUCCESS", "LOGIN_CANCEL", "LOGIN_ERROR", "LOGIN_SUCCESS", "LOGIN_UNKNOWN", "appSecretKeyForWx", "decrypt", "encryptData", "account", "Lcom/tencent/dorlevel/account/core/Account;", "encrypt", "data", "account_release"})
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
