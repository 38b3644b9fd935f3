/*
 * Starts video preload tasks through a single TVK cache manager, preloading by vid when the type
 * is 1 and by URL otherwise, and records each returned task id in a first-in-first-out queue. When
 * starting a task pushes the queue past maxTaskSize, the oldest queued task is stopped and
 * dropped. stopPreloadTask only acts on ids still in that queue.
 */
package com.tencent.dorlevel.av.preload

import android.content.Context
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.player.PlayerUserInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.qqlive.tvkplayer.api.ITVKCacheMgr
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 播放器预加载管理
 *
 * 预加载任务机制，先进先停止
 */
class PlayerPreloaderImp(private val context: Context, private val maxTaskSize: Int) : IPlayerPreloader {

    /**
     * Every task this instance starts or stops goes through this one cache manager.
     */
    private val cacheMgr = TVKSDKMgr.getProxyFactory().createCacheMgr()

    /**
     * Task ids in start order, so the head is always the oldest task and the first one evicted.
     */
    private val taskQueue: Queue<Int> = ConcurrentLinkedQueue()

    companion object {
        // Preload duration set on every task, in milliseconds (2000).
        private const val DEFAULT_PRELOAD_DURATION: Long = 2 * 1000
    }

    override fun startPreloadTask(preloadInfo: IPlayerPreloader.VideoPreloadInfo): Int {
        if (preloadInfo.isInvalid) {
            LogUtil.instance.debug("PlayerPreloader", "startPreloadTask, preloadInfo is invalid, preloadInfo=$preloadInfo")
            // Invalid info starts nothing and queues nothing, and the caller gets -1.
            return -1
        }

        val videoType = preloadInfo.type
        // A null url becomes an empty string, so the MD5 is always computed from a non-null value.
        val preloadUrl = preloadInfo.url ?: ""
        val md5 = TVKUtils.getMd5(preloadUrl)
        val cacheParam = ITVKCacheMgr.CacheParam()
        cacheParam.setPreloadDuration(DEFAULT_PRELOAD_DURATION)
        cacheParam.setFileMD5(md5)
        val taskId: Int
        // 1：按 vid 预加载，其他按地址预加载
        if (videoType == 1) {
            val initDefinition = VideoDefinition.definitionNameOf(LaputaAVManager.getInitDefinition())

            LogUtil.instance.debug(
                "PlayerPreloader",
                "startPreloadTask, preload vid, preloadUrl=$preloadUrl, definition=$initDefinition"
            )
            // The url field holds the vid here and is passed for both string arguments of
            // TVKPlayerVideoInfo.
            taskId = cacheMgr.preLoadVideoById(context, getVideoUserInfo(), TVKPlayerVideoInfo(
                2, preloadUrl, preloadUrl), initDefinition, cacheParam, null)
        } else {
            LogUtil.instance.debug("PlayerPreloader", "startPreloadTask, preload vid, preloadUrl=$preloadUrl")
            taskId = cacheMgr.preLoadVideoByUrl(context, preloadUrl, getDlType(preloadUrl), md5, cacheParam, null)
        }

        taskQueue.offer(taskId)
        // With maxTaskSize 3, a fourth start makes the size 4, so the head is stopped and 3
        // remain; with maxTaskSize 0, the task just added is itself stopped at once.
        if (taskQueue.size > maxTaskSize) {
            taskQueue.peek()?.let { stopPreloadTask(it) }
        }

        return taskId
    }

    override fun stopPreloadTask(taskId: Int) {
        // Unknown or already evicted ids are ignored, so each task is stopped at most once.
        if (taskQueue.contains(taskId)) {
            cacheMgr.stopPreloadById(taskId)
            taskQueue.remove(taskId)
        }
    }

    // 根据地址后缀判断下载类型
    private fun getDlType(url: String): Int {
        // Substring match anywhere in the URL, with ".mp4" checked first, so "a.mp4?x" gives 1.
        return if (url.contains(".mp4")) {
            1
        } else if (url.contains(".m3u")) {
            3
        } else {
            0
        }
    }

    private fun getVideoUserInfo(): TVKUserInfo {
        val userInfo = PlayerUserInfo.getCurrentUserInfo()
        val tvkUserInfo = TVKUserInfo()
        PlayerUserInfo.fillTvkUserInfo(tvkUserInfo, userInfo)
        return tvkUserInfo
    }

}
