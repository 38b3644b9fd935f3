/*
 * Holds one WXAccount login record with the same fields and flow as the QQ account: an access
 * token and its expiry times, a session key, open ids, a refresh token, an skey, a user id, and
 * status and encryption flags. Its userLevel is set to 2, and it overrides the base token
 * interval. decryptToken uses AccountSetting and the flag bits to restore an encrypted access
 * token and session key, clearing the flags only when every attempted decryption succeeds. clone
 * yields a shallow copy, or null if copying fails.
 */
package com.tencent.dorlevel.account.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountSetting;
import com.tencent.dorlevel.utils.LogUtil;

public class WXAccount extends Account {
    private long lastUpdateTime = 0L;
    private String openId;
    private String ticket;
    private String accessToken;
    private long tokenExpireTime = 0;
    private String openUid = "";
    private String sessionKey = "";
    /**
     * Kept non-null because setStatus maps null to 0, so getStatus's unboxing always has a value.
     */
    private Integer loginFlag = 0;

    private int loginType;

    /**
     * Only stored and exposed through accessors here; getExpire reports tokenExpireTime instead.
     */
    private long accessExpireTime; //AccessToken过期时间
    private String refreshToken;

    private String skey;
    private long lastRefreshTime = 0;

    /**
     * Bit 1 marks accessToken as encrypted and bit 2 marks sessionKey; both accessors turn null
     * into 0.
     */
    private Integer encryptFlags = 0;

    private Long userId;

    public WXAccount() {
        // Sets the inherited userLevel field, which getUserLevel returns.
        userLevel = 2;
    }

    @Override
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public String getOpenUid() {
        return openUid;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public long getAccessExpireTime() {
        return accessExpireTime;
    }

    public void setAccessExpireTime(long accessExpireTime) {
        this.accessExpireTime = accessExpireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSkey() {
        return skey;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public String getToken() {
        return accessToken;
    }

    @Override
    public void setToken(String token) {
        accessToken = token;
    }

    @Override
    public long getExpire() {
        return tokenExpireTime;
    }

    @Override
    public int getUserLevel() {
        return userLevel;
    }

    @Override
    public void setExpire(long expire) {
        tokenExpireTime = expire;
    }

    @Override
    protected long getTokenInterval() {
        // Replaces the base value with 30 × 60 = 1800, in whatever unit the base class uses for
        // this interval.
        return 30 * 60;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public int getStatus() {
        return loginFlag;
    }

    @Override
    public void setStatus(Integer status) {
        loginFlag = status == null ? 0 : status;
    }

    @Override
    public Integer getEncryptFlags() {
        return encryptFlags == null ? 0 : encryptFlags;
    }

    @Override
    public void setEncryptFlags(Integer flags) {
        encryptFlags = flags == null ? 0 : flags;
    }

    @Override
    public Object clone() {
        WXAccount presult = null;
        try {
            // Shallow copy; the string fields share references with this object.
            presult = (WXAccount) super.clone();
            presult.sessionKey = sessionKey;
            presult.accessToken = accessToken;
        } catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
            LogUtil.INSTANCE.e(TAG, "clone exception!", e);
            // A failed clone is logged and returned as null, so callers must check for it.
            presult = null;
        }
        return presult;
    }

    private static final String TAG = "Account.WXAccount";

    @Override
    public void encryptToken() {
        LogUtil.INSTANCE.w(TAG, "There is no need to encrypt token");
        // Clears the flags without changing any value, so decryptToken becomes a no-op until the
        // flags are set again.
        setEncryptFlags(0);
    }

    @Override
    public void decryptToken() {
        // Collects a bit per failed decryption: 1 for the access token, 2 for the session key. An
        // empty field is not attempted and adds no bit.
        int code = 0;
        // bit 1: access token is encrypted, bit 2: session key is encrypted
        if ((getEncryptFlags() & 1) > 0 && !TextUtils.isEmpty(accessToken)) {
            String decrypted = AccountSetting.INSTANCE.decrypt(accessToken, this);
            if (!TextUtils.isEmpty(decrypted)) {
                accessToken = decrypted;
            } else {
                code |= 0x01;
            }
        }
        // Same pattern under flag bit 2; it runs even when the access token step failed.
        if ((getEncryptFlags() & 2) > 0 && !TextUtils.isEmpty(sessionKey)) {
            String decrypted = AccountSetting.INSTANCE.decrypt(sessionKey, this);
            if (!TextUtils.isEmpty(decrypted)) {
                sessionKey = decrypted;
            } else {
                code |= 0x02;
            }
        }
        // For example, flags 2 with an empty decrypt result give code 2, so the flags stay 2 and a
        // warning is logged.
        if (code == 0) {
            setEncryptFlags(0);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("decryptToken ").append(lastUpdateTime)
                    .append(" success!");
            StringOptimizer.recycleStringBuilder(builder);
            LogUtil.INSTANCE.i(TAG, builder.toString());
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("decryptToken ").append(lastUpdateTime)
                    .append(" fail!, code: ").append(code);
            StringOptimizer.recycleStringBuilder(builder);
            LogUtil.INSTANCE.w(TAG, builder.toString());
        }
    }

    @Override
    public String getNickname() {
        // The nickname is kept in the ticket field.
        return ticket;
    }

    @Override
    public void setNickname(String nickname) {
        this.ticket = nickname;
    }

    @NonNull
    @Override
    public String toString() {
        // Reports lastUpdateTime and both expiry values, leaving the credentials out of the text.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("wx account ").append(lastUpdateTime)
                .append(",accessTokenExpired=").append(accessExpireTime)
                .append(",tokenExpired=").append(tokenExpireTime);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
}
