/*
 * Decides before an ad request whether to refuse it, returning an ErrorCode with the reason, or
 * null to let it go on. check runs the play-mode, style, app-config and general checks in that
 * order and returns the first non-null result, so earlier checks win; test users skip them all.
 * The checks read shared singletons for config, play history, network and feed counters. Some also
 * write state: a SHORT_VIDEO refusal updates the video's last-played record, and a style-1
 * free-video check records a feed request.
 */
package com.tencent.ads.view;

import com.tencent.qqlive.mediaad.data.ErrorCode;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdPlayController;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.ads.service.AppConfigController;
import com.tencent.ads.service.VideoAdInFeedsController;
import com.tencent.ads.utility.SystemUtil;

import java.util.Date;

/**
 * 广告请求前的检查器。
 * <p>
 * 检查广告配置信息。
 * </p>
 */
public class AdPreChecker {
    private static final String TAG = AdPreChecker.class.getSimpleName();


    /**
     * Order matters: a request with strategy NO_AD_REQUEST that is also off Wi-Fi gets 103, not
     * 112.
     */
    public ErrorCode check(AdRequest adRequest){
        ErrorCode errorCode = null;

        if (AdConfig.getInstance().isTestUser()) {
            return null;
        }

        errorCode = checkPlayMode(adRequest);
        if (errorCode != null) {
            return errorCode;
        }

        errorCode = checkStyle(adRequest);
        if (errorCode != null) {
            return errorCode;
        }

        errorCode = checkAppConfig(adRequest);
        if (errorCode != null) {
            return errorCode;
        }

        errorCode = checkOther(adRequest);
        if (errorCode != null) {
            return errorCode;
        }

        return errorCode;
    }

    public ErrorCode checkStyle(AdRequest adRequest){
        // Style "2" is refused with 119; a null request passes.
        if (adRequest != null && "2".equals(adRequest.getSingleRequestInfo("style"))) {
            return new ErrorCode(119, "no ad due to hot video.");
        }
        return null;
    }

    public ErrorCode checkOther(AdRequest adRequest){
        ErrorCode errorCode = null;

        // Ad type 9 returns here and skips the network, switch and frequency checks below.
        if (adRequest.getAdType() == 9) {
            return errorCode;
        } else if ("audio".equalsIgnoreCase(adRequest.getFmt())) {
            return new ErrorCode(119, "no ad due to hot video.");
        }

        // Off Wi-Fi with all-network ads off gives 112, except for play mode 2 with ad type 1,
        // which may run on any network.
        if ((adRequest.getPlayMode() != 2 ||
                adRequest.getAdType() != 1) &&
                !SystemUtil.isWifiConnected() &&
                !AdConfig.getInstance().isAllNetworkAd()) {
            return new ErrorCode(112, "net status is not wifi.");
        }

        if (!AdConfig.getInstance().isOpenAd()) {
            return new ErrorCode(111, "ad service has been set to false.");
        }

        // 检查频率控制
        int adType = adRequest.getAdType();
        if (adType == 1 || adType == 3) {
            // Whole seconds since the last ad play; e.g. frequency 60 and a last play 30.5 s ago
            // give 30, so 206. An interval of 0 or below passes.
            long interval = (System.currentTimeMillis() - AdConfig.getInstance().getLastAdPlayTime()) / 1000;
            if(interval > 0 && interval < AdConfig.getInstance().getFrequency()) {
                return new ErrorCode(206, "Frequency control.");
            }
        }

        //check free video exception
        if (adType == 1) {
            errorCode = checkFreeVideo(adRequest);
        }

        return errorCode;
    }

    /**
     * Checks in order: crash flag (126), corner ads closed by the user (127), in-feed limits, then
     * continued play of the same vid (120).
     */
    private ErrorCode checkFreeVideo(AdRequest adRequest) {
        ErrorCode errorCode = null;
        //check is sdk crash
        if (AdPlayController.getInstance().isNoAdForCrash()) {
            errorCode = new ErrorCode(126, "no ad due to app crash.");
        }
        // check is allowed corner ad
        else if (adRequest.getAdType() == 6 && !AdPlayController.getInstance().isCornerAdAllowed()) {
            errorCode = new ErrorCode(127, "no WJ due to user closed.");
        } else {
            errorCode = checkFreeVideoInFeeds(adRequest);
            if(errorCode != null){
                return errorCode;
            }

            // Live requests use the live interval setting for the continued-play window.
            boolean isLive = adRequest != null && adRequest.getLive() == 1;

            // check is continued play
            AdPlayController.AdPlayInfo lastPlayed = AdPlayController.getInstance().getLastPlayedInfo(adRequest.getVid());
            if (lastPlayed == null) {
                //没有播放记录，允许正常播放广告
                errorCode = null;
            } else {
                //根据是否是直播来获取缓存间隔
                int expDuration = isLive ? AdConfig.getInstance().getLiveVidPlayInterval() : AdConfig.getInstance()
                        .getVidPlayInterval();

                // diff is positive when the last play is later than now minus expDuration seconds;
                // e.g. a 600 s window and a play 300 s ago give diff 1.
                int diff = lastPlayed.getLastPlayedDate().compareTo(new Date(System.currentTimeMillis() - expDuration * 1000));
                SLog.d(TAG, "checkFreeVideo -> expDuration:" + expDuration + ", diff:" + diff);

                // If has record and last record time is later then expiration, video has been played, no need
                // to play video ads.
                if (diff > 0 && adRequest.getAdListener() != null && !adRequest.isOfflineCPD()) {
                    errorCode = new ErrorCode(120, "no ad for continued play.");
                }
            }
        }
        return errorCode;
    }

    /**
     * **************************新Feeds流视频广告：loadAd前检查是否可以展现**************************
     */
    private ErrorCode checkFreeVideoInFeeds(AdRequest adRequest) {
        String channelId = adRequest.getSingleRequestInfo("channelId");
        String pageId = adRequest.getSingleRequestInfo("page");
        //style=1：频道Feeds
        if ("1".equals(adRequest.getSingleRequestInfo("style"))) {
            VideoAdInFeedsController.INSTANCE.recordRequestQuantity(channelId, pageId, true);
            // 判断请求数是否达到最小数量限制
            if (VideoAdInFeedsController.INSTANCE.reachNoAdLimit(channelId, pageId)) {
                return new ErrorCode(141, "no ad due to minimum quantity limit of video-ad in feeds");
            }
            //判断请求时间是否达到频率控制标准
            else if (VideoAdInFeedsController.INSTANCE.reachTimeLimit()) {
                return new ErrorCode(142, "no ad due to time frequency limit of video-ad in feeds");
            }
        } else {
            return null;
        }

        return null;
    }

    public ErrorCode checkPlayMode(AdRequest adRequest) {
        ErrorCode errorCode = null;
        if (adRequest != null) {

            int playMode = adRequest.getPlayMode();
            String strategy = adRequest.getAppPlayStrategy();

            SLog.d(TAG, "playMode: " + playMode + ", strategy: " + strategy);

            // Pass-through cases: play mode 1 with NORMAL, or ad type 7 on live; they skip every
            // later branch, including play mode 3.
            if ((playMode == 1 && strategy.equals("NORMAL"))
                    || (adRequest.getAdType() == 7 && adRequest.getLive()==1)) {
                //此类请求不做广告播放检查，直接透传出去即可
            } else if (adRequest.getAdType() == 15 && adRequest.getLive() == 1) {
                errorCode = new ErrorCode(135,"not support anchor ad for live video");
            } else if (playMode == 3) {
                errorCode = new ErrorCode(116, "no ad due to operating closed.");
            } else if (strategy.equals("NO_AD_REQUEST")) {
                errorCode = new ErrorCode(103, "no ad request");
            } else if (strategy.equals("SHORT_VIDEO")) {
                // The last-played record for the vid is updated with null; any error there is
                // ignored and 119 is still returned.
                try {
                    String vid = adRequest.getVid();
                    AdPlayController.getInstance().updateLastPlayedInfo(vid, null);
                } catch (Throwable e) {
                }
                errorCode = new ErrorCode(119, "no ad due to hot video.");
            } else if (strategy.equals("LONG_VIDEO")) {
                errorCode = new ErrorCode(119, "no ad due to hot video.");
            } else if (strategy.equals("WHY_ME_DETAIL_VIDEO")) {
                if (!AdConfig.getInstance().isEnableWhyme()) {
                    errorCode = new ErrorCode(122, "no ad due to WHYME VIDEO.");
                }
            } else if (strategy.equals("VERTICAL_VIDEO")) {
                errorCode = new ErrorCode(125, "no ad due to vertical video.");
            } else if (strategy.equals("MULTI_CAMERA_VIDEO")) {
                errorCode = new ErrorCode(129, "no ad due to multi-camera video");
            } else if ((strategy.equals("HOT_SPOT_LIVE") || strategy.equals("HOT_SPOT_NORMAL")) && adRequest.getAdType() != 1) {
                errorCode = new ErrorCode(119, "no ad due to hot video.");
            } else {
                // Other strategies are limited only in play mode 2: offline 1 needs cached-video
                // ads (else 115); for offline ads, offline 2 needs cellular offline enabled (else
                // 131) and any other offline value needs cached-video ads (else 133).
                if (playMode == 2) {
                    int offline = adRequest.getOffline();
                    boolean isAdForCachedVideo = AppAdConfig.getInstance().isEnableAdForCacheVideo();

                    if (offline == 1) {
                        if (!isAdForCachedVideo) {
                            errorCode = new ErrorCode(115, "no ad due to cache video.");
                        }
                    } else if (adRequest.isOfflineAd()){
                        if (offline == 2) {
                            if (!AdConfig.getInstance().isEnableCellularOffline()) {
                                errorCode = new ErrorCode(131, "network status is cellular, no ad due to " +
                                        "closed");
                            }
                        } else {
                            if (!isAdForCachedVideo) {
                                errorCode = new ErrorCode(133, "network status is unavailable, no ad due to " +
                                        "closed");
                            }
                        }
                    }
                }
            }
        }

        return errorCode;
    }

    public ErrorCode checkAppConfig(AdRequest adRequest){
        ErrorCode errorCode = null;
        // Applies to ad types 1, 3 and 4 when AdStore is not in OS mode; -99 turns either limit
        // off.
        if ((adRequest.getAdType() == 1 ||
                adRequest.getAdType() == 3 ||
                adRequest.getAdType() == 4) && !AdStore.getInstance().isOS()) {
            int adMinInterval = AppAdConfig.getInstance().getMinAdInterval();
            int maxAdPlayFrequencyPerDay = AppAdConfig.getInstance().getMaxAdFrequencyPerDay();
            int adPlayedAmount = AppConfigController.getInstance().getAdPlayedAmount();
            long lastPlayedTime = AppConfigController.getInstance().getAdPlayedLastTime();
            long interval = System.currentTimeMillis() - lastPlayedTime;

            SLog.d(TAG, "PlayedAmount: " + adPlayedAmount + " MinAdInterval: " + adMinInterval + " MaxAdFrequencyPerDay: " + maxAdPlayFrequencyPerDay);

            // The interval is in milliseconds and the minimum in seconds; e.g. a minimum of 30 and
            // a play 10 000 ms ago give 603. This is tested before the daily cap, so 603 wins when
            // both apply.
            if(adMinInterval != -99 && interval > 0 && interval < adMinInterval * 1000L) {
                errorCode = new ErrorCode(603, "Minimum ad play interval not reached.");
            } else if(maxAdPlayFrequencyPerDay != -99 && adPlayedAmount >= maxAdPlayFrequencyPerDay) {
                errorCode = new ErrorCode(601, "Maximum ad play frequency per day reached.");
            }
        }
        return errorCode;
    }
}
