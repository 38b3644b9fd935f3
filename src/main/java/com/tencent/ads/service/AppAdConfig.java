/*
 * Holds app-wide ad settings in one lazily created instance that host code fills through setters
 * and ad logic reads through getters. Numeric settings start at NOT_SET and most boolean flags
 * start as true, until a setter changes them. Some settings live in this object, while others are
 * only forwarded to the AppAdCoreConfig instance, AdStore or AdSetting and are read back from
 * there, so each value has exactly one owner. The app channel can instead come from an
 * AsyncConfigGetter once one is installed.
 */
package com.tencent.ads.service;

import android.text.TextUtils;

import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.caster.lib.StringOptimizer;

import java.util.List;

/**
 * App广告配置
 *
 */
public class AppAdConfig {

    /**
     * 落地页打开方式 - 浏览器
     */
    public static final int BROWSER = 0;

    /**
     * 落地页打开方式-WEBVIEW
     */
    public static final int WEBVIEW = 1;

    /**未设置**/
    public static final int NOT_SET = -99;

    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static AppAdConfig mAppConfig = null;

    private int mMaxAdFrequencyPerDay = NOT_SET;

    private int mMinAdInterval = NOT_SET;

    private int mMaxSameAdInterval = NOT_SET;

    private int mSkipAdThreshold = NOT_SET;

    private String mSkipAdText = "";

    /**
     * The boolean flags below default to true, so a feature stays on unless the host turns it off;
     * test mode is the one that starts false.
     */
    private boolean mIsShowAdDetailButton = true;

    private int mAdDetailShowTime = NOT_SET;

    private int mMaxAdAmount = NOT_SET;

    private int mMinVideoDurationForAd = NOT_SET;

    private int mAdRequestTimeout = NOT_SET;

    private boolean mSupportFullscreenClick = true;

    private boolean mEnableAdForCacheVideo = true;

    private boolean mShouldWarnerHaveAd = true;

    private boolean mIsTestMode = false;

    private boolean mIsLoadByJce = true;

    /**
     * Kept here so getAdServiceHandler can return it; setAdServiceHandler also hands the same
     * handler to the core config.
     */
    private AdServiceHandler mAdServiceHandler;

    /**
     * Optional source for the app channel; while it is null, getAppChannel falls back to the core
     * config.
     */
    private AsyncConfigGetter mAsyncConfigGetter;

    // 界面元素显示开关
    private boolean isShowReturn = true;
    private boolean isShowCountDown = true;
    private boolean isShowSkip = true;
    private boolean isShowVolume = true;
    private boolean isShowDetail = true;
    private boolean isShowFullScrn = true;
    /**
     * setAppUI does not touch this flag; only setSupportRichMedia changes it.
     */
    private boolean isSupportRichMedia = true;

    /**
     * 获取此类的唯一实例
     */
    public static synchronized AppAdConfig getInstance() {
        if (mAppConfig == null) {
            mAppConfig = new AppAdConfig();
        }
        return mAppConfig;
    }

    public int getMaxAdFrequencyPerDay() {
        return mMaxAdFrequencyPerDay;
    }

    /**
     * Setters like this one store the value as given with no range check, so passing NOT_SET
     * returns the setting to unset.
     */
    public void setMaxAdFrequencyPerDay(int maxAdFrequencyPerDay) {
        mMaxAdFrequencyPerDay = maxAdFrequencyPerDay;
    }

    public int getMinAdInterval() {
        return mMinAdInterval;
    }

    public void setMinAdInterval(int minAdInterval) {
        mMinAdInterval = minAdInterval;
    }

    public int getMaxSameAdInterval() {
        return mMaxSameAdInterval;
    }

    public void setMaxSameAdInterval(int maxSameAdInterval) {
        mMaxSameAdInterval = maxSameAdInterval;
    }

    public int getSkipAdThreshold() {
        return mSkipAdThreshold;
    }

    public void setSkipAdThreshold(int skipAdThreshold) {
        mSkipAdThreshold = skipAdThreshold;
    }

    public String getSkipAdText() {
        return mSkipAdText;
    }

    public void setSkipAdText(String text) {
        // Null or empty text is ignored and the previous text stays; the starting value is an
        // empty string, not NOT_SET.
        if (!TextUtils.isEmpty(text)) {
            mSkipAdText = text;
        }
    }

    public boolean isShowAdDetailButton() {
        return mIsShowAdDetailButton;
    }

    public void setIsShowAdDetailButton(boolean b) {
        mIsShowAdDetailButton = b;
    }

    public int getAdDetailShowTime() {
        return mAdDetailShowTime;
    }

    public void setAdDetailShowTime(int t) {
        mAdDetailShowTime = t;
    }

    /**
     * Not stored here: the value is read from the core config, and BROWSER and WEBVIEW above name
     * the two modes.
     */
    public int getOpenLandingPageWay() {
        return AppAdCoreConfig.getInstance().getOpenLandingPageWay();
    }

    public void setOpenLandingPageWay(int openLandingPageWay) {
        AppAdCoreConfig.getInstance().setOpenLandingPageWay(openLandingPageWay);
    }

    public int getMaxAdAmount() {
        return mMaxAdAmount;
    }

    public void setMaxAdAmount(int maxAdAmount) {
        mMaxAdAmount = maxAdAmount;
    }

    /**
     * 展示广告所需的最短视频时长
     *
     * @return the mMinVideoDurationForAd
     */
    public int getMinVideoDurationForAd() {
        return mMinVideoDurationForAd;
    }

    /**
     * @param minVideoDurationForAd the min video duration for ad to set
     */
    public void setMinVideoDurationForAd(int minVideoDurationForAd) {
        mMinVideoDurationForAd = minVideoDurationForAd;
    }

    /**
     * 设置是否显示Log
     */
    public void setShowAdLog(boolean show) {
        // Forwarded to the core config; isShowAdLog reads it back from there, not from this
        // object.
        AppAdCoreConfig.getInstance().setShowAdLog(show);
    }

    public boolean isShowAdLog() {
        return AppAdCoreConfig.getInstance().isShowAdLog();
    }

    public void setInterceptList(List<String> idList, boolean enableAdForInterceptList) {
        // Forwarded to the AdStore instance; nothing is kept in this object.
        AdStore.getInstance().setInterceptList(idList, enableAdForInterceptList);
    }

    public boolean isSupportFullscreenClick() {
        return mSupportFullscreenClick;
    }

    public void setSupportFullscreenClick(boolean supportFullscreenClick) {
        mSupportFullscreenClick = supportFullscreenClick;
    }

    public boolean isUseMma() {
        return AppAdCoreConfig.getInstance().isUseMma();
    }

    public void setUseMma(boolean useMma) {
        AppAdCoreConfig.getInstance().setUseMma(useMma);
    }

    public int getAdRequestTimeout() {
        return mAdRequestTimeout;
    }

    /**
     * Despite the parameter name, the value becomes the request timeout returned by
     * getAdRequestTimeout.
     */
    public void setAdRequestTimeout(int adStartTimeout) {
        mAdRequestTimeout = adStartTimeout;
    }

    public boolean isEnableAdForCacheVideo() {
        return mEnableAdForCacheVideo;
    }

    public void setEnableAdForCacheVideo(boolean enableAdForCacheVideo) {
        mEnableAdForCacheVideo = enableAdForCacheVideo;
    }

    public boolean shouldWarnerHaveAd() {
        return mShouldWarnerHaveAd;
    }

    public void setEnableWarnerHaveAd(boolean shouldWarnerHaveAd) {
        mShouldWarnerHaveAd = shouldWarnerHaveAd;
    }

    public boolean isTestMode() {
        return mIsTestMode;
    }

    public void setTestMode(boolean isTestMode) {
        mIsTestMode = isTestMode;
    }

    public void setAdServiceHandler(AdServiceHandler adServiceHandler) {
        // Both the local copy and the core config copy are updated in one call, so the two stay
        // the same as long as this is the only setter used.
        mAdServiceHandler = adServiceHandler;
        AppAdCoreConfig.getInstance().setAdServiceHandler(adServiceHandler);
    }

    public AdServiceHandler getAdServiceHandler() {
        return mAdServiceHandler;
    }

    public void setChid(String chid) {
        // AdSetting.initAdSetting does the work; the remaining lines only write a debug log line
        // with the given chid.
        AdSetting.initAdSetting(chid);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("set chid: ").append(chid);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(builder.toString());
    }

    public void setDomain(String domain) {
        // Writes the static CLIENT_DOMAIN field directly, so every reader of AdSetting sees the
        // new domain at once.
        AdSetting.CLIENT_DOMAIN = domain;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("set domain: ").append(domain);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(builder.toString());
    }

    /**
     * Sets six display flags in one call, in the same order as the getters below, from the return
     * button to full screen.
     */
    public void setAppUI(boolean ret, boolean countdown, boolean skip, boolean volume, boolean detail, boolean fullScrn) {
        isShowReturn = ret;
        isShowCountDown = countdown;
        isShowSkip = skip;
        isShowVolume = volume;
        isShowDetail = detail;
        isShowFullScrn = fullScrn;
    }

    public boolean isShowReturn() {
        return isShowReturn;
    }

    public boolean isShowCountDown() {
        return isShowCountDown;
    }

    public boolean isShowSkip() {
        return isShowSkip;
    }

    public boolean isShowVolume() {
        return isShowVolume;
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public boolean isShowFullScrn() {
        return isShowFullScrn;
    }

    public void setUseFullScreenClick(boolean fullScreenClick) {

    }

    public boolean isSupportRichMedia() {
        return isSupportRichMedia;
    }

    public void setSupportRichMedia(boolean supportRichMedia) {
        isSupportRichMedia = supportRichMedia;
    }

    /**
     * 设置广告SDK的资源存放路径
     */
    public void setAssetsPath(String assetsPath) {
        AppAdCoreConfig.getInstance().setAssetsPath(assetsPath);
    }

    public String getAssetsPath() {
        return AppAdCoreConfig.getInstance().getAssetsPath();
    }

    public void setAppChannel(String channel) {
        // Writes only the core config; while an AsyncConfigGetter is installed, getAppChannel does
        // not return this value.
        AppAdCoreConfig.getInstance().setAppChannel(channel);
    }

    public String getAppChannel() {
        // An installed getter wins over the core config and is asked again on each call, so the
        // channel is not cached here.
        return mAsyncConfigGetter != null ? mAsyncConfigGetter.getAppChannel()
                : AppAdCoreConfig.getInstance().getAppChannel();
    }

    public boolean isForGoogle() {
        return AppAdCoreConfig.getInstance().isForGoogle();
    }

    public void setIsForGoogle(boolean isForGoogle) {
        AppAdCoreConfig.getInstance().setIsForGoogle(isForGoogle);
    }

    public void setLoadByJce(boolean isLoadByJce) {
        mIsLoadByJce = isLoadByJce;
    }

    public boolean isLoadByJce() {
        return mIsLoadByJce;
    }

    /**
     * Passing null removes the getter, and getAppChannel goes back to the core config.
     */
    public void setAsyncConfigGetter(AsyncConfigGetter asyncConfigGetter) {
        mAsyncConfigGetter = asyncConfigGetter;
    }

    /**
     * Lets the host supply the app channel on demand instead of setting it once.
     */
    public interface AsyncConfigGetter {
        String getAppChannel();
    }
}
