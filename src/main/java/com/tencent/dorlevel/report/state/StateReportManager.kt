package com.tencent.dorlevel.report.state

import android.app.Activity
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.report.ReportManager2
import java.util.WeakHashMap

/**
 * The reading state of a screen (written from its caller, the gallery): how long a post was looked at, how far
 * into it and where it was left, one report row each for the screens registered.
 */
object StateReportManager {

    class StateData(val vid: String, val duration: Long, val progress: Int, val position: Int, val isExit: Boolean)

    private val registered = WeakHashMap<Activity, Boolean>()

    fun register(activity: Activity) {
        registered[activity] = true
    }

    fun reportGalleryTime(activity: Activity, data: StateData) {
        if (registered[activity] != true) {
            return
        }
        ReportManager2.report(pageId = (activity as? BaseActivity)?.getPageId() ?: "", objId = data.vid,
                duration = data.duration, ext1 = data.progress.toString(), ext2 = data.position.toString(),
                ext3 = if (data.isExit) "1" else "0")
        if (data.isExit) {
            registered.remove(activity)
        }
    }
}
