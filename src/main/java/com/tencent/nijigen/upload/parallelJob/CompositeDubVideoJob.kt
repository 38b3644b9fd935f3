/*
 * Turns the recorded audio for a dub id into a video by passing the id to
 * RecordingManager.combineVideo on an IO task, and reports progress, success (the path plus its
 * play time) or failure through the SimpleJob notify methods. The id comes from the constructor
 * or, if that is empty, from the "key_of_id" entry of the execute bundle. mVideoPath caches a
 * finished result, so a restart or repeated call sends the earlier success again instead of
 * compositing again. mIsCompositing stops a second combine from starting while one is in flight.
 * Callbacks that arrive while state is not 1 are logged and dropped, but they still store the path
 * and clear the busy flag.
 */
package com.tencent.nijigen.upload.parallelJob

import android.os.Bundle
import android.text.TextUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.recording.RecordingManager
import com.tencent.nijigen.recording.record.gl.ICombineVideo
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.nijigen.thread.executor.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 合成视频Job
 *
 * 1.用于将录制的语音文件合成视频
 * 2.视频合成一旦完成，立即通知走下一步。（注意：可能会出现重复通知, 每次即判状态，进一步判断是否是重复调用，若是重复，直接返回之前的状态）
 * 3.支持pause、restart、cancel
 */
class CompositeDubVideoJob(dubId: String) : SimpleJob() {

    /**
     * Replaced in execute only when the constructor value is empty; every later combine uses it.
     */
    private var mDubId = dubId
    /**
     * Set by onSuccess even when the job is not in state 1, so a later restart can report the
     * result without compositing again.
     */
    private var mVideoPath: String? = null
    /**
     * True from the start of a combine until onSuccess or onError clears it.
     */
    private var mIsCompositing = AtomicBoolean(false)

    override fun execute(arg: Bundle?) {
        super.execute(arg)
        LogUtil.info(TAG, "execute composite dub video job...")
        if (TextUtils.isEmpty(mDubId)) {
            val id = arg?.getString("key_of_id")
            if (TextUtils.isEmpty(id)) {
                // The bundle id is checked only when the constructor id was empty; with no id, the
                // job fails before any combine starts.
                notifyFailed(100001, "composite dub video failed because id is empty.")
                return
            }
            mDubId = id!!
        }
        compositeVideo()
    }

    override fun pause() {
        super.pause()
        LogUtil.info(TAG, "pause compositing dub video...")
    }

    override fun restart() {
        super.restart()
        LogUtil.info(TAG, "restart to composite dub video...")
        // If an earlier combine is still running, this call returns and waits for that combine's
        // callbacks; if one already finished, its cached path is reported again.
        compositeVideo()
    }

    override fun cancel() {
        super.cancel()
        LogUtil.info(TAG, "cancel compositing dub video...")
    }

    private fun notifyCompositeSuccess() {
        // If reading the play time throws anything, the duration falls back to 0 so that success
        // is still reported.
        val duration = try {
            RecordFileUtils.getFilePlayTime(BaseApplicationLike.gApplicationLike.application,
                File(mVideoPath))
        } catch (throwable: Throwable) {
            LogUtil.error(TAG, "getDuration failed ${throwable.message}")
            0
        }
        LogUtil.info(TAG, "on video composited success.  videoPath = $mVideoPath, duration = $duration")

        val bundle = Bundle()
        bundle.putString("key_of_path", mVideoPath)
        bundle.putInt("duration", duration)
        notifySuccess(bundle)
    }

    private fun compositeVideo() {
        // A non-empty cached path means an earlier combine succeeded, so the success is sent again
        // and nothing is recombined.
        if (!TextUtils.isEmpty(mVideoPath)) {
            LogUtil.info(TAG, "video already composited success.")
            notifyCompositeSuccess()
            return
        }

        // compareAndSet lets only the first caller set the flag; a restart during a running
        // combine returns here.
        if (!mIsCompositing.compareAndSet(false, true)) {
            LogUtil.info(TAG, "video is compositing, just wait for finishing.")
            return
        }

        LogUtil.info(TAG, "start to composite video. mDubId = $mDubId.")
        ThreadManager.executeOnIOTask {
            RecordingManager.combineVideo(mDubId, object : ICombineVideo {
                override fun onProgress(progress: Int) {
                    // Progress is forwarded only in state 1; events in any other state are
                    // dropped.
                    if (state != 1) {
                        LogUtil.error(TAG, "receive composite video progress changed "
                            + "event when the job is not running.")
                        return
                    }

                    notifyProgress(progress)
                }

                override fun onSuccess(path: String?) {
                    // The path and the flag are updated before the state check, so a result that
                    // arrives during a pause is kept for restart.
                    mVideoPath = path
                    mIsCompositing.set(false)
                    if (state != 1) {
                        LogUtil.error(TAG, "receive composite video success "
                            + "event when the job is not running.")
                        return
                    }

                    // A null or empty path from the combiner counts as failure with code 101002.
                    if (TextUtils.isEmpty(mVideoPath)) {
                        LogUtil.error(TAG, "composite dub video error because video path is $mVideoPath.")
                        notifyFailed(101002, "composite dub video error.")
                        return
                    }
                    LogUtil.info(TAG, "composite dub video success. videoPath = $path")
                    notifyCompositeSuccess()
                }

                override fun onError(code: Int, errorMsg: String) {
                    // Clearing the flag with no path cached lets the next restart run the combine
                    // again.
                    mIsCompositing.set(false)
                    if (state != 1) {
                        LogUtil.error(TAG, "receive composite video failed "
                            + "event when the job is not running.")
                        return
                    }
                    LogUtil.error(TAG, errorMsg)
                    notifyFailed(code, errorMsg)
                }
            })
        }
    }

    companion object {
        private const val TAG = "upload.CompositeDubVideoJob"
    }
}
