/*
 * Exposes inside-video ad settings as static getters. Each getter fetches the config object from
 * the QAdCommonConfigManager singleton on every call and returns one of its fields, or a fixed
 * default when that object is null. Nothing is cached here, so a config that arrives later takes
 * effect on the next call without any reset. A loaded config's field is returned as stored, so it
 * wins even when it is zero, false or empty; the defaults apply only when there is no config.
 */
package com.tencent.qqlive.util;

import com.tencent.qqlive.qadconfig.adInfo.QAdInsideVideoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;

/**
 * All members are static and hold no state. Every getter has the same null-check-and-fallback
 * shape, so a new setting is added by copying one getter and changing the field and the default.
 */
public class QAdInsideConfigHelper {

    /**
     * 视频vid播放的免广时间间隔，默认10*60
     */
    public static int getVidPlayInterval(){
        // The config is fetched per call rather than held in a field, so the result follows
        // whatever config the manager has at that moment.
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.vidFreeAdInterval;
        }

        // This is the same 600 default used by the live and crash variants below, so the three
        // intervals agree until a config sets them separately.
        return 60 * 10;
    }

    /**
     * 直播视频vid播放的免广时间间隔，默认10*60
     */
    public static int getLiveVidPlayInterval(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            // Live playback reads its own field, so a config can give live vids a different
            // interval from on-demand ones while both share the default.
            return qAdInsideVideoConfig.liveVidFreeAdInterval;
        }

        return 60 * 10;
    }


    /**
     * 崩溃后播放视频的免广时间间隔，默认10*60
     */
    public static int getCrashPlayInterval(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            // The crash interval also falls back to 600, so without a config it matches the vid
            // intervals above.
            return qAdInsideVideoConfig.crashFreeAdInterval;
        }

        return 60 * 10;
    }

    /**
     * 缓存响应列表的最大次数，默认3
     */
    public static int getMaxCacheResponseListTimes(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.maxCacheResponseListTimes;
        }

        // The cap of 3 applies only while no config is loaded.
        return 3;
    }

    /**
     * 是否允许内嵌视频广告缓存(默认是)
     */
    public static boolean isVideoCacheAllowed(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            // With no config the cache is allowed, so caching is on by default and only a loaded
            // config can turn it off.
            return qAdInsideVideoConfig.enableVideoCache;
        }

        return true;
    }

    /**
     * 内嵌视频广告cache保留的最长时间, 默认21
     */
    public static int getMaxVideoCacheExpirtedTime() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.maxVideoCacheExpirtedTime;
        }

        // The retention default of 21 is used only when the config is null.
        return 21;
    }

    /**
     * 内嵌视频广告缓存的最大个数
     */
    public static int getMaxVideoCacheCount() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.maxVideoCacheCount;
        }

        // The fallback count is 30, a value the Javadoc above does not state.
        return 30;
    }

    /**
     * 版权提示弹窗文案
     */
    public static String getWarnerAlertViewMessage(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.warnerAlertViewMessage;
        }
        // This built-in prompt text is used only when no config is loaded; a loaded config's
        // message replaces it entirely, whatever that message holds.
        return "为了给示例平台用户提供更多优质美剧，应版权方要求，VIP会员在观看该版权美剧时无法享受广告特权（《吸血鬼日记》《破产姐妹》《无耻之徒》等）。我们会为VIP会员用户继续争取广告特权，请你继续支持，谢谢！";
    }

    /**
     * 轮播广告预拉取间隔
     */
    public static int getAnchorAdPreUpdateInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.anchorAdPreUpdateInterval;
        }

        // The pre-update default is 600, written here as 10*60, the same value the vid intervals
        // use.
        return 10*60;
    }

    /**
     * 轮播广告批量刷新步长间隔
     */
    public static int getAnchorAdBatchUpdateStepInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.anchorAdBatchUpdateStepInterval;
        }

        // The batch step default of 300 is half of the pre-update default above.
        return 300;
    }

    /**
     * 轮播广告更新超时时长
     */
    public static int getAnchorAdUpdateTimeOutInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.anchorAdUpdateTimeOutInterval;
        }

        // This timeout defaults to 2, the same value as the offline wait default further down.
        return 2;
    }

    /**
     * 内嵌前贴广告预拉取间隔
     */
    public static int getPrerollPreloadAdInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.prerollPreloadAdInterval;
        }

        // The preroll preload interval falls back to 120.
        return 120;
    }

    /**
     * 片尾广告加载间隔
     */
    public static int getPostrollLoadAdInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.postrollLoadAdInterval;
        }
        // The postroll load interval and the general load timeout below both default to 4.
        return 4;
    }

    /**
     * 插中广告倒计时时长（默认10）
     */
    public static int getMidrollCountDownDuration() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.midrollCountDownDuration;
        }
        // The countdown default of 10 is used only while no config is loaded.
        return 10;
    }

    /**
     * 内嵌广告请求拉取超时间隔
     */
    public static int getLoadAdTimeoutInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.loadAdTimeoutInterval;
        }
        // This shares the default of 4 with the rich-media timeout in QAdRichMediaConfigHelper.
        return 4;
    }

    /**
     * 内嵌离线广告等待时长（默认2）
     */
    public static int getOfflineLoadAdTimeoutInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.offlineLoadAdTimeoutInterval;
        }
        // The offline wait defaults to 2, half of the online load timeout default of 4.
        return 2;
    }

    /**
     * 内嵌视频离线广告过滤视频长度(默认300)
     */
    public static int getPrerollOfflineAdVideoMiniDuration() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.prerollOfflineAdVideoMiniDuration;
        }
        // The minimum video length used to filter offline ads defaults to 300.
        return 300;
    }

    /**
     * 内嵌视频预加载图片广告更新时间间隔（默认12）
     */
    public static int getPreloadImageAdUpdateRequestInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.preloadImageAdUpdateRequestInterval;
        }
        // The image preload update interval falls back to 12.
        return 12;
    }

    /**
     * 内嵌视频离线广告请求时间间隔（默认2）
     */
    public static int getPrerollofflineAdVideoRequestInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.prerollofflineAdVideoRequestInterval;
        }
        // The offline request interval falls back to 2.
        return 2;
    }

    /**
     * 插入交互视频广告最大显示时间（默认120）
     */
    public static int getInteractAdVideoMaxShowInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.interactAdVideoMaxShowInterval;
        }
        // The maximum interactive ad show time falls back to 120.
        return 120;
    }

    /**
     * 交互视频广告预加载时长（默认10）
     */
    public static int getAdVideoPreLoadInterval() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.adVideoPreLoadInterval;
        }
        // The preload lead time falls back to 10.
        return 10;
    }

    /**
     * 是否展示插入式交互广告(默认是)
     */
    public static boolean isEnableInteractVideoAd() {
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.enableInteractVideoAd;
        }
        // Interactive ads, MaxView and MaxView preload all default to enabled, so only a loaded
        // config can switch any of them off.
        return true;
    }

    /**
     * 是否启用maxview(默认是)
     */
    public static boolean isEnableMaxView(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.enableMaxView;
        }
        return true;
    }

    /**
     * 是否启用maxview预加载资源(默认是)
     */
    public static boolean isEnableMaxViewPreload(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.enableMaxViewPreload;
        }
        return true;
    }

    /**
     * maxview预加载资源延迟时间(默认20)
     */
    public static int getMaxViewPreloadDelayDuration(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.maxViewPreloadDelayDuration;
        }
        // The preload delay falls back to 20.
        return 20;
    }

    /**
     * maxview预加载资源最大数量(默认15)
     */
    public static int getMaxViewPreloadMaxNumber(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.maxViewPreloadMaxNumber;
        }
        // At most 15 resources are preloaded when no config caps the number.
        return 15;
    }

    /**
     * maxview view scale动画间隔(默认500)
     */
    public static int getMaxViewScaleAnimDelay(){
        QAdInsideVideoConfig qAdInsideVideoConfig = QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        if (qAdInsideVideoConfig != null) {
            return qAdInsideVideoConfig.maxViewScaleAnimDelay;
        }
        // The scale animation delay falls back to 500.
        return 500;
    }
}
