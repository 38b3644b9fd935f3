package com.tencent.dorlevel.utils

import android.os.SystemClock

/**
 * Tracks the pick requests (image, file...) an activity started for a result: the time each request
 * code was started, and when its result came back (BaseActivity.onActivityResult calls [onResult]).
 */
object PickResultTracker {
    private const val TAG = "PickResultTracker"

    private val pending = HashMap<Int, Long>()

    /** A result arrived for [requestCode]; the request is no longer pending. */
    @JvmStatic
    fun onResult(requestCode: Int) {
        val start = synchronized(pending) { pending.remove(requestCode) } ?: return
        LogUtil.d(TAG, "result of request $requestCode after ${SystemClock.elapsedRealtime() - start} ms")
    }
}
