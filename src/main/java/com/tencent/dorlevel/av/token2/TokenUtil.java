/*
 * Decides whether a TokenInfo2 is close to expiry by comparing it with server time, and converts
 * its token between plain and encrypted text in place. Encryption and decryption both take the
 * account that is logged in now, ask the security provider for that account's key, and change
 * token and encryptFlag only when the result is non-empty. An empty result or a missing account
 * leaves the object as it was and only logs an error.
 */
package com.tencent.dorlevel.av.token2;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.account.AccountManager;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountSecurity;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * token工具类
 */

public class TokenUtil {

    private static final String TAG = "TVKTokenUtil";

    /**
     * Returns true when the server time is unknown (zero or negative) or when less than the
     * threshold remains; e.g. expireTime 10,000,000 and server time 9,000,000 leave 1,000,000 ms,
     * below 1,800,000, so the token counts as expired before its real end.
     */
    public static boolean isTokenExpired(TokenInfo2 tokenInfo2) {
        boolean result = true;
        long serverTime = BaseApplicationLike.getServerTime();
        if (serverTime <= 0) {
            LogUtil.INSTANCE.debug(TAG, "server time unknown, so account expired!");

        } else {
            Date serverDate = new Date(serverTime);
            Date tokenExpireDate = new Date(tokenInfo2.getExpireTime());
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // A token already past its expiry gives a negative difference and is therefore
            // reported as expired.
            result = tokenInfo2.getExpireTime() - serverTime < getExpireThreshold();
            StringBuilder info = new StringBuilder();
            info.append("local account ");
            info.append(",is token expired =").append(result);
            info.append(",tokenExpireDate=").append(sf.format(tokenExpireDate));
            info.append(",serverDate=").append(sf.format(serverDate));
            info.append(",localDate=").append(sf.format(new Date()));
            LogUtil.INSTANCE.debug(TAG, info.toString());
        }

        return result;
    }

    /**
     * 加密的一些步骤代码
     */
    public static void encryptToken(TokenInfo2 tokenInfo2) {

        Account account = AccountUtil.LoginState.getAccount();
        if (account == null) {
            LogUtil.INSTANCE.error(TAG, "encrypt tvk token fail, no account");
            return;
        }
        // The key is looked up for the account logged in now, not for the uin stored in the token.
        String secretKey = ((AccountSecurity) AccountManager.Companion.getSecurityProvider().invoke())
                .getKey(account);
        String encryptToken = ((AccountSecurity) AccountManager.Companion.getSecurityProvider().invoke())
                .encrypt(tokenInfo2.getToken(), secretKey);
        // An empty result leaves both token and encryptFlag untouched, so the flag still matches
        // the plain text held.
        if (!TextUtils.isEmpty(encryptToken)) {
            tokenInfo2.setEncryptFlag(1);//记录保存encrypt text
            StringBuilder unEncryptInfo = StringOptimizer.obtainStringBuilder()
                    .append("unEncrypt text token is ")
                    .append("***");
            StringOptimizer.recycleStringBuilder(unEncryptInfo);
            LogUtil.INSTANCE.debug(TAG, unEncryptInfo.toString());
            // The flag was set to 1 just above, so the flag and the cipher text change together.
            tokenInfo2.setToken(encryptToken); //记录保存encrypt text
            StringBuilder encryptInfo = StringOptimizer.obtainStringBuilder()
                    .append("encrypt text token is ")
                    .append(tokenInfo2.getToken());
            StringOptimizer.recycleStringBuilder(encryptInfo);
            LogUtil.INSTANCE.debug(TAG, encryptInfo.toString());

        } else {
            LogUtil.INSTANCE.error(TAG, "encrypt tvk token fail");
        }
    }

    /**
     * 解密的一些步骤代码
     */
    public static void decryptToken(TokenInfo2 tokenInfo) {

        Account account = AccountUtil.LoginState.getAccount();
        if (account == null) {
            LogUtil.INSTANCE.error(TAG, "decrypt tvk token fail, no account");
            return;
        }
        // Same key lookup as in encryptToken, so decryption depends on the same current account.
        String secretKey = ((AccountSecurity) AccountManager.Companion.getSecurityProvider().invoke())
                .getKey(account);
        String unEncryptToken = ((AccountSecurity) AccountManager.Companion.getSecurityProvider().invoke())
                .decrypt(tokenInfo.getToken(), secretKey);

        // On an empty result the token stays as it was and encryptFlag keeps its old value.
        if (!TextUtils.isEmpty(unEncryptToken)) {
            tokenInfo.setEncryptFlag(0);//非encript text
            StringBuilder unDecryptInfo = StringOptimizer.obtainStringBuilder()
                    .append("unDecrypt text token is ")
                    .append(tokenInfo.getToken());
            StringOptimizer.recycleStringBuilder(unDecryptInfo);
            LogUtil.INSTANCE.debug(TAG, unDecryptInfo.toString());
            // The flag was set to 0 just above, so the flag and the plain text change together.
            tokenInfo.setToken(unEncryptToken); //设置为unEncrypt text
            StringBuilder decryptInfo = StringOptimizer.obtainStringBuilder()
                    .append("decrypt text token is ")
                    .append("***");
            StringOptimizer.recycleStringBuilder(decryptInfo);
            LogUtil.INSTANCE.debug(TAG, decryptInfo.toString());

        } else {
            LogUtil.INSTANCE.error(TAG, "decrypt tvk token fail");
        }
    }

    /**
     * 30 minutes in milliseconds: 30 * 60 * 1000 = 1,800,000, and the L suffix makes the product a
     * long.
     */
    private static long getExpireThreshold() {
        return 30 * 60 * 1000L;
    }

}
