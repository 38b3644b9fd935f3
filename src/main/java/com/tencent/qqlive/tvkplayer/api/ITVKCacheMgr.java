/*
 * Defines how a caller starts and stops video preloading into a cache. A preload is started either
 * by video id, using user and player info, or by a direct play URL with its file size; both take a
 * cache format, a CacheParam and an ICacheListener and return an int task id. That id is the
 * handle later passed to stopPreloadById, so a caller must keep it to stop the task. CacheParam is
 * a mutable settings holder, and ICacheListener receives success, error and progress callbacks.
 */
package com.tencent.qqlive.tvkplayer.api;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;

/**
 * 下载播放器加载数据接口。
 */
public interface ITVKCacheMgr {

    /**
     * 通过视频下载。
     *
     * @param context       上下文
     * @param userInfo      用户信息
     * @param playerInfo    播放信息
     * @param cacheFormat   缓存格式
     * @param cacheParam    缓存参数
     * @param cacheListener 缓存监听器
     * @return 单个任务的缓存唯一标识ID，该标识用于控制视频的缓存停止等。
     */
    int preLoadVideoById(Context context,
                         TVKUserInfo userInfo,
                         TVKPlayerVideoInfo playerInfo,
                         String cacheFormat,
                         CacheParam cacheParam,
                         ICacheListener cacheListener);

    /**
     * 通过地址下载。
     *
     * @param context       上下文
     * @param playUrl       播放地址
     * @param fileSize      文件大小
     * @param cacheFormat   缓存格式
     * @param cacheParam    缓存参数
     * @param cacheListener 缓存监听器
     * @return 单个任务的缓存唯一标识ID，该标识用于控制视频的缓存停止等。
     */
    int preLoadVideoByUrl(Context context,
                          String playUrl,
                          int fileSize,
                          String cacheFormat,
                          CacheParam cacheParam,
                          ICacheListener cacheListener);

    /**
     * 停止下载。
     *
     * @param taskId 单个任务的缓存唯一标识ID
     */
    void stopPreloadById(int taskId);

    /**
     * 缓存参数。
     */
    class CacheParam {
        /**
         * Every field starts at zero, null or false until set, and no setter checks its value, so
         * an end time before the start time is stored as given.
         */
        private long      starTimeMS;
        private long      endTimeMS;
        private long      preloadSize;
        private long      preloadDuration;
        private String    savePath;
        /**
         * fileSize is a long here, while preLoadVideoByUrl takes its file size as an int.
         */
        private long      fileSize;
        private long      fileDuration;
        /**
         * The setter keeps the caller's array reference rather than a copy, so later edits to that
         * array show through getBakUrl.
         */
        private String[] bakUrl;
        private String    fileMD5;
        private boolean   needEncryptCache;

        public long getStarTimeMS() {
            return starTimeMS;
        }

        public void setStarTimeMS(long starTimeMS) {
            this.starTimeMS = starTimeMS;
        }

        public long getEndTimeMS() {
            return endTimeMS;
        }

        public void setEndTimeMS(long endTimeMS) {
            this.endTimeMS = endTimeMS;
        }

        public long getPreloadSize() {
            return preloadSize;
        }

        public void setPreloadSize(long preloadSize) {
            this.preloadSize = preloadSize;
        }
        public long getPreloadDuration() {
            return preloadDuration;
        }

        public void setPreloadDuration(long preloadDuration) {
            this.preloadDuration = preloadDuration;
        }

        public String getSavePath() {
            return savePath;
        }

        public void setSavePath(String savePath) {
            this.savePath = savePath;
        }

        public long         getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public long getFileDuration() {
            return fileDuration;
        }

        public void setFileDuration(long fileDuration) {
            this.fileDuration = fileDuration;
        }

        public String[] getBakUrl() {
            return bakUrl;
        }

        public void setBakUrl(String[] bakUrl) {
            this.bakUrl = bakUrl;
        }

        public String getFileMD5() {
            return fileMD5;
        }

        public void setFileMD5(String fileMD5) {
            this.fileMD5 = fileMD5;
        }

        public boolean isNeedEncryptCache() {
            return needEncryptCache;
        }

        public void setNeedEncryptCache(boolean needEncryptCache) {
            this.needEncryptCache = needEncryptCache;
        }

        /**
         * Writes all ten fields as name=value pairs joined by commas for logging; a null bakUrl
         * prints as empty, and a non-null one prints the array's default identity form, not its
         * elements.
         */
        @Override
        public String toString() {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("starTimeMS=").append(starTimeMS)
                    .append(",endTimeMS=").append(endTimeMS)
                    .append(",preloadSize=").append(preloadSize)
                    .append(",preloadDuration=").append(preloadDuration)
                    .append(",savePath=").append(savePath)
                    .append(",fileSize=").append(fileSize)
                    .append(",fileDuration=").append(fileDuration)
                    .append(",bakUrl=").append(bakUrl == null ? "" : bakUrl.toString())
                    .append(",fileMD5=").append(fileMD5)
                    .append(",needEncryptCache=").append(needEncryptCache);
            StringOptimizer.recycleStringBuilder(sb);
            return sb.toString();
        }
    }

    /**
     * Supplied to each preload call; onPrepareSuccess and onPrepareError report the outcome, and
     * progress pairs a percent with the downloaded size as an int, the elapsed time and the total
     * preload size as longs.
     */
    interface ICacheListener {

        /**
         * 缓存准备成功。
         */
        void onPrepareSuccess();

        /**
         * 缓存下载出错。
         */
        void onPrepareError();

        /**
         * 缓存下载进度更新。
         *
         * @param percent        缓存下载进度百分比。
         * @param downloadSize   当前下载的大小
         * @param downloadTime   下载时间
         * @param preloadSize    下载总大小
         */
        void onPrepareDownloadProgressUpdate(int percent, int downloadSize, long downloadTime, long preloadSize);
    }

}
