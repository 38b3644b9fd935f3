/*
 * Wraps one thumbplayer preload manager and starts preloads through it, either from resolved video
 * info or from a direct URL. Both preload paths fill a TPDownloadParamData from the optional
 * CacheParam, call startPreload, and keep the returned id, which stopPreload later hands back to
 * the manager. setCacheListener adapts the caller's ICacheListener to the manager's preload
 * listener, forwarding prepare success, prepare error and progress. Each instance remembers only
 * its latest preload id, and TVKCacheMgr creates a new instance for every request.
 */
package com.tencent.qqlive.tvkplayer.preload;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.ITVKCacheMgr.CacheParam;
import com.tencent.qqlive.tvkplayer.api.ITVKCacheMgr.ICacheListener;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperHelper;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.thumbplayer.api.proxy.ITPPreloadProxy;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;
import com.tencent.thumbplayer.api.proxy.TPP2PProxyFactory;

import java.util.List;

/**
 * 缓存实现
 */
public class TVKCacheIml {
    // 日志tag
    private static final String TAG = "TVKPlayer[TVKCacheIml]";

    // 下载器
    private ITPPreloadProxy mDownloadManager = null;

    // 缓存Id
    private int mPreloadId = -1;

    /**
     * The preload manager is created once here, from the context and platform number, and every
     * other method works through it.
     */
    public TVKCacheIml(Context context, int platformInteger){
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("new TVKCacheIml,").append(this);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());
        // 创建预加载下载器
        mDownloadManager = TPP2PProxyFactory.createPreloadManager(context,platformInteger);
    }

    /**
     * 停止加载缓存
     */
    public void stopPreload() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("stopPreload,PreloadId=").append(mPreloadId).append(",").append(this);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());
        // Stops the id from the latest preload call; if no preload has started, this passes -1.
        mDownloadManager.stopPreload(mPreloadId);
    }

    /**
     * 加载Vid视频
     *
     * @param vInfo          视频信息
     * @param definition     定义
     * @param preloadParam   加载参数
     * @return 加载id
     */
    public int preload(TVKVideoInfo vInfo, String definition, CacheParam preloadParam) {
        // The vid is logged as empty when vInfo is null, just before the null check below returns.
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("preload, vid:").append((vInfo != null ? vInfo.getVid() : ""));
        StringOptimizer.recycleStringBuilder(logBuilder);
        TVKLogUtil.i(TAG, logBuilder.toString());
        // -1 means no preload was started, the same failure value the URL overload uses.
        if (vInfo == null) {
            return -1;
        }

        // The time range stays 0 to 0 when no CacheParam is given, and these values go to the
        // param builder.
        long startTimeMs = 0;
        long endTimeMs = 0;
        if (preloadParam != null) {
            startTimeMs = preloadParam.getStarTimeMS();
            endTimeMs = preloadParam.getEndTimeMS();
        }

        // 构建FileId
        String fileId = TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoBuildFileId(vInfo, definition);

        // The helper builds download params for this video and definition; only the first entry is
        // used, so the list must not be empty.
        List<TPDownloadParamData> tmpList = TVKPlayerWrapperHelper.NetVideoInfoHelper.dealNetVideoInfoBuildDownloadParams(null, null, vInfo, definition,
                startTimeMs, endTimeMs);
        TPDownloadParamData downloadParamData = tmpList.get(0);

        // Without a CacheParam the helper-built values are kept as they are.
        if (null != preloadParam) {
            // 预下载大小
            downloadParamData.setPreloadSize(preloadParam.getPreloadSize());
            // 预下载时长
            downloadParamData.setPreloadDuration(preloadParam.getPreloadDuration());
            // 保存的路径
            downloadParamData.setSavePath(preloadParam.getSavePath());
            // 文件的大小
            downloadParamData.setFileSize(preloadParam.getFileSize());
            // 文件的时长
            downloadParamData.setFileDuration(preloadParam.getFileDuration());
            // 备份的地址
            downloadParamData.setBakUrl(preloadParam.getBakUrl());
            // 文件的校验
            downloadParamData.setFileMD5(preloadParam.getFileMD5());
            // 是否需要加密缓存
            downloadParamData.setNeedEncryptCache(preloadParam.isNeedEncryptCache());
        }

        // Kept so stopPreload can stop this download; a later preload call on the same instance
        // replaces it.
        mPreloadId = mDownloadManager.startPreload(fileId, downloadParamData);

        return mPreloadId;
    }

    /**
     * 预加载视频
     *
     * @param url            预加载地址
     * @param dlType         下载类型
     * @param fileId         文件id属性
     * @param preloadParam   预加载参数
     * @return 加载id
     */
    public int preload(String url, int dlType, String fileId, CacheParam preloadParam){

        // Empty or malformed URLs are rejected before the manager is used, returning -1 and
        // keeping the previous preload id.
        if (TextUtils.isEmpty(url) || !TVKUtils.isUrl(url)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preload,url is invalid").append(url);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.e(TAG, builder.toString());
            return -1;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preload,url=").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());
        // In this overload the caller supplies the fileId instead of it being built from video
        // info.
        TPDownloadParamData downloadParamData = new TPDownloadParamData(fileId);
        downloadParamData.setDlType(dlType);
        if (preloadParam != null) {
            // 起止时间
            downloadParamData.setStarTimeMS((int)preloadParam.getStarTimeMS());
            downloadParamData.setEndTimeMS((int)preloadParam.getEndTimeMS());
            // 预下载大小
            downloadParamData.setPreloadSize(preloadParam.getPreloadSize());
            // 预下载时长
            downloadParamData.setPreloadDuration(preloadParam.getPreloadDuration());
            // 保存的路径
            downloadParamData.setSavePath(preloadParam.getSavePath());
            // 文件的大小
            downloadParamData.setFileSize(preloadParam.getFileSize());
            // 文件的时长
            downloadParamData.setFileDuration(preloadParam.getFileDuration());
            // 备份的地址
            downloadParamData.setBakUrl(preloadParam.getBakUrl());
            // 文件的校验
            downloadParamData.setFileMD5(preloadParam.getFileMD5());
            // 是否需要加密缓存
            downloadParamData.setNeedEncryptCache(preloadParam.isNeedEncryptCache());
        }
        // Here the caller's URL is the download source, while the vid overload takes its source
        // from the helper-built params.
        downloadParamData.setUrl(url);

        mPreloadId = mDownloadManager.startPreload(fileId, downloadParamData);
        return mPreloadId;
    }


    /**
     * 设置监听接口
     *
     * @param listener 监听接口
     */
    public void setCacheListener(ICacheListener listener) {
        TVKLogUtil.i(TAG, "setCacheListener ");
        // No listener is attached if the manager is null.
        if (null != mDownloadManager) {
            if (listener == null) {
                // Passing null clears the manager's listener instead of wrapping a null listener.
                mDownloadManager.setPreloadListener(null);
            } else {
                mDownloadManager.setPreloadListener(new PreloadListener(listener));
            }
        }
    }

    /**
     * 预加载监听接口
     */
    private static class PreloadListener implements ITPPreloadProxy.IPreloadListener {
        /**
         * The caller's listener; each callback logs first and forwards only when this is non-null.
         */
        ICacheListener cacheListener;

        PreloadListener(ICacheListener _listener) {
            cacheListener = _listener;
        }

        public void onPrepareSuccess() {
            TVKLogUtil.i(TAG, "onPrepareSuccess ");
            if (null != cacheListener) {
                cacheListener.onPrepareSuccess();
            }
        }

        public void onPrepareError() {
            TVKLogUtil.i(TAG, "onPrepareError ");
            if (null != cacheListener) {
                cacheListener.onPrepareError();
            }
        }

        /**
         * The values pass through unchanged; the log labels them as playable duration in ms, speed
         * in KB/s, and downloaded and total size in bytes.
         */
        public void onPrepareDownloadProgressUpdate(int playabletime, int curSpeed, long downloadedSize, long fileSize) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPrepareDownloadProgressUpdate: playableDurationMS").append(playabletime).append("downloadSpeedKBs").append(curSpeed).append("currentDownloadSizeByte").append(
                    downloadedSize).append("totalFileSizeByte").append(fileSize);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());
            if (null != cacheListener) {
                cacheListener.onPrepareDownloadProgressUpdate(playabletime, curSpeed, downloadedSize, fileSize);
            }
        }
    }
}
