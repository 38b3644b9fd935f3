/*
 * Keeps one serialized anchor-ad response per vid on disk and manages the media it points to.
 * saveCache writes a response and, only once the write succeeds, records its vid and cid in
 * AnchorStorage; AnchorOrderManager later reads those parameters to request stale entries again.
 * getOfflineAnchorCache reads a stored response back and narrows it to ad types 11 and 14.
 * fetchAnchorFodder decodes the first template of each type 11 or type 7 item and starts
 * downloading its corner resource, sending start, success and fail reports. The synchronized
 * static methods share the class lock, so saving, removing, offline reads and download setup never
 * interleave with each other.
 */
package com.tencent.qqlive.mediaad.cache.anchor;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.common.AdGrayConfigManager;
import com.tencent.qqlive.mediaad.cache.ModelCachePath;
import com.tencent.qqlive.mediaad.manager.QAdAnchorRichMediaManager;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdCornerResourceInfo;
import com.tencent.qqlive.ona.protocol.jce.AdInSideExtraReportItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorResponse;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideNormalCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadconfig.util.QADSyncFileUtil;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.qadview.qadimageview.QAdFileFetcher;
import com.tencent.qqlive.report.anchor_ad.dp3.QAdAnchorDp3Helper;
import com.tencent.qqlive.report.mta.QAdBaseMTAReport;

import java.io.File;
import java.util.ArrayList;

public class AnchorCache {
    private static final String TAG = "[QAd][Anchor]AnchorCache";

    // 存储
    public static synchronized void saveCache(String vid, String cid, AdInsideAnchorResponse response) {

        // Returns without writing when vid is empty or response is null; cid is not checked and is
        // stored as given. If writeCache fails, AnchorStorage keeps whatever parameters it already
        // held for this vid.
        if (TextUtils.isEmpty(vid) || response == null)
            return;

        String filePath = ModelCachePath.getAnchorCacheFile(vid);
        boolean ret = QADSyncFileUtil.writeCache(response, filePath);

        if (ret) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("saveCache, vid=").append(vid).append("; cid=").append(cid);
            String log = stringBuilder.toString();
            QAdLog.i(TAG, log);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            // AnchorOrderManager.updateAnchorAdInfo looks these parameters up by vid to repeat the
            // request with the same cid once the file grows stale.
            AnchorRequestParams requestParams = new AnchorRequestParams(vid, cid);
            AnchorStorage.put(vid, requestParams); // 缓存素材文件更新后才更新请求参数（vid和cid）
        }
    }

    // 清除
    public static synchronized void removeCache(String vid) {
        // An empty vid does nothing. When no file exists, nothing is touched, so parameters left
        // in AnchorStorage for that vid stay. When the file exists, the parameters are removed
        // whatever delete returns.
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        File file = new File(ModelCachePath.getAnchorCacheFile(vid));
        if (file.exists()) {
            file.delete();
            AnchorStorage.remove(vid);

            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("delete file, path=").append(file.getAbsolutePath());
            QAdLog.i(TAG, stringBuilder.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
        }
    }

    // 判断是否存在
    public static boolean cacheExist(String vid) {
        // Not synchronized, so it can run while saveCache or removeCache holds the lock; it only
        // checks that the file is present, not that it parses.
        String anchorAdFile = ModelCachePath.getAnchorCacheFile(vid);
        return QADUtil.isFileExist(anchorAdFile);
    }

    // 获取锚点offline缓存
    public static synchronized AdInsideAnchorResponse getOfflineAnchorCache(String vid) {
        // getRawCache returns null when the file is missing or unreadable, so that case and an
        // empty item list both yield null.
        AdInsideAnchorResponse response = getRawCache(vid);
        if (response == null || QADUtil.isEmpty(response.anchorItemList)) {
            return null;
        }

        ArrayList<AdAnchorItem> anchorItemList = new ArrayList<>();
        for (AdAnchorItem anchorItem: response.anchorItemList) {
            // For example, a stored list of types 11, 7, null and 14 becomes 11 and 14; a list
            // holding neither type makes the method return null.
            if (anchorItem != null && (anchorItem.adType == 11 || anchorItem.adType == 14)) {
                anchorItemList.add(anchorItem);
            }
        }

        if (QADUtil.isEmpty(anchorItemList)) {
            return null;
        }

        // Only the freshly parsed object is changed, never the file. The returned copy always
        // carries errCode 0 and an empty adCookie, whatever was stored.
        response.anchorItemList = anchorItemList;
        response.errCode = 0;
        response.adCookie = "";
        return response;
    }

    // 检测缓存目录，更新缓存
    public static void updateAnchorCache() {
        // Does nothing unless enableRequestNewSdk(1) returns true.
        if (!AdGrayConfigManager.shareInstance().enableRequestNewSdk(1)) {
            return;
        }

        // Both steps run on an IO thread in this order: expired and over-limit files are deleted
        // first, so updateAnchorAdInfo only requests again the vids whose files survived pruning.
        QAdThreadManager.INSTANCE.execIo(new Runnable() {
            @Override
            public void run() {
                AnchorOrderManager.updateCacheFiles();
                AnchorOrderManager.updateAnchorAdInfo();
            }
        });
    }

    // 获取素材
    public static void fetchAnchorFodder(AdInsideAnchorResponse response, QAdRequestInfo adRequestInfo) {
        // A null response or an empty list only logs a warning. Items are skipped when null, when
        // they have no templates, or when adType is neither 11 nor 7. adRequestInfo is only passed
        // on to reports and may be null, as AnchorRequestMaker passes it.
        if (response != null && !QADUtil.isEmpty(response.anchorItemList)) {

            for (AdAnchorItem anchorItem : response.anchorItemList) {
                if (anchorItem == null)
                    continue;

                if (QADUtil.isEmpty(anchorItem.templetItemList)) {
                    continue;
                }

                if (anchorItem.adType != 11 && anchorItem.adType != 7) {
                    continue;
                }

                AdTempletItem templetItem = anchorItem.templetItemList.get(0);
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                        .append("fetchAnchorFodder, adType = ").append(anchorItem.adType);
                QAdLog.i(TAG, stringBuilder.toString());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                // adType 11 goes to the super-corner handler, which needs viewType 5, and adType 7
                // goes to the normal-corner handler, which needs viewType 6; the filter above
                // means the default branch is never taken.
                switch (anchorItem.adType) {
                    case 11:
                        QAdLog.i(TAG, "handlerFetchSuperCornerFodder");
                        handlerFetchSuperCornerFodder(templetItem, anchorItem, adRequestInfo);
                        break;

                    case 7:
                        QAdLog.i(TAG, "handlerFetchCornerFodder");
                        handlerFetchCornerFodder(templetItem, anchorItem, adRequestInfo);
                        break;

                    default:
                        break;
                }
            }
        } else {
            QAdLog.w(TAG, "fetchAnchorFodder fail: response is null");
        }
    }

    private static void downloadInteractAd(AdAnchorItem adAnchorItem) {
        QAdAnchorRichMediaManager manager = new QAdAnchorRichMediaManager();
        manager.downloadRichMediaFodder(adAnchorItem);
    }

    /**
     * Parses into a new object and returns null when readCache reports failure, so a partly filled
     * object is never handed out.
     */
    private static AdInsideAnchorResponse getRawCache(String vid) {
        AdInsideAnchorResponse response = new AdInsideAnchorResponse();
        boolean ret = QADSyncFileUtil.readCache(response, ModelCachePath.getAnchorCacheFile(vid));
        return !ret ? null : response;
    }

    private static void handlerFetchSuperCornerFodder(AdTempletItem templetItem, AdAnchorItem anchorItem, QAdRequestInfo adRequestInfo) {
        // Any template whose viewType is not 5, or whose bytes do not decode into
        // AdInsideCornerItem, ends the method with no download and no report.
        if (templetItem == null || anchorItem == null || templetItem.viewType != 5) {
            return;
        }

        AdInsideCornerItem adInsideCornerItem = Utils.<AdInsideCornerItem>bytesToJce(templetItem.data, new AdInsideCornerItem());
        if (adInsideCornerItem == null) {
            return;
        }

        QAdLog.d(TAG, "[WSJ] handlerFetchSuperCornerFodder");
        // The fetch-fodder report is sent even when cacheFodder returns early because the
        // resource, url or md5 is missing.
        cacheFodder(adInsideCornerItem.resourceInfo, adRequestInfo, adInsideCornerItem.orderItem);
        doFetchFoddlerDp3Report(anchorItem, adInsideCornerItem.extraReportItem, adInsideCornerItem.orderItem, adRequestInfo);
    }

    private static void handlerFetchCornerFodder(AdTempletItem templetItem, AdAnchorItem anchorItem, QAdRequestInfo adRequestInfo) {
        // Same flow as the super-corner handler, but for viewType 6 decoded as
        // AdInsideNormalCornerItem.
        if (templetItem == null || anchorItem == null || templetItem.viewType != 6) {
            return;
        }

        AdInsideNormalCornerItem cornerItem = Utils.<AdInsideNormalCornerItem>bytesToJce(templetItem.data, new AdInsideNormalCornerItem());
        if (cornerItem == null) {
            return;
        }

        QAdLog.d(TAG, "handlerFetchCornerFodder");
        cacheFodder(cornerItem.resourceInfo, adRequestInfo, cornerItem.orderItem);
        doFetchFoddlerDp3Report(anchorItem, cornerItem.extraReportItem, cornerItem.orderItem, adRequestInfo);
    }
    private static void doFetchFoddlerDp3Report(AdAnchorItem anchorItem, AdInSideExtraReportItem reportItem, AdOrderItem orderItem, QAdRequestInfo adRequestInfo) {
        QAdAnchorDp3Helper.doAnchorFetchFodderDp3Report(anchorItem, orderItem, reportItem, adRequestInfo);
    }

    private static synchronized void cacheFodder(AdCornerResourceInfo resourceInfo, final QAdRequestInfo adRequestInfo, final AdOrderItem adOrderItem) {
        // A null resourceInfo, url or md5 stops before any report. The start report is sent before
        // resourceType is examined, so a type other than 1 or 2 gets a start report with no
        // success or fail report after it.
        if (resourceInfo == null) {
            QAdLog.w(TAG, "fetchAnchorFodder fail: resourceInfo is null");
            return;
        }

        final int resourceType = resourceInfo.type;
        final String url = resourceInfo.url;
        final String md5 = resourceInfo.md5;
        QAdFileFetcher qAdFileFetcher = new QAdFileFetcher();
        if (url == null || md5 == null) {
            QAdLog.w(TAG, "[RESPONSE]fetchFodder fail, url or md5 or mQAdFileFetcher is empty");
            return;
        }
        QAdBaseMTAReport.doResourceDownloadStartReport(adRequestInfo, adOrderItem, url, resourceType);
        // The listener captures the request info, order item, url and type. A success report is
        // sent only when the callback's isSuccess is true, while every failure sends a fail report
        // with the fetcher's ret code. In the image callback the reported url is that callback's
        // own url argument.
        qAdFileFetcher.setFileFetcherListenner(new QAdFileFetcher.FileFetcherListener() {
            @Override
            public void onFetchFileSuccessed(File file, String urlStr, boolean isSuccess) {
                QAdLog.i(TAG, "[RESPONSE]cacheFodder: fetchFodder file success");
                if (isSuccess) {
                    QAdBaseMTAReport.doResourceDownloadSuccessReport(adRequestInfo, adOrderItem, url, resourceType);
                }
            }

            @Override
            public void onFetchImgSuccessed(Bitmap bitmap, String path, String url, boolean isSuccess) {
                QAdLog.i(TAG, "[RESPONSE]cacheFodder: fetchFodder img success");
                if (isSuccess) {
                    QAdBaseMTAReport.doResourceDownloadSuccessReport(adRequestInfo, adOrderItem, url, resourceType);
                }
            }

            @Override
            public void onFetchFailed(int ret, String message, int code, String detail, String url) {
                QAdLog.i(TAG, "[RESPONSE]fetchFodder fodder fail");
                QAdBaseMTAReport.doResourceDownloadFailReport(adRequestInfo, adOrderItem, url, resourceType, ret);
            }
        });

        // Type 2 is fetched as an image and type 1 as a plain file, both passing the md5 to the
        // fetcher.
        if (resourceType == 2) {
            qAdFileFetcher.fetchImg(url, md5);
        } else if (resourceType == 1) {
            qAdFileFetcher.fetchFile(url, md5);
        } else {
            QAdLog.i(TAG, "[RESPONSE]fetchFodder fail, resourceType is wrong");
        }
    }
}
