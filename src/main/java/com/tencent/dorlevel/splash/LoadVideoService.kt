/*
 * Background service that downloads one splash asset, either an image or a video depending on the
 * type extra, to a fixed file under the app's files directory, then stops itself. onStartCommand
 * reads the url and type extras and posts work to the file thread, which first clears both splash
 * directories and then starts the download. Every outcome, including a missing url, sends
 * MSG_LOAD_FINISH to MyHandler, which calls stopSelf on the service it holds weakly.
 */
package com.tencent.dorlevel.splash

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Message
import com.tencent.download.downloader.DownloadManager
import com.tencent.download.listenter.SimpleFileCallback
import com.tencent.download.message.DownloadMsg
import com.tencent.download.task.ITask
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.lang.ref.WeakReference

class LoadVideoService : Service() {

    private var url: String? = null

    private var videoPath = ""
    private var videoName = "splashVideo.mp4"

    private var imagePath = ""
    private var imageName = "splashImage.png"

    /**
     * Set in onCreate and used only to log how long the service had run when the download ended.
     */
    private var startTime: Long = 0
    private var type: Int = 0

    /**
     * Built along with the service, so it is bound to the looper of the thread that creates
     * services, the main thread.
     */
    private var handler = MyHandler(this)

    override fun onBind(intent: Intent?): IBinder {
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        startTime = System.currentTimeMillis()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        LogUtil.d(TAG, "LoadVideoService start time : $startTime")

        // With a null intent, url and type keep their previous values; in a fresh instance url is
        // null, so download only stops the service.
        if (null != intent) {
            url = intent.getStringExtra("url")
            type = intent.getIntExtra("type", 0)
        }

        videoPath = filesDir.toString() + File.separator + "splash_video"
        imagePath = filesDir.toString() + File.separator + "splash_img"

        // Deletion and download run in this order on the file thread, away from the main thread.
        // Both directories are cleared whatever the type.
        ThreadManager.getFileThreadHandler().post {
            deleteOldFile()
            download(url)
        }

        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun deleteOldFile() {
        FileUtil.deleteSubFile(File(imagePath))
        FileUtil.deleteSubFile(File(videoPath))
    }

    private fun download(downloadUrl: String?) {
        // Returns without downloading, but sends MSG_LOAD_FINISH so the service still stops.
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            handler.sendEmptyMessage(MSG_LOAD_FINISH)
            return
        }

        // Both callbacks report the result and then send MSG_LOAD_FINISH, so the service stops
        // whether or not the file arrived.
        val callback = object : SimpleFileCallback() {

            override fun onFinished(task: ITask, l: Long) {
                LogUtil.d(TAG, "splash video download success , loadTime : " + l + "  Service currentTime: " + (System
                        .currentTimeMillis() - startTime) + ", image url :" + downloadUrl)
                ReportManager.reportStatistics("splash", "operation_img", "0")
                handler.sendEmptyMessage(MSG_LOAD_FINISH)
            }

            override fun onFailed(errorInfo: DownloadMsg, l: Long) {
                LogUtil.e(TAG, "splash image download fail , loadTime : " + l + " Service currentTime: " + (System
                        .currentTimeMillis() - startTime) + ", errorMsg : " + errorInfo.msg)
                ReportManager.reportStatistics("splash", "operation_img", "1",
                        errorInfo.msg ?: "", downloadUrl)
                handler.sendEmptyMessage(MSG_LOAD_FINISH)
            }
        }

        val path: String
        val name: String

        // A missing type extra reads as 0, which equals TYPE_IMAGE, so it saves to
        // splash_img/splashImage.png; every other value saves to splash_video/splashVideo.mp4.
        when (type) {
            SplashConfigData.TYPE_IMAGE -> {
                path = imagePath
                name = imageName
            }

            else -> {
                path = videoPath
                name = videoName
            }
        }

        val application = BaseApplicationLike.gApplicationLike.application
        DownloadManager.downloadFileQuickly(downloadUrl, application, callback,
                savePath = path, fileName = name)

    }

    /**
     * Holds the service weakly, so queued messages do not keep a destroyed service alive; once the
     * service is collected, messages are ignored.
     */
    class MyHandler(service: LoadVideoService) : Handler() {

        private val weakReference = WeakReference<LoadVideoService>(service)

        override fun handleMessage(msg: Message?) {
            weakReference.get()?.run {
                when (msg?.what) {
                    MSG_LOAD_FINISH -> {
                        // Drops any other queued finish messages. stopSelf with no start id stops
                        // the service even if a download from a later start is still running.
                        handler.removeMessages(MSG_LOAD_FINISH)
                        stopSelf()
                        LogUtil.d(TAG, "LoadVideoService stop")
                    }
                }
            }
        }


    }

    companion object {

        const val TAG = "LoadVideoService"
        /**
         * The what value of the message that ends the service.
         */
        const val MSG_LOAD_FINISH = 1
    }
}
