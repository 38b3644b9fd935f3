/*
 * Static helpers that decode the binary ad templates handed over by the business side into JCE ad
 * objects and wrappers, then read fields from those objects for playback, caching, reporting and
 * click actions. convertResponse decodes each template with bytesToJce. Video items (viewType 4)
 * go through buildVideoItemWrapper, which picks a local cache file or a download target path.
 * Empty items (viewType 3) get their own wrappers, and both kinds keep their index in the source
 * list. Most other methods take a wrapper list plus an index named oid to sum durations or read
 * order and report ids, or classify a single ad by action type, sub type, banner type or time
 * range. makeCoreAction and makeInsidePlayClickReportInfo assemble the inputs for action handling
 * and click reporting, and the watched vid/pid helpers share their state only through the
 * PreVideoWatchedStorage singleton.
 */
package com.tencent.qqlive.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.cache.QAdVideoCache;
import com.tencent.qqlive.mediaad.data.AdInsideEmptyItemWrapper;
import com.tencent.qqlive.mediaad.data.AdVideoItemWrapper;
import com.tencent.qqlive.mediaad.storage.prevideoad.PreVideoWatchedStorage;
import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdActionItem;
import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideEmptyItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoPoster;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoTitle;
import com.tencent.qqlive.ona.protocol.jce.AdLinkInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOpenAppItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdRichMediaItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.ona.protocol.jce.AdTimeRange;
import com.tencent.qqlive.ona.protocol.jce.AdUrlItem;
import com.tencent.qqlive.ona.protocol.jce.AdVideoItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.productflavors.qqlive.ProductFlavorHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QADDownloadActionHandler;
import com.tencent.qqlive.qadreport.adaction.openappaction.QAdOpenAppActionHandler;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告视频类数据抽取的助手类
 */
public class QADInsideDataHelper {

    public static final boolean USE_LOCAL_FAKE_DATA = false;

    private static final String TAG = "QADInsideDataHelper";

    private static final int DIRCT_DOWNLOAD_AD = 2;

    // -----------------------------------
    // banner类型:
    // 1.下载引导
    // 2.浮动表单
    private static final int BANNER_TYPE_DOWNLOAD_GUIDE = 1;//下载引导

    public static final int BANNER_TYPE_FLOAT_FORM = 2;//浮窗表单

    /**
     * 将二进制数据解析为JCE对象, 解析异常时仍返回传入的对象
     */
    public static <T extends JceStruct> T bytesToJce(byte[] data, T jceStruct) {
        // Stays null when either argument is null, so a null return means only "nothing to
        // decode", never "decode failed".
        T jceData = null;
        if (data != null && jceStruct != null) {
            // The result is assigned before parsing, so if readFrom throws in a release build the
            // caller still gets the same struct, possibly only partly filled.
            jceData = jceStruct;
            try {
                JceInputStream inputStream = new JceInputStream(data);
                // Strings inside the payload are read as UTF-8; without this the stream's default
                // server encoding would be used for text fields.
                inputStream.setServerEncoding("UTF-8");
                jceStruct.readFrom(inputStream);
            } catch (Exception e) {
                QAdLog.e(TAG, e);
                // Debug builds rethrow so malformed payloads surface at once; release builds only
                // log and carry on with the partial struct.
                if (QADUtilsConfig.isDebug()) {
                    throw e;
                }
            }
        }
        return jceData;
    }

    /**
     * 业务侧获取的页面广告视频都是二进制数据, 需要转化为 JCE对象
     */
    public static void convertResponse(
        ArrayList<AdTempletItem> adTempletItemList,
        List<AdVideoItemWrapper> adVideoItemWrapperList,
        List<AdInsideEmptyItemWrapper> emptyWrapperList,
        String defn,
        boolean definitionCache) {
        // emptyWrapperList may be null, in which case viewType 3 items are simply skipped; the
        // other two lists are required.
        if (adTempletItemList == null || adVideoItemWrapperList == null) {
            return;
        }
        // The index i is stored as originalIndex on each wrapper, so video and empty ads can later
        // be placed back in their template order, e.g. types [4,3,4] give video wrappers with
        // indexes 0 and 2 and an empty wrapper with index 1.
        for (int i = 0; i < adTempletItemList.size(); i++) {
            AdTempletItem templetItem = adTempletItemList.get(i);
            if (templetItem == null) {
                continue;
            }
            // 4: 视频广告, 3: 空广告
            if (templetItem.viewType == 4) {
                // Because a fresh struct is passed in, this returns null only when
                // templetItem.data is null; a parse failure in release still yields an object that
                // gets wrapped.
                AdInsideVideoItem insideVideoItem = bytesToJce(templetItem.data, new AdInsideVideoItem());
                if (insideVideoItem != null) {
                    // buildVideoItemWrapper cannot return null here since insideVideoItem was just
                    // checked, so the list never gains null entries from this path.
                    adVideoItemWrapperList.add(buildVideoItemWrapper(insideVideoItem, defn, i, definitionCache));
                }
            } else if (emptyWrapperList != null && templetItem.viewType == 3) {
                // Same decoding rule as the video branch: null data skips the item, while a failed
                // parse still produces a wrapper.
                AdInsideEmptyItem insideEmptyItem = bytesToJce(templetItem.data, new AdInsideEmptyItem());
                if (insideEmptyItem != null) {
                    AdInsideEmptyItemWrapper emptyItemWrapper = new AdInsideEmptyItemWrapper();
                    emptyItemWrapper.originalIndex = i;
                    emptyItemWrapper.insideEmptyItem = insideEmptyItem;
                    emptyWrapperList.add(emptyItemWrapper);
                }
            }
        }
    }

    /**
     * 制造假数据和convertResponse同结构
     */
    private static void fakeConvertResponse(List<AdVideoItemWrapper> adVideoItemWrapperList) {

        AdInsideVideoItem warnerVideo = new AdInsideVideoItem();
        AdOrderItem warnerOrder = new AdOrderItem();
        warnerOrder.orderId = "4398294";
        warnerOrder.adType = 1;
        AdAction warnerAction = new AdAction();
        warnerAction.actionType = 1;
        AdActionItem warnerActionItem = new AdActionItem();
        AdDownloadItem warnerDownloadItem = new AdDownloadItem();
        warnerDownloadItem.downloadType = 2;
        warnerDownloadItem.appName = "wechat";
        warnerDownloadItem.packageName = "com.tencent.mm";
        warnerDownloadItem.appIconUrl = "https://images.example/icon.jpg";
        AdUrlItem adUrlItem = new AdUrlItem("http://downloads.example/16891/9D60CB1BA20E6EC8AD30483F223CA197.apk?fsname=com%2Etencent%2Empay%5F2%2E2%2E1%5F1.apk");
        warnerDownloadItem.urlItem = adUrlItem;
        warnerActionItem.adDownload = warnerDownloadItem;
        warnerAction.actionItem = warnerActionItem;
        warnerOrder.adAction = warnerAction;
        warnerVideo.orderItem = warnerOrder;
        AdVideoItem warnerAdVideoItem = new AdVideoItem();
        warnerAdVideoItem.duration = 15;
        warnerAdVideoItem.url = "http://media.example/201808/BRDS_20180829163449499.mp4";
        warnerAdVideoItem.height = 360;
        warnerAdVideoItem.width = 640;
        warnerAdVideoItem.md5 = "2e3918351279e35f8eede11b74cea3ec";
        warnerAdVideoItem.vid = "d02008dxnxo";
        warnerVideo.videoItem = warnerAdVideoItem;
        AdInsideVideoPoster poster = new AdInsideVideoPoster();
        AdInsideVideoTitle title = new AdInsideVideoTitle();
        title.dspName = "DSPNAME-WARNER";
        title.fullTitle = "轻触视频，了解更多";
        title.fullUnInstallTitle = "轻触视频，下载应用";
        title.shortTitle = "打开应用";
        title.shortUnInstallTitle = "下载应用";
        poster.titleInfo = title;
        poster.skipAdtitle = "你可在__second__秒后关闭广告";//宏
        poster.skipAdSubtitle = "关闭广告";
        poster.skipAdDuration = 5;
        poster.enableScreenClick = true;
        poster.actionButtonType = 2;
        warnerVideo.adSubType = 0;//0 ordinary, 1 warner

        warnerVideo.videoPoster = poster;
        AdLinkInfo adLinkInfo = new AdLinkInfo();
        adLinkInfo.imageUrl = "https://images.example/icon.jpg";
        adLinkInfo.isValid = true;
        adLinkInfo.startCount = 4.5f;
        adLinkInfo.title = "联动广告位";
        adLinkInfo.subTitle = "广告∙教育∙";
        adLinkInfo.buttonTitle = "[下载]";
        warnerVideo.linkInfo = adLinkInfo;
        AdRichMediaItem adRichMediaItem = new AdRichMediaItem();
        adRichMediaItem.isValid = true;
        adRichMediaItem.zipFailedSkipAd = true;
        adRichMediaItem.richMediaUrl = "http://res.example/res/WxRedEnvelopeH5_v1.0Beta01/index.html";
        adRichMediaItem.richMediaParams = "oid=80000036&loc=LV_1001_YDLDVi_LD&orderfile=http%3A%2F%2Fmedia.example%2F&vid=&get_type=1&c_type=0&button_name=Come+On!&vparams=%7B%22spec_report%22%3A%22Y%22%7D&richdata=%7B%22loc%22%3A%22LV_1001_YDLDVi_LD%22%2C%22oid%22%3A%2280000036%22%2C%22orderfile%22%3A%22http%3A%2F%2Fmedia.example%2F%22%2C%22plugins%22%3A%7B%22click_text_desc%22%3A%22%22%2C%22fullscreen_click%22%3A%22N%22%2C%22greetingType%22%3A%22%22%2C%22open_app%22%3A%7B%22enable%22%3A0%7D%2C%22open_mini_program%22%3A%7B%22enable%22%3A0%7D%2C%22plugType%22%3A%22interactive%22%2C%22randomShow%22%3A%22N%22%2C%22redEnvelopeType%22%3A%22RealTime%22%2C%22res%22%3A%5B%7B%22content%22%3A%22http%3A%2F%2Fres.example%2Fpretest%2F201810%2Fd076a80ef407ab0e55904e85cb25eab5.png%22%2C%22link%22%3A%22https%3A%2F%2Fitunes.apple.com%2Fcn%2Fapp%2Fsample-app%2Fid1000000000%3Fmt%3D8%26ign-mpt%3Duo%253D4%22%2C%22sameLink%22%3A%22N%22%7D%5D%2C%22richMediaUrl%22%3A%22http%3A%2F%2Fres.example%2Fres%2FWxRedEnvelopeH5_v1.0Beta01%2Findex.html%22%2C%22safeInterface%22%3A%22N%22%2C%22share_landing_page%22%3A%7B%22abstract%22%3A%22%22%2C%22is_custom%22%3A%22N%22%2C%22logo%22%3A%22%22%2C%22title%22%3A%22%22%2C%22url%22%3A%22%22%7D%2C%22showType%22%3A%22redEnvelope%22%2C%22switchTime%22%3A5000%2C%22trueview%22%3A%22N%22%2C%22videoHeight%22%3A428%2C%22videoWidth%22%3A761%7D%2C%22vid%22%3A%22%22%7D";
        warnerVideo.richMediaItem = adRichMediaItem;
        AdVideoItemWrapper warnerVideoItemWrapper = new AdVideoItemWrapper(warnerVideo);
        adVideoItemWrapperList.add(warnerVideoItemWrapper);
    }

    /**
     * 构建inside数据 adItem就是jce层的广告对象
     * @return ad object
     */
    private static AdVideoItemWrapper buildVideoItemWrapper(AdInsideVideoItem adItem, String defn, int originalIndex, boolean definitionCache) {
        // Returns null for a null item; convertResponse never passes one.
        if (adItem == null) {
            return null;
        }
        AdVideoItemWrapper adVideoItemWrapper = new AdVideoItemWrapper(adItem);
        adVideoItemWrapper.definition = defn;
        adVideoItemWrapper.originalIndex = originalIndex;
        // Without a videoItem there is no vid to look up, so the wrapper keeps isCache false and
        // cachePath null.
        if (adItem.videoItem != null) {
            // MaxView ads are passed to both cache lookups, so a MaxView and a normal ad with the
            // same vid and definition may resolve to different file names.
            boolean isMaxView = isMaxViewAd(adItem);
            String cacheFile = QAdVideoCache.getCacheFileName(adItem.videoItem.vid, defn, definitionCache, isMaxView);
            // Caching needs both the global config switch and a non-empty cache file name; an
            // empty name from the cache lookup counts as not cached.
            boolean isCache = QAdInsideConfigHelper.isVideoCacheAllowed() && !TextUtils.isEmpty(cacheFile);

            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("vid = ").append(adItem.videoItem.vid)
                    .append(", isCache = ").append(isCache).append(", isMaxView = ").append(isMaxView);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());

            adVideoItemWrapper.isCache = isCache;
            if (isCache) {
                // This overwrites the ad's own video url with the local file, so every later
                // reader of videoItem.url, including the non-empty url checks in getSkipDuration
                // and getPlayDuration, sees the cache path instead of the remote address.
                adItem.videoItem.url = cacheFile;
            }

            // When not cached, cachePath still gets a file name from getVideoFileName, giving the
            // player a target path under the same vid, definition and MaxView keys.
            String cachePath = isCache ? cacheFile : QAdVideoCache.getVideoFileName(adItem.videoItem.vid, defn, definitionCache, isMaxView);
            adVideoItemWrapper.cachePath = cachePath;

            builder = StringOptimizer.obtainStringBuilder().append("vid = ").append(adItem.videoItem.vid)
                    .append(", cachePath = ").append(cachePath);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        return adVideoItemWrapper;
    }

    /**
     * 判断是否MaxView广告
     */
    public static boolean isMaxViewAd(AdInsideVideoItem adItem) {
        // showType 1 marks a MaxView ad; a missing maxViewItem counts as not MaxView.
        return adItem != null && adItem.maxViewItem != null
                && adItem.maxViewItem.showType == 1;
    }

    public static boolean isAutoOpenHalfLandPage(AdInsideVideoItem adItem) {
        // True only for pageType 3 or 4 on the order's main action; any missing link in the chain
        // gives false.
        return adItem != null && adItem.orderItem != null && adItem.orderItem.adAction != null
                && (adItem.orderItem.adAction.pageType == 3
                        || adItem.orderItem.adAction.pageType == 4);
    }

    /**
     * 获取视频的清晰度
     */
    public static String getDefinition(AdInsideVideoRequest request) {
        // Returns an empty string rather than null when the request or its video info is absent,
        // so callers can pass it straight to the cache lookups.
        return request != null && request.adVideoInfo != null ? request.adVideoInfo.defn : "";
    }

    public static boolean isDownloadAd(AdOrderItem adOrderItem) {
        boolean isDownloadAd = false;
        boolean isDirctDownloadAd = false;
        // Only actionType 1 and 2 can qualify; every other type, or a missing action item, leaves
        // both flags false.
        if (adOrderItem != null && adOrderItem.adAction != null && adOrderItem.adAction.actionItem != null) {
            if (adOrderItem.adAction.actionType == 1) {
                isDownloadAd = true;
                AdDownloadItem adDownloadItem = adOrderItem.adAction.actionItem.adDownload;
                // && binds tighter than ||, so this is true when the download item has a non-empty
                // url or a non-empty packageName; e.g. url empty but packageName set still gives
                // true.
                isDirctDownloadAd = adDownloadItem != null && adDownloadItem.urlItem != null
                        && !TextUtils.isEmpty(adDownloadItem.urlItem.url) ||
                        adDownloadItem != null && !TextUtils.isEmpty(adDownloadItem.packageName);
            } else if (adOrderItem.adAction.actionType == 2) {
                isDownloadAd = true;
                AdOpenAppItem adOpenAppItem = adOrderItem.adAction.actionItem.adOpenApp;
                // For the open-app type all three must hold: the item and its package action
                // exist, the action url is non-empty and the package name is non-empty.
                isDirctDownloadAd = adOpenAppItem != null && adOpenAppItem.packageAction != null
                        && !TextUtils.isEmpty(adOpenAppItem.packageAction.url)
                        && !TextUtils.isEmpty(adOpenAppItem.packageName);
            }
        }

        // Both flags must be true; isDownloadAd alone only records that the action type was 1 or
        // 2.
        return isDownloadAd && isDirctDownloadAd;
    }

    public static int getFromId(AdInsideVideoItem adItem) {
         // Yields 3 when the main action has an action item and actionType is 2 or 4, and 1 in
         // every other case, including null input.
         return adItem != null && adItem.orderItem != null && adItem.orderItem.adAction != null
                 && adItem.orderItem.adAction.actionItem != null
                 && (adItem.orderItem.adAction.actionType == 2
                || adItem.orderItem.adAction.actionType == 4) ?
                3 : 1;
    }

    //小程序广告
    public static boolean isMiniProgram(AdOrderItem adOrderItem) {
        if (adOrderItem != null && adOrderItem.adAction != null) {
            if (adOrderItem.adAction.actionType == 102) {
                // actionType 102 counts only when the mini program item has a non-empty url and a
                // non-empty appName; any other type returns false.
                return adOrderItem.adAction.actionItem != null
                        && adOrderItem.adAction.actionItem.adOpenMiniProgram != null
                        && adOrderItem.adAction.actionItem.adOpenMiniProgram.urlItem != null
                        && !TextUtils.isEmpty(adOrderItem.adAction.actionItem.adOpenMiniProgram.urlItem.url)
                        && !TextUtils.isEmpty(adOrderItem.adAction.actionItem.adOpenMiniProgram.appName);
            }
        }
        return false;
    }

    //小游戏广告
    public static boolean isMiniGame(AdOrderItem adOrderItem) {
        if (adOrderItem != null && adOrderItem.adAction != null) {
            // Unlike isMiniProgram, only the action type 104 is checked; the action item is not
            // inspected.
            return adOrderItem.adAction.actionType == 104;
        }
        return false;
    }

    public static AdDownloadItem getDownloadItem(AdInsideVideoItem adItem) {
        // Returns the download item whatever the actionType is, so it can be non-null for
        // non-download actions if the server filled it.
        return adItem != null && adItem.orderItem != null && adItem.orderItem.adAction != null
                && adItem.orderItem.adAction.actionItem != null ?
                adItem.orderItem.adAction.actionItem.adDownload : null;
    }

    public static boolean isFullScreenClickable(AdInsideVideoItem adItem) {
        return adItem != null && adItem.videoPoster != null && adItem.videoPoster.enableScreenClick;
    }

    /**
     * 根据oid和片头广告数量前n个前贴时长和
     */
    public static int getPrevAdDuration(List<AdVideoItemWrapper> adVideoItemWrapperList, int oid) {
        // Sums durations of the first oid wrappers, stopping early at the list end; e.g. durations
        // [15,30,10] with oid 2 give 45, and oid 5 gives 55.
        int time = 0;
        if (adVideoItemWrapperList == null) {
            return time;
        }

        //超过了直接返回当前时长
        for (int i = 0; i < oid && i < adVideoItemWrapperList.size(); i++) {
            AdVideoItemWrapper adVideoItemWrapper = adVideoItemWrapperList.get(i);
            // Null wrappers, wrappers without an ad, and ads without a videoItem add 0 instead of
            // stopping the sum.
            if (adVideoItemWrapper != null && adVideoItemWrapper.adItem != null){
                AdVideoItem adVideoItem = adVideoItemWrapper.adItem.videoItem;
                time += adVideoItem != null ? adVideoItem.duration : 0;
            }
        }
        return time;
    }

    /**
     * 获取到pos后的所有广告跳过时间
     */
    public static int getRemainAdSkipDuration(List<AdVideoItemWrapper> adVideoItemWrapperList, int pos) {
        int time = 0;
        if (adVideoItemWrapperList == null) {
            return time;
        }
        // A pos at or past the end returns 0; otherwise getSkipDuration is summed from pos through
        // the last wrapper.
        if (pos < adVideoItemWrapperList.size()) {
            //超过了直接返回当前时长
            for (int i = pos; i < adVideoItemWrapperList.size(); i++) {
                AdVideoItemWrapper adVideoItemWrapper = adVideoItemWrapperList.get(i);
                // Null wrappers or wrappers without an ad leave the running total unchanged.
                time = adVideoItemWrapper != null && adVideoItemWrapper.adItem != null ? time + getSkipDuration(adVideoItemWrapper.adItem) : time;
            }
        }
        return time;
    }

    /**
     * 获取剩余跳过时长
     */
    public static int getSkipDuration(AdInsideVideoItem adItem) {
        // Returns 0 when the long video info or the video url is missing, so only playable ads
        // with a server-set play duration can have a skip part.
        if (adItem == null || adItem.videoPoster == null || adItem.videoPoster.longVideoInfo == null
                || adItem.videoItem == null || TextUtils.isEmpty(adItem.videoItem.url)) {
            return 0;
        }
        int playDuration = adItem.videoPoster.longVideoInfo.playDuration;
        int videoDuration = adItem.videoItem.duration;
        // The skip part is what is left after the played part; e.g. playDuration 5 and duration 15
        // give 10, while playDuration 0 or 20 gives 0.
        return playDuration < videoDuration && playDuration > 0 ? videoDuration - playDuration : 0;
    }

    /**
     * 获取停播时间（有效）
     */
    public static int getPlayDuration(AdInsideVideoItem adItem) {
        // Uses the same guards as getSkipDuration, so for any item passing them getPlayDuration
        // plus getSkipDuration equals videoItem.duration.
        if (adItem == null || adItem.videoPoster == null ||
                adItem.videoPoster.longVideoInfo == null ||
                adItem.videoItem == null ||
                TextUtils.isEmpty(adItem.videoItem.url)) {
            return 0;
        }
        // 广告侧控制的播放时长
        int playDuration = adItem.videoPoster.longVideoInfo.playDuration;
        int videoDuration = adItem.videoItem.duration;
        // A playDuration inside (0, duration) is used as is; otherwise the full video length is
        // played, e.g. 5 of 15 gives 5, and 0 or 20 gives 15.
        return playDuration >= videoDuration || playDuration <= 0 ? videoDuration : playDuration;
    }

    private static int getAdSubType(AdInsideVideoItem adItem) {
        // A null item maps to sub type 0, so isWarnerVideo(null) is false.
        return adItem != null ? adItem.adSubType : 0;
    }

    public static boolean isWarnerVideo(AdInsideVideoItem adItem) {
        // Sub type 1 marks a warner video, matching the adSubType values set elsewhere in this
        // class.
        return getAdSubType(adItem) == 1;
    }

    /**
     * 是否是Vip
     */
    public static boolean isVip(AdInsideVideoRequest request) {
        // adVipState 2 is VIP on its own; state 3 counts only when the page play mode, the offline
        // video type and requestAdType all match (3, 3 and 1), with both info objects present.
        return request != null &&
                (request.adVipState == 2 ||
                        (request.adVipState == 3
                                && request.adOfflineInfo != null && request.adPageInfo != null
                                && request.adPageInfo.adPlayMode == 3
                                && request.adOfflineInfo.offlineVideoType == 3
                                && request.requestAdType == 1 ));
    }

    public static boolean isTrueView(AdInsideVideoItem adItem) {
        // Two ways to qualify: sub type 0 with a positive skip duration on the poster, or sub type
        // 4 regardless of the poster.
        return (adItem != null && ((adItem.adSubType == 0 && adItem.videoPoster != null && adItem.videoPoster.skipAdDuration > 0)
                || adItem.adSubType == 4));
    }

    private static String getAdId(AdInsideVideoItem adItem) {
        // Empty string when there is no extra report item; a present item may still return a null
        // adid.
        return adItem != null && adItem.extraReportItem != null ?
                adItem.extraReportItem.adid : "";
    }

    private static String getAdVid(AdInsideVideoItem adItem) {
        return adItem != null && adItem.videoItem != null ? adItem.videoItem.vid : "";
    }

    public static String getAdId(List<AdVideoItemWrapper> list, int oid) {
        // oid is used as the list index; Utils.get supplies the element used for the null check
        // before the ad id is read.
        AdVideoItemWrapper adVideoItemWrapper = Utils.get(list, oid);
        if (adVideoItemWrapper == null) {
            return "";
        }
        return getAdId(list.get(oid).adItem);
    }

    public static String getAdVid(List<AdVideoItemWrapper> list, int oid) {
        // Same lookup pattern as getAdId, returning an empty string when no wrapper is found at
        // index oid.
        AdVideoItemWrapper adVideoItemWrapper = Utils.get(list, oid);
        if (adVideoItemWrapper == null) {
            return "";
        }
        return getAdVid(list.get(oid).adItem);
    }

    /**
     * 构建点击上报信息
     */
    public static QAdReportBaseInfo makeInsidePlayClickReportInfo(AdInsideVideoItem adItem, String requestId,
                                QAdStandardClickReportInfo.ClickExtraInfo clickExtraInfo, boolean isOnForward, int oid, Map<String, String> viewOffsetInfo) {
        if (adItem == null) {
            return null;
        }
        // clickPos is 1 when the click came on the forward path and 2 otherwise.
        int clickPos = isOnForward ? 1 : 2;
        // The request id is encrypted before it is put into the click report.
        String encryRequestId = QADAdxEncryDataUtils.encryDataWithRequestId(requestId);
        return QAdStandardClickReportInfo.createClickReportInfo(adItem.orderItem, oid, clickPos, clickExtraInfo, encryRequestId, viewOffsetInfo);
    }

    public static QADCoreActionInfo makeCoreAction(AdInsideVideoItem adItem, String requestId,
                                                   AdAction adAction, int from, int reportActionType) {
        // Always returns a non-null info; when the item, its order or the order's action is
        // missing, the fields keep their defaults even if adAction was passed in.
        QADCoreActionInfo coreActionInfo = new QADCoreActionInfo();
        if (adItem != null && adItem.orderItem != null && adItem.orderItem.adAction != null) {

            // An explicitly passed action overrides the order's own action for the action fields
            // only; order-level data such as adType, orderId and the share item still come from
            // adItem.
            final AdAction cachedAction = adAction != null ? adAction : adItem.orderItem.adAction;
            coreActionInfo.adActionItem = cachedAction.actionItem;
            coreActionInfo.eAdActionType = cachedAction.actionType;
            coreActionInfo.pageType = cachedAction.pageType;
            coreActionInfo.adHalfPageItem = cachedAction.adHalfPageItem;
            coreActionInfo.adShareItem = adItem.shareItem;
            coreActionInfo.adType = adItem.orderItem.adType;
            coreActionInfo.oid = adItem.orderItem.orderId;
            // oid and adid both receive the orderId value.
            coreActionInfo.adid = adItem.orderItem.orderId;
            coreActionInfo.requestId = requestId;
            // parseType 1 on the action item means the action needs parsing first.
            coreActionInfo.isNeedParse = cachedAction.actionItem != null && cachedAction.actionItem.parseType == 1;
            coreActionInfo.effectReport = cachedAction.actionReport != null ? cachedAction.actionReport.effectReport : null;
            coreActionInfo.from = from;
            coreActionInfo.useOpenFailedAction = true;
            // The dialog is skipped only when parsing is needed and the source is a special
            // button; e.g. parseType 1 with from 5 gives false, while parseType 0 always gives
            // true.
            coreActionInfo.isNeedShowDialogWhenNeedParse = !coreActionInfo.isNeedParse
                    || !isSpecialButton(from, reportActionType);
            coreActionInfo.reportActionType = reportActionType;

            if (adItem.extraReportItem != null) {
                coreActionInfo.soid = adItem.extraReportItem.soid;
            }
            if (adItem.orderItem.adExperiment != null) {
                // The experiment map is assigned only when present, so the info's default value is
                // kept otherwise.
                coreActionInfo.adExperimentMap = adItem.orderItem.adExperiment;
            }

            if (adItem.orderItem.positionItem != null) {
                coreActionInfo.adPos = adItem.orderItem.positionItem.adSpace;
            }

            // maxViewItem is copied even when null, unlike soid and adPos which are set only when
            // their source exists.
            coreActionInfo.maxViewItem = adItem.maxViewItem;
        }
        return coreActionInfo;
    }

    /**
     * 特殊按钮
     */
    private static boolean isSpecialButton(int from, int reportActionType) {
        // from 5, or any report action type accepted by isActionButton, counts as a special
        // button.
        return from == 5 || isActionButton(reportActionType);
    }

    public static boolean isActionButton(int reportActionType) {
        // Exactly the three report action types 1025, 1026 and 1021 count as action buttons.
        return reportActionType == 1025
                || reportActionType == 1026
                || reportActionType == 1021;
    }

    public static boolean isDownloadable(QAdActionHandler actionHandler) {
        // Only the open-app and download handler types count as downloadable; subclasses of either
        // also match through instanceof.
        return actionHandler instanceof QAdOpenAppActionHandler || actionHandler instanceof QADDownloadActionHandler;
    }

    public static boolean isAppInstalled(Context context, AdOrderItem adOrderItem) {
        if (adOrderItem != null && adOrderItem.adAction != null) {
            AdAction adAction = adOrderItem.adAction;
            // Each action type checks a different installed-app condition; any type not listed, or
            // a listed type with missing fields, falls through to false.
            switch (adAction.actionType) {
                case 1:
                    if (adAction.actionItem != null && adAction.actionItem.adDownload != null
                            && !TextUtils.isEmpty(adAction.actionItem.adDownload.packageName)) {
                        // Download actions also pass the item's versionCode to the install check.
                        return com.tencent.qqlive.qadutils.Utils.isAppInstalled(context,
                                adAction.actionItem.adDownload.packageName, adAction.actionItem.adDownload.versionCode);
                    }
                    break;
                case 2:
                    if (adAction.actionItem != null && adAction.actionItem.adOpenApp != null
                            && !TextUtils.isEmpty(adAction.actionItem.adOpenApp.packageName)) {
                        // Open-app actions pass -1 as the version, unlike the download case.
                        return com.tencent.qqlive.qadutils.Utils.isAppInstalled(context,
                                adAction.actionItem.adOpenApp.packageName, -1);
                    }
                    break;
                case 3:
                    // Type 3 checks a fixed package name instead of one from the ad.
                    return com.tencent.qqlive.qadutils.Utils.isAppInstalled(context, "com.jingdong.app.mall", -1);
                case 4:
                    if (adAction.actionItem != null && adAction.actionItem.adOpenApp != null
                            && adAction.actionItem.adOpenApp.packageAction != null) {
                        // Type 4 uses isAppInstall with the package name and the package action
                        // url rather than a version, and its package name is not checked for
                        // emptiness first.
                        return com.tencent.qqlive.qadutils.Utils.isAppInstall(context,
                                adAction.actionItem.adOpenApp.packageName,
                                adAction.actionItem.adOpenApp.packageAction.url);
                    }
                    break;
                case 100:
                case 102:
                case 104:
                    // Types 100, 102 and 104 all depend only on whether the messaging app is
                    // installed.
                    return ProductFlavorHandler.isWeixinInstalled();
                default:
                    break;
            }
        }
        return false;
    }

    public static String getOrderId(List<AdVideoItemWrapper> list, int oid) {
        AdVideoItemWrapper adVideoItemWrapper = Utils.get(list, oid);
        // Any missing link returns an empty string; a present order may still return a null
        // orderId.
        if (adVideoItemWrapper == null || adVideoItemWrapper.adItem == null || adVideoItemWrapper.adItem.orderItem == null) {
            return "";
        }
        return adVideoItemWrapper.adItem.orderItem.orderId;
    }

    public static String getOrderId(AdInsideVideoItem adItem) {
        return adItem != null && adItem.orderItem != null ? adItem.orderItem.orderId : "";
    }

    public static String getOrderAdType(List<AdVideoItemWrapper> list, int oid ) {
        AdVideoItemWrapper adVideoItemWrapper = Utils.get(list, oid);
        if (adVideoItemWrapper == null || adVideoItemWrapper.adItem == null || adVideoItemWrapper.adItem.orderItem == null) {
            return "";
        }
        // The numeric adType is returned as text, e.g. 1 becomes "1", and "" when missing.
        return String.valueOf(adVideoItemWrapper.adItem.orderItem.adType);
    }

    public static String getSOrderId(List<AdVideoItemWrapper> list, int oid) {
        AdVideoItemWrapper adVideoItemWrapper = Utils.get(list, oid);
        // Unlike getAdId, a null soid is also turned into an empty string, so callers never get
        // null here.
        if (adVideoItemWrapper == null || adVideoItemWrapper.adItem == null
                || adVideoItemWrapper.adItem.extraReportItem == null || adVideoItemWrapper.adItem.extraReportItem.soid == null) {
            return "";
        }
        return adVideoItemWrapper.adItem.extraReportItem.soid;
    }

    /**
     * 语音广告
     */
    public static boolean isOralBroadcastAd(AdInsideVideoItem adItem) {
        // adType 5 marks the voice broadcast ad.
        return adItem != null && adItem.orderItem != null &&
                5 == adItem.orderItem.adType;
    }

    public static boolean isCurrentAdDownload(AdInsideVideoItem adItem, String apkName) {
        // The download package is compared for actionType 1 and the open-app package for
        // actionType 2, both ignoring case; a null or empty apkName never matches.
        if (adItem != null && adItem.orderItem != null && adItem.orderItem.adAction != null) {
            AdAction adAction = adItem.orderItem.adAction;
            if (adAction.actionType == 1 && adAction.actionItem != null && adAction.actionItem.adDownload != null) {
                String adPkgName = adAction.actionItem.adDownload.packageName;
                if (!TextUtils.isEmpty(apkName) && apkName.equalsIgnoreCase(adPkgName)) {
                    return true;
                }
            }
            if (adAction.actionType == 2
                    && adAction.actionItem != null && adAction.actionItem.adOpenApp != null &&
                    !TextUtils.isEmpty(adAction.actionItem.adOpenApp.packageName)) {
                String adPkgName = adAction.actionItem.adOpenApp.packageName;
                if (!TextUtils.isEmpty(apkName) && apkName.equalsIgnoreCase(adPkgName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 保存已经播放过的视频
     */
    public static void putWatchedVid(String vid) {
        // Empty vids are ignored, so storage only receives real ids.
        if (!TextUtils.isEmpty(vid)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("存储当前播放已缓存vid ")
                    .append(vid);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            // Vids and pids share one storage and are kept apart by the "VID" and "PID" type keys
            // used by the put and get helpers.
            PreVideoWatchedStorage.getInstance().putWatchedId(vid, "VID");
        }
    }

    /**
     * 保存已经播放过的pid
     */
    public static void putWatchedPid(String pid) {
        if (!TextUtils.isEmpty(pid)) {
            PreVideoWatchedStorage.getInstance().putWatchedId(pid, "PID");
        }
    }

    /**
     * 获取播放过的vid列表
     */
    @Nullable
    public static ArrayList<String> getWatchedVids() {
        // May return null, which isPlaySameVid treats as "not watched".
        return PreVideoWatchedStorage.getInstance().getWatchedIds("VID");
    }

    /**
     * 获取播放过的pid列表
     */
    @Nullable
    private static ArrayList<String> getWatchedPids() {
        return PreVideoWatchedStorage.getInstance().getWatchedIds("PID");
    }

    /**
     * 判断当前vid是否已经播放过
     */
    public static boolean isPlaySameVid(String vid) {
        ArrayList<String> watchedVids = getWatchedVids();
        // A null watched list means no vid has been recorded, so the answer is false.
        return watchedVids != null && watchedVids.contains(vid);
    }

    /**
     * 判断当前pid是否已经播放过
     */
    public static boolean isPlaySamePid(String pid) {
        ArrayList<String> watchedPids = getWatchedPids();
        // Same rule as isPlaySameVid, reading the "PID" list instead.
        return watchedPids != null && watchedPids.contains(pid);
    }

    /**
     * 获取当前播放的时间
     */
    public static int getPlayedDuration(List<AdVideoItemWrapper> list, int oid) {
        int duration = 0;
        // oid below 1 means nothing has played yet, so the duration is 0.
        if (oid < 1) {
            return duration;
        }
        // Sums the first oid ads like getPrevAdDuration, but fetches each item through Utils.get,
        // skipping entries it does not return and entries without a videoItem.
        for (int i = 0; i < oid; i++) {
            AdVideoItemWrapper adVideoItemWrapper = Utils.get(list, i);
            if (adVideoItemWrapper == null || adVideoItemWrapper.adItem == null ||
                    adVideoItemWrapper.adItem.videoItem == null) {
                continue;
            }
            duration += adVideoItemWrapper.adItem.videoItem.duration;
        }
        return duration;
    }

    /**
     * 获取对应oid的广告时长
     */
    public static int getOidDuration(List<AdVideoItemWrapper> list, int oid) {
        if (list == null) {
            return 0;
        }
        // oid is the list index of the ad; a missing wrapper, ad or videoItem gives 0.
        AdVideoItemWrapper adVideoItemWrapper = Utils.get(list, oid);
        return adVideoItemWrapper != null && adVideoItemWrapper.adItem != null && adVideoItemWrapper.adItem.videoItem != null ?
                adVideoItemWrapper.adItem.videoItem.duration : 0;
    }

    /**
     * 读取operationReportMap
     */
    public static Map<String, String> getOperationReportMap(AdInsideVideoItem adItem) {
        // May return null, both when data is missing and when the map itself was never filled.
        return adItem != null && adItem.extraReportItem != null ? adItem.extraReportItem.operationReportMap : null;
    }

    /**
     * 获取所有广告时长
     */
    public static int getAllDuration(List<AdVideoItemWrapper> list) {
        int duration = 0;
        // An empty or null list gives 0; null entries and entries without a videoItem add nothing
        // to the sum.
        if (list == null || list.size() == 0) {
            return duration;
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i) == null || list.get(i).adItem == null || list.get(i).adItem.videoItem == null) {
                continue;
            }
            duration += list.get(i).adItem.videoItem.duration;
        }
        return duration;
    }

    public static int getAllDuration(AdVideoItemWrapper[] wrappers){
        int duration = 0;
        // Array version of the list sum with the same skip rules, e.g. durations [15, null, 30]
        // give 45.
        if (wrappers == null) {
            return duration;
        }
        for (int i = 0, size = wrappers.length; i < size; i++) {
            if (wrappers[i] == null || wrappers[i].adItem == null || wrappers[i].adItem.videoItem == null) {
                continue;
            }
            duration += wrappers[i].adItem.videoItem.duration;
        }
        return duration;
    }

    public static int getFreeFlowType(AdInsideVideoRequest request) {
        return request != null && request.freeFlowItem != null ? request.freeFlowItem.flowType : 0;
    }

    public static void printRequest (AdInsideVideoRequest request) {
        // Only builds the log in debug builds; nested structs are serialised with Gson, and absent
        // ones are left out of the output.
        if (request != null && QADUtilsConfig.isDebug()) {
            Gson converter = new Gson();
            StringBuilder builder = new StringBuilder();
            builder.append("pre ad request = {")
                    .append("requestAdType:")
                    .append(request.requestAdType)
                    .append(",")
                    .append("adVipState:")
                    .append(request.adVipState)
                    .append(",");

            if (request.freeFlowItem != null) {
                builder.append("freeFlowItem:")
                        .append(converter.toJson(request.freeFlowItem))
                        .append(",");
            }
            if (request.adPageInfo != null) {
                builder.append("adPageInfo:")
                        .append(converter.toJson(request.adPageInfo));
            }

            builder.append("}");
            QAdLog.d(TAG, builder.toString() );
        }
    }

    /**
     * 获取按钮的行为
     */
    public static AdAction getButtonAction (AdInsideVideoItem adItem) {
        // The button may carry its own action, separate from the poster's order action returned by
        // getPosterAction.
        return adItem != null && adItem.videoPoster != null ? adItem.videoPoster.buttonAction : null;
    }

    /**
     * 获取海报的行为
     */
    public static AdAction getPosterAction (AdInsideVideoItem adItem) {
        return adItem != null && adItem.orderItem != null ? adItem.orderItem.adAction : null;
    }

    public static boolean isAllAdVideoCached(AdVideoItemWrapper[] adVideoItemWrappers) {
        // A null or empty array counts as not cached, so true means at least one wrapper exists
        // and every wrapper has isCache set.
        if (adVideoItemWrappers == null || adVideoItemWrappers.length == 0) {
            return false;
        }
        for (AdVideoItemWrapper item : adVideoItemWrappers) {
            if (!item.isCache) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取离线视频类型
     */
    public static int getOfflineType(AdInsideVideoRequest request) {
        // Returns 0 when the request or its offline info is missing.
        return request != null && request.adOfflineInfo != null ? request.adOfflineInfo.offlineVideoType : 0;
    }

    public static boolean isFloatFormAd (AdInsideVideoItem adItem) {
        // A float form ad needs both bannerType 2 and form data.
        return adItem != null && adItem.formInfo != null && adItem.bannerType == BANNER_TYPE_FLOAT_FORM;
    }

    public static boolean isDownloadGuideAd (AdInsideVideoItem adItem) {
        // A download guide ad needs both bannerType 1 and link info.
        return adItem != null && adItem.linkInfo != null && adItem.bannerType == BANNER_TYPE_DOWNLOAD_GUIDE;
    }

    public static boolean isOrderTimeVaild(AdInsideVideoItem adItem) {
        if (adItem != null) {
           // No time ranges means the order has no time limit and is always valid.
           if (adItem.timeRange == null) {
               return true;
           }
           // Ranges are compared in seconds, so the clock is converted from milliseconds.
           long systemTime = System.currentTimeMillis() / 1000;
           for (AdTimeRange timeRange : adItem.timeRange) {
               // Each range is half-open: at second timeBegin the order is valid, at second
               // timeEnd it is not; an empty list never enters the loop and so returns false.
               if (systemTime >= timeRange.timeBegin && systemTime < timeRange.timeEnd) {
                   QAdLog.d(TAG, "time is inRange");
                   return true;
               }
               QAdLog.d(TAG, "time is not inRange");
           }
        }
        return false;
    }

    public static boolean isOrderExpire(AdInsideVideoItem adItem) {
        if (adItem != null) {
            // No time ranges means the order never expires, matching isOrderTimeVaild's treatment
            // of null.
            if (adItem.timeRange == null) {
                return false;
            }
            long systemTime = System.currentTimeMillis() / 1000;
            if (adItem.timeRange != null && adItem.timeRange.size() > 0) {
                // Only the last range is checked, so the result depends on the list order; an
                // empty list returns false.
                AdTimeRange lastTimeRange = adItem.timeRange.get(adItem.timeRange.size() - 1);
                // Strictly greater, so at exactly timeEnd the order is neither expired here nor
                // valid in isOrderTimeVaild.
                if (systemTime > lastTimeRange.timeEnd) {
                    QAdLog.d(TAG, "time is expire");
                    return true;
                } else {
                    return false;
                }
            }

        }
        return false;
    }

    public static boolean needReportFinalDp3(int adReportIconType) {
        // Only icon type 1 needs the final dp3 report.
        return adReportIconType == 1;
    }
}
