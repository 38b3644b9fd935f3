/*
 * VisitorAccount is an Account variant that holds only an access token, its expiry, a user id, and
 * status and encryption flags. It sets a fixed answer for many base queries: no open uid, level 0,
 * no nickname, and it never needs a refresh or expires. decryptToken restores only the access
 * token, through AccountSetting, and clears the flags once that succeeds. clone returns a shallow
 * copy, or null on failure.
 */
package com.tencent.dorlevel.account.login;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountSetting;
import com.tencent.dorlevel.utils.LogUtil;

public class VisitorAccount extends Account {
    /**
     * Protected here, unlike the private counterparts in the other account classes, so subclasses
     * can read it directly.
     */
    protected long lastUpdateTime = 0L;
    private String accessToken;
    private long tokenExpireTime;
    private Long userId;
    /**
     * setStatus maps null to 0, so getStatus never unboxes null.
     */
    private Integer loginFlag = 0;

    private Integer encryptFlags = 0;

    @Override
    public Integer getEncryptFlags() {
        return encryptFlags == null ? 0 : encryptFlags;
    }

    @Override
    public void setEncryptFlags(Integer flags) {
        encryptFlags = flags == null ? 0 : flags;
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
        return "";
    }

    @Override
    public boolean needsRefresh() {
        // Always false, so the base refresh logic never treats a visitor token as due.
        return false;
    }

    @Override
    public boolean isExpired() {
        // Always false, whatever tokenExpireTime holds.
        return false;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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
        // A fixed 0, where the other accounts return their own userLevel.
        return 0;
    }

    @Override
    public void setExpire(long expire) {
        tokenExpireTime = expire;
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
    public Object clone() {
        VisitorAccount presult = null;
        try {
            presult = (VisitorAccount) super.clone();
            // Copies the token reference through setToken after the shallow copy.
            presult.setToken(accessToken);
        } catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
            LogUtil.INSTANCE.e(TAG, "clone exception!", e);
            presult = null;
        }
        return presult;
    }

    private static final String TAG = "Account.VisitorAccount";

    @Override
    public void encryptToken() {
        LogUtil.INSTANCE.w(TAG, "There is no need to  encrypt token");
        // Only clears the flags, so a later decryptToken does nothing.
        setEncryptFlags(0);
    }

    @Override
    public void decryptToken() {
        int code = 0;
        // bit 1: access token is encrypted
        if ((getEncryptFlags() & 1) > 0 && !TextUtils.isEmpty(accessToken)) {
            String decrypted = AccountSetting.INSTANCE.decrypt(accessToken, this);
            if (!TextUtils.isEmpty(decrypted)) {
                setToken(decrypted);
            } else {
                code |= 0x01;
            }
        }
        // On failure the flags keep their value and a warning logs code 1.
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
        // There is no stored nickname, so this returns null and setNickname discards its input.
        return null;
    }

    @Override
    public void setNickname(String nickname) {}

}
