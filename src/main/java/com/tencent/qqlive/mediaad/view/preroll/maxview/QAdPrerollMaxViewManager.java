/*
 * Pre-downloads MaxView ad videos so they are cached before playback needs them. preload waits a
 * configured delay and checks the enable switch, then doPreload sends the ad request. On success
 * the response is handled on a worker thread. There the cache is updated with the current vids,
 * and then, on Wi-Fi only, each vid is downloaded once. Vids already cached are skipped. The
 * response URL is used when present, and a single batched vMind query covers the rest. Each
 * outcome of the request and of each file fetch goes to QAdMaxViewReport. A lazily created
 * singleton also holds a MaxView-showing flag for callers.
 */
package com.tencent.qqlive.mediaad.view.preroll.maxview;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qqlive.mediaad.cache.QAdVideoCache;
import com.tencent.qqlive.mediaad.model.QAdPrerollModel;
import com.tencent.qqlive.mediaad.view.preroll.offline.QAdPrerollOfflineManager;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;
import com.tencent.qqlive.ona.protocol.jce.AdVideoItem;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdVidUrlInfo;
import com.tencent.qqlive.qadview.qadimageview.QAdFileFetcher;
import com.tencent.qqlive.report.video_ad.QAdMaxViewReport;
import com.tencent.qqlive.util.AppInfoProvider;
import com.tencent.qqlive.util.QAdInsideConfigHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QAdPrerollMaxViewManager {

    private static final String TAG = QAdPrerollMaxViewManager.class.getSimpleName();

    private static QAdPrerollMaxViewManager mInstance = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static QAdPrerollMaxViewManager getInstance() {
        if (mInstance == null) {
            mInstance = new QAdPrerollMaxViewManager();
        }
        return mInstance;
    }

    private QAdPrerollMaxViewManager() {
    }

    //延迟一段时间之后，一次性下载vid对应的视频文件
    public void preload(final AppInfoProvider appInfoProvider) {
        QAdLog.i(TAG, "[MaxView] preload start");
        //缓冲延迟时间
        int delayDuration = QAdInsideConfigHelper.getMaxViewPreloadDelayDuration();

        QAdThreadManager.INSTANCE.execOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                // The enable switch is read when the delayed task runs, not when it is scheduled,
                // so a config change during the delay still takes effect.
                if (!QAdInsideConfigHelper.isEnableMaxViewPreload()) {
                    QAdLog.w(TAG, "[MaxView] config is not enable");
                    return;
                }

                doPreload(appInfoProvider);
            }
        }, delayDuration * 1000);
    }

    private void doPreload(AppInfoProvider appInfoProvider) {
        QAdLog.d(TAG, "[MaxView] doPreload");
        //上报开始预下载
        QAdMaxViewReport.doPreloadStartReport();

        AdInsideVideoRequest request = QAdPrerollMaxViewHelper.makeAdInsideVideoRequest(appInfoProvider);
        QAdPrerollModel adPrerollModel = new QAdPrerollModel(
                new QAdPrerollModel.OnModelLoadFinishCallback() {

                    @Override
                    public void onLoadFinish(int errorCode, boolean success, final AdInsideVideoResponse response) {
                        QAdLog.i(TAG, "[MaxView] onLoadFinish");
                        // Success needs a zero transport code, a non-null response and a zero
                        // server errCode. Each failure reports a different first argument: 1 with
                        // the transport code, 3 with -1 for a null response, or 2 with the server
                        // errCode.
                        if (errorCode == 0 && response != null && response.errCode == 0) {
                            QAdThreadManager.INSTANCE.execTask(new Runnable() {
                                @Override
                                public void run() {
                                    // Parsing and downloading run off the callback thread. They
                                    // are serialized against any other code that synchronizes on
                                    // QAdPrerollOfflineManager.class.
                                    synchronized (QAdPrerollOfflineManager.class) {
                                        doPreloadVideo(response);
                                    }
                                }
                            });
                            //上报预下载完成
                            QAdMaxViewReport.doPreloadSuccessReport();
                        } else if (errorCode == 0) {
                            //上报 预下载失败
                            if (response == null) {
                                QAdMaxViewReport.doPreloadFailReport(3, -1);
                            } else {
                                QAdMaxViewReport.doPreloadFailReport(2, response.errCode);
                            }
                        } else{
                            QAdMaxViewReport.doPreloadFailReport(1, errorCode);
                        }
                    }
                }, false);

        adPrerollModel.doRequest(request);
    }

    private void doPreloadVideo(AdInsideVideoResponse response) {
        if (response == null) {
            QAdLog.w(TAG, "[MaxView] doPreloadVideo, response is null");
            return;
        }

        ArrayList<AdInsideVideoItem> maxViewItems =
                QAdPrerollMaxViewHelper.convertResponse(response.videoAdItemList);

        if (maxViewItems == null) {
            QAdLog.w(TAG, "[MaxView] doPreloadVideo, maxViewItems is null");
            return;
        }

        //更新缓存cache
        updateCacheFiles(maxViewItems);
        //判断wifi开启，然后开启下载视频
        downloadFile(maxViewItems);

    }

    /**
     * The same definition is used both to check the cache in filterDownloadedItem and to name and
     * fetch files, so the two stay aligned only while they share this constant.
     */
    public static final String DEFN_DEFAULT = "fhd";
    /**
     * Without Wi-Fi, nothing is downloaded and a failure report with reason 1 is sent instead.
     */
    private void downloadFile(final ArrayList<AdInsideVideoItem> videoItemWrappers) {
        QAdLog.d(TAG, "[MaxView] downloadFile");
        if (AdCoreSystemUtil.isWifiConnected()) {
            //当前在主线程，那么把网络请求为的代码放入子线程
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                QAdThreadManager.INSTANCE.execTask(new Runnable() {
                    @Override
                    public void run() {
                        download(videoItemWrappers);
                    }
                });
            } else{
                download(videoItemWrappers);
            }
        } else {
            QAdLog.d(TAG, "[MaxView] is not WifiConnected");
            //上报下载文件失败，原因是没有wifi网络
            QAdMaxViewReport.doPreloadVideoFailReport(1);
        }
    }

    /**
     * Builds the pending vids in three stages. First it collects the distinct valid vids. Then it
     * drops the ones already cached. Then it fetches the ones whose item carries a URL, and
     * finally it resolves the rest through one vMind request.
     */
    private void download(ArrayList<AdInsideVideoItem> response) {
        QAdLog.d(TAG, "[MaxView] download");
        if (response == null) {
            QAdLog.d(TAG, "response is null");
            return;
        }
        ArrayList<String> vids = new ArrayList<>();
        for (AdInsideVideoItem videoItem : response) {
            if (QAdPrerollMaxViewHelper.isOrderValid(videoItem)) {
                String vid = videoItem.videoItem.vid;
                if (!vids.contains(vid)) {
                    vids.add(vid);
                }
            }
        }
        if (QADUtil.isEmpty(vids)) {
            QAdLog.d(TAG, "[MaxView] download, vids is empty, return.");
            return;
        }

        // This mutates vids in place. After this point the list holds only vids that still need a
        // file.
        filterDownloadedItem(vids);
        if (QADUtil.isEmpty(vids)) {
            QAdLog.d(TAG, "[MaxView] download, after filterDownloadedItem, vids is empty, return.");
            return;
        }
        QAdLog.d(TAG, "[MaxView] download, filterDownloadedItem result: " + vids);

        //插叙的缺省为fhd的视频清晰度
        final String defn = DEFN_DEFAULT;
        for (AdInsideVideoItem videoItem : response) {
            //有些原始的广告返回可能会为null，这里要注意判断
            if (videoItem == null || videoItem.videoItem == null) {
                continue;
            }

            final AdVideoItem adVideoItem = videoItem.videoItem;
            final String url = adVideoItem.url;
            if (!TextUtils.isEmpty(url)) {
                if (vids.contains(adVideoItem.vid)) {
                    fetchFodder(adVideoItem.vid, defn, url, adVideoItem.md5);
                    //移除，有些vid的清晰度不一样，但它的原始广告item一样，放置重复请求
                    vids.remove(adVideoItem.vid);
                    QAdLog.d(TAG, "[MaxView] fetchFodder1, vid:" + adVideoItem.vid +
                            ", defn:" + defn + ", url:" + adVideoItem.url +
                            ", md5:" + adVideoItem.md5);
                }
            }
        }

        // 如果各式中没有url，移除已经拿到url的vid，重新请求v-mind
        if (QADUtil.isEmpty(vids)) {
            QAdLog.d(TAG, "[MaxView] download, videoItem urls is not empty, not need request v mind, return.");
            return;
        }

        //一次网络拉所有没有的地址
        ArrayList<QAdVidUrlInfo.Video> videos = getvMind(TextUtils.join("|", vids), defn);
        //如果下载失败，由于是提前下载的，如果是主动请求的vmind、下载文件失败则不做处理，等之后逻辑继续走
        if (QADUtil.isEmpty(videos)) {
            QAdLog.d(TAG, "[MaxView] download, videos is empty, return.");
            return;
        }

        for (QAdVidUrlInfo.Video video : videos) {
            if (video != null) {
                fetchFodder(video.vid, defn, video.url, video.md5);
                QAdLog.d(TAG, "[MaxView] fetchFodder2, vid:" + video.vid +
                        ", defn:" + defn + ", url:" + video.url +
                        ", md5:" + video.md5);
            }
        }
    }

    //过滤已经下载过的vid
    private void filterDownloadedItem(ArrayList<String> vids) {
        // Uses the iterator's remove, so entries can be dropped during the loop without a
        // ConcurrentModificationException.
        if (QADUtil.isEmpty(vids)) {
            return;
        }

        Iterator<String> it = vids.iterator();
        while (it.hasNext()) {
            String vid = it.next();
            String fileName = QAdVideoCache.getFileName(vid, DEFN_DEFAULT, true);
            // A non-empty cached file name for the vid at the default definition counts as already
            // downloaded.
            if (!TextUtils.isEmpty(fileName)) {
                it.remove();
                QAdLog.d(TAG, "[MaxView] filterDownloadedItem, vid is downloaded:" + vid +
                        ", fileName:" + fileName);
            }
        }
    }

    /**
     * 请求vid列表对应的视频地址信息
     */
    public static ArrayList<QAdVidUrlInfo.Video> getvMind(String vidList, String defn) {
        QAdVidUrlInfo urlInfo = new QAdVidUrlInfo(vidList, defn);
        urlInfo.requestAndParseVideoInfo();
        return urlInfo.getVideos();
    }

    /**
     * Skips the fetch when the URL is empty or when md5 or vid is null. An empty md5 string still
     * passes this check.
     */
    private void fetchFodder(String vid, String defn, String url, String md5) {
        if (TextUtils.isEmpty(url) || md5 == null || vid == null) {
            QAdLog.w(TAG, "[MaxView] [RESPONSE]fetchFodder fail, url or md5 or fileFetcher is empty");
            return;
        }
        QAdLog.d(TAG, "[MaxView] fetchFodder, vid =" + vid + ",url = " + url);

        // Each call uses its own QAdFileFetcher writing to the cache path for this vid and
        // definition, so one fetch's listener never sees another's result.
        String path = QAdVideoCache.getVideoFileName(vid, defn, false, true);
        QAdFileFetcher fileFetcher = new QAdFileFetcher();
        fileFetcher.fetchFile(url, md5, path);
        fileFetcher.setFileFetcherListenner(new QAdFileFetcher.FileFetcherListener() {
            @Override
            public void onFetchFileSuccessed(File targetFile, String key, boolean fromLocal) {
                // 缓存完成
                QAdLog.d(TAG, "[MaxView] fetchFodder file success");
                //上报下载视频成功
                QAdMaxViewReport.doPreloadVideoSuccessReport();
            }

            @Override
            public void onFetchImgSuccessed(Bitmap bitmap, String key, String filePath, boolean fromLocal) {
                QAdLog.d(TAG, "[MaxView] fetchFodder image success");
            }

            @Override
            public void onFetchFailed(int errorCode, String errMsg, int appendErrCode, String url, String targetPath) {
                QAdLog.d(TAG, "[MaxView] fetchFodder fail, errorcode = " + errorCode);
                // Fetch error codes 1, 2 and 3 map to failure reasons 2, 3 and 4. Any other code
                // is only logged.
                if (errorCode == 1) {
                    QAdMaxViewReport.doPreloadVideoFailReport(2);
                } else if (errorCode == 2) {
                    QAdMaxViewReport.doPreloadVideoFailReport(3);
                } else if (errorCode == 3) {
                    QAdMaxViewReport.doPreloadVideoFailReport(4);
                }
            }
        });
    }

    private void updateCacheFiles(ArrayList<AdInsideVideoItem> rawItemArray) {
        QAdLog.d(TAG, "[MaxView] updateCacheFiles");
        //过滤不准确的数据
        List<String> vidList = getAllVids(rawItemArray);
        //利用vid更新cache目录的文件
        QAdVideoCache.updateMaxViewCacheFiles(vidList);
        QAdLog.d(TAG, "[MaxView] updateMaxViewCacheFiles: " + vidList);
    }

    /**
     * Skips null items and items without a vid, and keeps the first occurrence of each vid. For
     * example, items with vids A, B, A give [A, B].
     */
    private List<String> getAllVids(ArrayList<AdInsideVideoItem> adOfflineVideoItemWrapperList) {
        //多个广告可能会对应同一个vid，这里需要对vid去重
        List<String> vids = new ArrayList<>();
        for (AdInsideVideoItem adofflineVideoItem : adOfflineVideoItemWrapperList) {
            //检查vid是否存在
            if (adofflineVideoItem != null && adofflineVideoItem.videoItem != null &&
                    !TextUtils.isEmpty(adofflineVideoItem.videoItem.vid)) {

                String vid = adofflineVideoItem.videoItem.vid;
                if (!vids.contains(vid)) {
                    vids.add(vid);
                }
            }
        }

        return vids;
    }

    /**
     * Plain field with no synchronization. Within this class it is only written and read through
     * the two accessors below, and the preload path never consults it.
     */
    private boolean isMaxViewShowing;

    public void setMaxViewShowing(boolean isMaxViewShowing) {
        this.isMaxViewShowing = isMaxViewShowing;
    }

    public boolean isMaxViewShowing() {
        return isMaxViewShowing;
    }

}
