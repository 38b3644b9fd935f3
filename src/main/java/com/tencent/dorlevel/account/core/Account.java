package com.tencent.dorlevel.account.core;

/**
 * The account the app signs in with (visitor, QQ or WeChat): its uin, server token type and IM
 * signature, and the members each account type supplies. The token expiry of BaseAccount is the
 * account's expire time.
 */
public abstract class Account extends BaseAccount {
    /** Set by the account type: 1 for QQ, 2 for WeChat, 0 for a visitor. */
    protected int userLevel;
    private long uid;
    private Integer tokenType;
    private String imUserSig;

    public abstract long getLastUpdateTime();

    public abstract void setLastUpdateTime(long lastUpdateTime);

    public abstract String getOpenUid();

    /** The account's open id (QQ and WeChat accounts hold their own; otherwise the open uid). */
    public String getOpenId() {
        return getOpenUid();
    }

    /** Expire time of the token, in seconds. */
    public abstract long getExpire();

    public abstract void setExpire(long expire);

    public abstract void setStatus(Integer status);

    public abstract Integer getEncryptFlags();

    public abstract void setEncryptFlags(Integer flags);

    public abstract void encryptToken();

    public abstract void decryptToken();

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public long getUin() {
        return uid;
    }

    @Override
    public void setUin(long uin) {
        uid = uin;
    }

    @Override
    public long getExpireTime() {
        return getExpire();
    }

    @Override
    public void setExpireTime(long expireTime) {
        setExpire(expireTime);
    }

    public Integer getTokenType() {
        return tokenType;
    }

    public void setTokenType(Integer tokenType) {
        this.tokenType = tokenType;
    }

    public String getImUserSig() {
        return imUserSig;
    }

    public void setImUserSig(String imUserSig) {
        this.imUserSig = imUserSig;
    }
}
