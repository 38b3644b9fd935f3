/*
 * Measures how long a comic is read and sends the durations through VideoReporter and
 * DurationReportHelper. Creating an instance subscribes to foreground and background changes:
 * going to the background reports with value 3, and coming back resets the shared start time.
 * initConfig must run first, because activity-based reports are skipped while no activity is held.
 * onDestroy removes the listener.
 */
package com.tencent.dorlevel.reader

import android.app.Activity
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.reader.decoder.MangaImage
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.report.duration.VideoReporter
import java.lang.ref.WeakReference
import java.util.Observer

class MangaDurationReporter {

    companion object {
        /**
         * Kept in the companion object, so every instance shares this one millisecond timestamp.
         */
        var startTimeStamp = 0L
    }
    /**
     * Held weakly so the reporter does not keep the activity alive. It stays null until initConfig
     * is called, and get() can return null later.
     */
    private var activityReference: WeakReference<Activity>? = null
    private var itemId: String = ""
    private var reportFeedType: Int = 0
    private var frontOrBackgroundObserver: Observer? = null

    init {
        // Report the read duration when the app goes to the background, restart timing when it returns
        frontOrBackgroundObserver = GlobalEventManager.addFrontOrBackgroundListener {
            if (!it) {
                recordComicReadDuration(3)
            } else {
                startTimeStamp = System.currentTimeMillis()
            }
        }
    }

    fun initConfig(activity: Activity, itemId: String, reportFeedType: Int, parentSceneId: Int) {
        activityReference = WeakReference<Activity>(activity)
        this.itemId = itemId
        this.reportFeedType = reportFeedType
        VideoReporter.setParentSceneId(parentSceneId)
    }

    fun recordBehaviorStart() {
        startTimeStamp = System.currentTimeMillis()
        activityReference?.get()?.let { activity ->
            VideoReporter.recordActivityStart(activity)
        }
    }

    fun onDestroy() {
        frontOrBackgroundObserver?.let {
            GlobalEventManager.removeObserver(it)
        }
    }

    fun recordMangaImageRead(image: MangaImage) {
        DurationReportHelper.recordMangaImageRead(image)
    }

    /**
     * isOver is passed through unchanged. The image-read report is still sent when no activity is
     * available.
     */
    fun recordComicReadDuration(isOver: Int) {
        (activityReference?.get())?.let { activity ->
            VideoReporter.reportComicReadDuration(activity, itemId, reportFeedType, isOver)
        }
        DurationReportHelper.reportMangaImageRead()
    }

    fun recordImageReadStart() {
        DurationReportHelper.recordImageReadStart()
        VideoReporter.recordVideoDestroy()
    }
}
