/*
 * Prepares rich media ad material. downloadRichMediaFodder pre-fetches the zip package of an
 * interactive anchor ad when it is not cached. createRichMediaAd resolves a local index path for a
 * zip or web URL through QAdRichMediaCache. loadRichAdUrl fetches page content with LoadUrlTask.
 * Results reach OnRichMediaAdDownloadListener, whose callbacks cover path success, path failure
 * and loaded content.
 */
package com.tencent.qqlive.mediaad.manager;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.cache.QAdRichMediaCache;
import com.tencent.qqlive.mediaad.cache.QAdRichMediaDownloadManager;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideInteractVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdRichMediaItem;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdAnchorDataHelper;

/**
 * 富媒体广告素材的缓存和处理逻辑
 */
public class QAdAnchorRichMediaManager {

    public static final String TAG = "QAdAnchorRichMediaManager";

    public void downloadRichMediaFodder(AdAnchorItem adItemArray) {
        QAdLog.d(TAG, "downloadRichMediaFodder");
        if (adItemArray == null) {
            QAdLog.e(TAG, "downloadRichMediaFodder adItemArray is null!");
            return;
        }

        // Non-interactive items stop here. For interactive items, only the first template item is
        // decoded below.
        if(!QAdAnchorDataHelper.isInteractMid(adItemArray)){
            QAdLog.e(TAG, "downloadRichMediaFodder is not interactAd");
            return;
        }

        AdInsideInteractVideoItem interactItem = QAdAnchorDataHelper.handleAdInteractVideoResponse(adItemArray.templetItemList.get(0));
        if (interactItem == null || interactItem.richMediaItem == null) {
            return;
        }
        // An invalid item or an empty zip URL returns silently, with no log and no callback.
        if (interactItem.richMediaItem.isValid == false) {
            return;
        }
        String zipMediaUrl = interactItem.richMediaItem.richMediaZip;
        if (TextUtils.isEmpty(zipMediaUrl)) {
            return;
        }
        StringBuilder log = StringOptimizer.obtainStringBuilder()
                .append("downloadRichMediaFodder --> Begin download richMediaZip : path = ")
                .append(zipMediaUrl);
        StringOptimizer.recycleStringBuilder(log);

        QAdLog.d(TAG, log.toString());

        // A cached zip is not downloaded again. This method reports no result, so any outcome
        // comes only through the download manager.
        if (!QAdRichMediaCache.isInCache(zipMediaUrl)) {
            // 没有缓存则下载
            QAdRichMediaDownloadManager.get().loadRichMedia(zipMediaUrl);
        }
    }


    /**
     * 创建富媒体广告
     * @param richMediaItem 富媒体数据
     * @param needReload 是否需要重新加载
     * @param listener 消息回调
     */
    public void createRichMediaAd(AdRichMediaItem richMediaItem, boolean needReload, final OnRichMediaAdDownloadListener listener) {
        QAdLog.d(TAG, "loadRichMediaAd");
        if(richMediaItem == null){
            return;
        }

        boolean isZipFailedSkipAd = richMediaItem.zipFailedSkipAd;
         // The zip link wins when both are set. Type 2 marks a zip package and type 1 a web page
         // for generateIndexFilePath; for example, an item with both links resolves only the zip.
         if(!TextUtils.isEmpty(richMediaItem.richMediaZip)){
            // 优先在压缩包链接方式下载
             processRichMediaAd(richMediaItem.richMediaZip,2,richMediaItem.richMediaParams,needReload,isZipFailedSkipAd,listener);
         }else if(!TextUtils.isEmpty(richMediaItem.richMediaUrl)) {
            // 网页下载方式
             processRichMediaAd(richMediaItem.richMediaUrl,1,richMediaItem.richMediaParams,needReload,isZipFailedSkipAd,listener);
         }else {
             // When both links are empty, the failure callback fires synchronously instead of
             // through the cache callback.
             QAdLog.e(TAG, "handleRichMediaData --> failed, rich media url and media zip url both empty!");
             if (listener != null) {
                 listener.onGetRichMediaUrlFailed();
             }
         }
    }

    private void processRichMediaAd(String richMediaUri, int urlType, String richMediaParams, boolean needReload, boolean isZipFailedSkipAd, final OnRichMediaAdDownloadListener listener){

        StringBuilder log = StringOptimizer.obtainStringBuilder()
                .append("processRichMediaAd --> RichMediaUri = ")
                .append(richMediaUri)
                .append(" , uriType = ")
                .append(urlType)
                .append(" , richParams = ")
                .append(richMediaParams)
                .append(" , isZipFailedSkipAd = ")
                .append(isZipFailedSkipAd);
        StringOptimizer.recycleStringBuilder(log);

        QAdLog.d(TAG, log.toString());

        // Forwards each cache result to the listener with a null check, and passes needReload
        // through unchanged.
        QAdRichMediaCache.generateIndexFilePath(richMediaUri, urlType, new QAdRichMediaCache.GenerateIndexCallBack() {
            @Override
            public void onGetRichMediaUrlSucceed(String path) {
                if (listener != null) {
                    listener.onGetRichMediaUrlSucceed(path);
                }
            }


            @Override
            public void onGetRichMediaUrlFailed() {
                if (listener != null) {
                    listener.onGetRichMediaUrlFailed();
                }
            }
        }, needReload);
    }

    /**
     * 加载链接内容
     * @param context 上下文
     * @param richMediaUri 要加载的链接
     * @param listener 消息回调
     */
    public void loadRichAdUrl(Context context,String richMediaUri,final OnRichMediaAdDownloadListener listener){

        StringBuilder log = StringOptimizer.obtainStringBuilder()
                .append("loadRichAdUrl: ")
                .append(richMediaUri);
        StringOptimizer.recycleStringBuilder(log);

        QAdLog.d(TAG, log.toString());
        // Starts a new task on every call; the content arrives later through onLoadUrlSuccess on
        // the main thread.
        new LoadUrlTask(context, listener).execute(richMediaUri);
    }


    /**
     * Implemented by callers. The first two methods answer createRichMediaAd and the third answers
     * loadRichAdUrl.
     */
    public interface OnRichMediaAdDownloadListener {
        void onGetRichMediaUrlSucceed(String path);
        void onGetRichMediaUrlFailed();
        void onLoadUrlSuccess(String baseUrl, String content);
    }

}
