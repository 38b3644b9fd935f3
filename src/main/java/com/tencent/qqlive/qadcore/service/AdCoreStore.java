/*
 * Process-wide holder for login identifiers, device ids, a login cookie and an intercept list,
 * which other ad code reads and writes through one instance. Most fields are plain getters and
 * setters. guid, mid, omgid and omgbizid can instead be filled lazily from a registered
 * AsyncDataGetter the first time they are read while unset. Nothing here is synchronized, and all
 * values live only in memory.
 */
package com.tencent.qqlive.qadcore.service;

import android.text.TextUtils;

import java.util.List;

/**
 * 一些临时的数据
 */
public class AdCoreStore {

    /**
     * Source for identifiers that may not be known when the store is first read. Only the lazy
     * getters below consult it, and only after setDataGetter has supplied one.
     */
    public interface AsyncDataGetter {
        String getOmgId();
        String getMid();

        String getOmgBizId();

        String getGuid();
    }

    /**
     * Starts as an empty string rather than null, so getMid asks the getter only after
     * setMid(null).
     */
    private String mid = "";//登录mid
    private String uin = "";//qq登录id
    private String wxUin = "";//wx登录id
    private String qqOpenid  = "";
    private String openid = "";
    private String consumerid = "";
    private String appid = "";
    private String skey = "";
    private String qqAppid = "";
    private String adOpenId = "";
    /**
     * Has no initial value, unlike the ids above, so the first getGuid call made while a getter is
     * set fetches it.
     */
    private String guid;
    private String loginCookie;
    private AsyncDataGetter dataGetter;
    private String omgid;
    private String omgbizid;

    private boolean isWhiteList;
    private List<String> mInterceptList;

    private boolean isOS;

    private AdCoreStore() {
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that happen exactly once.
     */
    private static class AdCoreStoreHolder {
        private static AdCoreStore INSTANCE = new AdCoreStore();
    }

    public static AdCoreStore getInstance() {
        return AdCoreStoreHolder.INSTANCE;
    }

    public String getMid() {
        if (mid == null && this.dataGetter != null) {
            mid = dataGetter.getMid();
        }

        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOmgid() {
        // Uses isEmpty, so both null and an empty string trigger a fetch. A getter that keeps
        // returning null or empty is asked again on every call.
        if (TextUtils.isEmpty(omgid) && this.dataGetter != null) {
            omgid = dataGetter.getOmgId();
        }
        return omgid;
    }

    public void setUin(String uid) {
        this.uin = uid;
    }

    public void setWxUin(String uid) {
        this.wxUin = uid;
    }

    public String getUin() {
        return uin;
    }

    public String getWxUin() {
        return wxUin;
    }

    public void setOpenId(String openid) {
        this.openid = openid;
    }

    public String getOpenId() {
        return openid;
    }

    public void setConsumerId(String consumerid) {
        this.consumerid = consumerid;
    }

    public String getConsumerId() {
        return consumerid;
    }

    public void setAppId(String appid) {
        this.appid = appid;
    }

    public String getAppId() {
        return appid;
    }

    public String getGuid() {
        // Caches the first non-null answer. setGuid overrides it, and setting it to null makes the
        // next read fetch again.
        if (guid == null && this.dataGetter != null) {
            guid = dataGetter.getGuid();
        }
        return guid;
    }

    public String getOmgBizId() {
        if (omgbizid == null && this.dataGetter != null) {
            omgbizid = dataGetter.getOmgBizId();
        }
        return omgbizid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLoginCookie() {
        return loginCookie;
    }

    public void setLoginCookie(String loginCookie) {
        this.loginCookie = loginCookie;
    }

    public void setDataGetter(AsyncDataGetter dataGetter) {
        this.dataGetter = dataGetter;
    }

    /**
     * Replaces the list and its white-list flag together. The list reference is stored as given,
     * so later changes made by the caller show through.
     */
    public void setInterceptList(List<String> list, boolean isWhite) {
        mInterceptList = list;
        isWhiteList = isWhite;
    }

    public List<String> getInterceptList() {
        return mInterceptList;
    }

    public boolean isWhiteList() {
        return isWhiteList;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public String getSkey() {
        return skey;
    }

    public void setOS(boolean os) {
        this.isOS = os;
    }

    public boolean isOS() {
        return isOS;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public String getQqAppid() {
        return qqAppid;
    }

    public void setQqAppid(String qqAppid) {
        this.qqAppid = qqAppid;
    }

    public String getAdOpenId() {
        return adOpenId;
    }

    public void setAdOpenId(String adOpenId) {
        this.adOpenId = adOpenId;
    }
}
