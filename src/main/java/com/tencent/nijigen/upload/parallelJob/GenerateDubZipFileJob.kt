/*
 * Packs the recorded audio for a dub id into a zip through RecordingManager.generateZipFile on the
 * calling thread. It reports the zip path under "key_of_path", or failure code 101000. The id
 * comes from the constructor or from the "key_of_id" bundle entry. mZipFilePath caches the path,
 * so restart reports it again instead of zipping again.
 */
package com.tencent.nijigen.upload.parallelJob

import android.os.Bundle
import android.text.TextUtils
import com.tencent.nijigen.recording.RecordingManager
import com.tencent.dorlevel.utils.LogUtil

/**
 * 生成Zip文件Job
 *
 * 1.用于将录制的语音文件打包为zip文件
 * 2.语音打包一旦完成，立即通知走下一步。（注意：可能会出现重复通知, 每次即判状态，进一步判断是否是重复调用，若是重复，直接返回之前的状态）
 * 3.支持pause、restart、cancel
 */
class GenerateDubZipFileJob(dubId: String) : SimpleJob() {

    private var mDubId = dubId
    /**
     * Stays null until generateZip gets a path, then keeps it across restarts.
     */
    private var mZipFilePath: String? = null

    override fun execute(arg: Bundle?) {
        super.execute(arg)
        LogUtil.info(TAG, "execute generate zip file job...")
        if (TextUtils.isEmpty(mDubId)) {
            val id = arg?.getString("key_of_id")
            if (TextUtils.isEmpty(id)) {
                notifyFailed(100001, "generate zip file failed because id is empty.")
                return
            }
            mDubId = id!!
        }
        generateZip()
    }

    override fun pause() {
        super.pause()
        LogUtil.info(TAG, "pause generating zip file...")
    }

    override fun restart() {
        super.restart()
        LogUtil.info(TAG, "restart to generate zip file...")
        generateZip()
    }

    override fun cancel() {
        super.cancel()
        LogUtil.info(TAG, "cancel generating zip file...")
    }

    private fun generateZip() {
        LogUtil.info(TAG, "start generating zip file. dubId = $mDubId, mZipFilePath = $mZipFilePath")
        // A zip is built only while no path is cached; an empty result leaves the field empty, so
        // the next restart tries again.
        if (TextUtils.isEmpty(mZipFilePath)) {
            mZipFilePath = RecordingManager.generateZipFile(mDubId)
        }

        // The zip is built even outside state 1, but only reported in state 1; a later restart
        // then reports the cached path.
        if (state != 1) {
            // 任务状态非Running
            return
        }

        if (TextUtils.isEmpty(mZipFilePath)) {
            // zip resultType error
            notifyFailed(101000,
                "generate zip file error.")
            return
        }

        // zip resultType success
        val bundle = Bundle()
        bundle.putString("key_of_path", mZipFilePath)
        notifySuccess(bundle)
    }

    companion object {
        private const val TAG = "upload.GenerateDubZipFileJob"
    }
}
