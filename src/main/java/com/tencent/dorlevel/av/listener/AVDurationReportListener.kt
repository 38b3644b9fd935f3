/*
 * Measures how long video or audio plays and reports that duration for one feed item. Start and
 * resume record the current time in startTime. Pause, stop, error and completion call report,
 * which computes the elapsed time, clears startTime and sends the duration through
 * RecommendFragment.actionReport. Clearing startTime means only the first of several end callbacks
 * reports, until playback starts again. report reads data and position at that moment, so they
 * must be set before any end callback.
 */
package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.navigation.recommend.RecommendFragment
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.PostData

class AVDurationReportListener : SimpleVideoStateChangeListener(), AudioStateChangedListener {

    var startTime: Long = 0

    var position: Int = 0

    var data: BaseData? = null

    companion object {
        const val TAG = "AVDurationReportListener"
    }

    /**
     * FFT data is ignored; only playback state changes matter here.
     */
    override fun onFftDataCapture(fft: ByteArray, length: Int) {
    }

    override fun onStart() {
        super<SimpleVideoStateChangeListener>.onStart()

        startTime = System.currentTimeMillis()
    }

    override fun onResume(from: Int, isPlaying: Boolean) {
        super<SimpleVideoStateChangeListener>.onResume(from, isPlaying)

        startTime = System.currentTimeMillis()
    }

    override fun onPause(from: Int, isPlaying: Boolean) {
        super<SimpleVideoStateChangeListener>.onPause(from, isPlaying)

        report()
    }

    override fun onStop() {
        super<SimpleVideoStateChangeListener>.onStop()

        report()
    }

    override fun onError(what: Int, extra: Int, subCode: Int): Boolean {
        super<SimpleVideoStateChangeListener>.onError(what, extra, subCode)

        report()

        return false
    }

    override fun onCompletion() {
        super<SimpleVideoStateChangeListener>.onCompletion()

        report()
    }

    private fun report() {
        // Zero means no start was recorded or it was already reported, so nothing is sent.
        if (startTime == 0L) return

        val endTime = System.currentTimeMillis()
        val duration: Long = endTime - startTime
        startTime = 0

        data?.let {
            if (data is PostData) {
                val postData = data as PostData

                // post type 3 is video, 4 is audio; report content types 113 / 114 respectively
                if (postData.postType == 3) {
                    // The reported position is one-based, e.g. the item at index 0 is reported as
                    // 1.
                    RecommendFragment.actionReport(data!!, position + 1, 113,
                            duration)
                    LogUtil.d(TAG, "video duration time $duration")
                } else if (postData.postType == 4) {
                    RecommendFragment.actionReport(data!!, position + 1, 114, duration)
                    LogUtil.d(TAG, "audio duration time $duration")
                }
            } else if (data is ComicFeedItemData) {
                // Comic feed items always use the video content type 113.
                RecommendFragment.actionReport(data!!, position + 1, 113,
                        duration)
                LogUtil.d(TAG, "video duration time $duration")
            }
        }
    }
}
