/*
 * Plain mutable holder of the user's login and membership data, read by the ad manager and handed
 * to each ad it creates. VipType lists the membership codes used by mVipType. It holds no logic
 * beyond two defaults in the accessors.
 */
package com.tencent.qqlive.playerinterface;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QAdUserInfo {
    private boolean mIsVip;
    private String mUin;
    /** 登录信息 */
    private String mLoginCookie;
    /** 会员类型 */
    private int mVipType;
    private String mAccessToken;
    private String mOAuthConsumerKey;
    private String mOpenId;
    private String mPf;

    public boolean isVip() {
        return mIsVip;
    }

    public void setVip(boolean vip) {
        // Setting true forces mVipType to TENCENT_VIDEO and overwrites any earlier setVipType.
        // Setting false leaves mVipType unchanged, so call setVipType afterwards if a different
        // type is needed.
        mIsVip = vip;
        if (mIsVip) {
            // 会员默认设为腾讯视频会员类型
            mVipType = VipType.TENCENT_VIDEO;
        }
    }

    public String getUin() {
        // Never returns null; a null or empty uin comes back as "".
        return TextUtils.isEmpty(mUin) ? "" : mUin;
    }

    public void setUin(String uin) {
        mUin = uin;
    }

    public String getLoginCookie() {
        return mLoginCookie;
    }

    public void setLoginCookie(String loginCookie) {
        mLoginCookie = loginCookie;
    }

    public void setVipType(int vipType) {
        mVipType = vipType;
    }

    public int getVipType() {
        return mVipType;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getOauthConsumeKey() {
        return mOAuthConsumerKey;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public String getPf() {
        return mPf;
    }

    public void setOpenId(String openID) {
        this.mOpenId = openID;
    }

    public void setPf(String pf) {
        this.mPf = pf;
    }

    public void setAccessToken(String token) {
        this.mAccessToken = token;
    }

    public void setOAuthConsumerKey(String key) {
        this.mOAuthConsumerKey = key;
    }

    /**
     * 腾讯视频会员类型
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface VipType {
        /** 非腾讯视频会员 */
        int NONE = 0;
        /** 普通腾讯视频会员 */
        int TENCENT_VIDEO = 1;
        /** 补差会员 */
        int SUPPLEMENT_CARD = 2;
    }
}
