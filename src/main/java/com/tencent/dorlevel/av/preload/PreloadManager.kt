/*
 * Lazily builds one shared preloader and turns a source string into a VideoPreloadInfo for it. The
 * queue size comes from PlayerConfig, and the init definition from LaputaAVManager.
 */
package com.tencent.dorlevel.av.preload

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.av.player.PlayerConfig
import com.tencent.dorlevel.av.player.PlayerSource

/**
 * 预加载管理类
 *
 * @see com.tencent.dorlevel.av.preload.PlayerPreloaderImp
 *
 */
object PreloadManager {

    /**
     * Creation waits for the first preload call, which reads the application context and the
     * configured queue limit.
     */
    private val preloaderDelegate = lazy {
       val app =  BaseApplicationLike.gApplicationLike.application
        val context = app
        val maxQueueNum = PlayerConfig.getPreloadVideoMaxQueueNum()
       PlayerPreloaderImp(context, maxQueueNum)
    }

    private val preloader by preloaderDelegate
     fun preload(source: String) {
         val preloadInfo = IPlayerPreloader.VideoPreloadInfo()
         val initDefinition = LaputaAVManager.getInitDefinition()

         val videoSource = PlayerSource()
         videoSource.source = source
         videoSource.initedDef = initDefinition
         // 写回当前清晰度
         videoSource.definition = videoSource.currentDefinition

         // "type_vid" leads to the vid path, and "type_video_list" leads to the URL path with the
         // current definition's source. Any other type leaves type and url unset.
         when (videoSource.sourceType) {
             "type_video_list" -> {
                 preloadInfo.type = 2
                 preloadInfo.url = videoSource.currentDefinition?.source
             }

             "type_vid" -> {
                 preloadInfo.type = 1
                 preloadInfo.url = videoSource.vid
             }
         }
         preloader.startPreloadTask(preloadInfo)
    }

}
