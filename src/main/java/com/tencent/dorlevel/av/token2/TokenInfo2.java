/*
 * Holds one token with its issue, refresh and expiry times, the uin it was recorded for and a flag
 * saying whether the token text is currently encrypted; TokenUtil reads expireTime to judge expiry
 * and changes token and encryptFlag together when it encrypts or decrypts.
 */
package com.tencent.dorlevel.av.token2;

/**
 * tvk token等相关信息
 */

public class TokenInfo2 {

    private long issueTime;

    private long refreshTime = 0; //刷新token的时间

    private String token = "";//tvk token

    /**
     * TokenUtil.isTokenExpired subtracts the server time from this value, so it is used as an
     * absolute moment in milliseconds rather than a duration.
     */
    private long expireTime;//token的有效时间,单位ms

    private Long uin; //记录下当前tokenInfo的uin

    /**
     * 0 means token holds plain text and 1 means cipher text, as TokenUtil sets it.
     */
    private int encryptFlag = 0;

    public long getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(long issueTime) {
        this.issueTime = issueTime;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public Long getUin() {
        return uin;
    }

    public void setUin(Long uin) {
        this.uin = uin;
    }

    public int getEncryptFlag() {
        return encryptFlag;
    }

    public void setEncryptFlag(int encryptFlag) {
        this.encryptFlag = encryptFlag;
    }

    /**
     * Field-by-field copy; token and uin are shared references, but String and Long cannot change,
     * so later setter calls on either object never reach the other.
     */
    public TokenInfo2 copy() {

        TokenInfo2 tokenInfo2 = new TokenInfo2();
        tokenInfo2.encryptFlag = this.encryptFlag;
        tokenInfo2.uin = this.uin;
        tokenInfo2.token = this.token;
        tokenInfo2.expireTime = this.expireTime;
        tokenInfo2.refreshTime = this.refreshTime;
        tokenInfo2.issueTime = this.issueTime;
        return tokenInfo2;
    }
}
