/*
 * Runs the camera SDK setup as a startup step by posting it to a background thread, so doStep
 * returns true before the setup finishes. Two companion flags coordinate repeated calls: sIsInit
 * marks a posted attempt still in progress, and sInitFlag records a successful CameraKit.initAll.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.aekit.target.CameraKit
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.videotool.VTResourceManager
import java.util.concurrent.atomic.AtomicBoolean

class VideoToolStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        init()
        return true
    }

    companion object {
        private const val TAG = "VideoToolStep"

        /**
         * Set only after initAll returns without throwing, and cleared again if the resource
         * directory is null when the posted task ends.
         */
        private val sInitFlag = AtomicBoolean(false)
        private val sIsInit = AtomicBoolean(false)

        fun init(): Boolean {
            // Only one background initialisation may run at a time, and none once the SDK is ready
            if (sIsInit.compareAndSet(false, true) && !sInitFlag.get()) {
                ThreadManager.doPost {
                    val dir = VTResourceManager.getResourceDir()
                    if (dir != null) {
                        try {
                            CameraKit.initAll(BaseApplicationLike.gApplicationLike.application, null, dir, dir)
                            sInitFlag.set(true)
                            LogUtil.d(TAG, "VideoToolStep init camera sdk with aekit resource dir[$dir]")
                        } catch (e: Throwable) {
                            LogUtil.e(TAG, "VideoToolStep init camera sdk with aekit resource dir[$dir] failed.", e)
                        }
                    } else {
                        LogUtil.e(TAG, "getResourceDir is null")
                    }

                    if (VTResourceManager.getResourceDir() == null) {
                        sInitFlag.set(false)
                    }
                    // Released last, so a later init call can post a new attempt only after this
                    // one has finished, whether it succeeded or not.
                    sIsInit.set(false)
                }
            }
            // Reports the flag as it is at call time, so the call that posts the task returns
            // false even if that task later succeeds.
            return sInitFlag.get()
        }
    }
}
