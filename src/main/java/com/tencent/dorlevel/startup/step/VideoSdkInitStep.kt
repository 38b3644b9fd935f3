/*
 * Startup step that initializes the video SDK at most once per init flag, through doSonThread, and
 * reports success immediately without waiting for the initialization.
 */
package com.tencent.dorlevel.startup.step

import android.os.Looper
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.player.TVKVideoPlayer
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.qqlive.multimedia.TVKSDKMgr

class VideoSdkInitStep(stepName: String) : Step(stepName) {
    override fun doStep(): Boolean {

        doSonThread {
            // Skips initSdk when the player's flag already reports initialized, so later runs of
            // this step do nothing.
            if (!TVKVideoPlayer.isInit()) {
                TVKSDKMgr.initSdk(
                    BaseApplicationLike.gApplicationLike.application,
                    "EB5wbso6lyFuC7Awi2Q2dB16jxWdOynU/cQeHmo78gCbVss1SnERmlTcqdpuqWj2xU4oWP54mhOTDudj6Fot+pbEl9iqnNaBgzs7AeWDMZrCdfPeK5WxIPVmtLwRIBvQ/6o7TOwWdjvSKpxWldKSbkTm5Pxy2A36EuTXMejed1wVRTwKrKaEC8vJgxOkEqD5+mGCUvtegG12XUZCA3TcI6Oru5PKcP1/tDYXCBHuMYmIArXH6dbftuiLRNbtj2D170uL/1iEPKk7pY43H5BnNUPvBqieALIlN4j2vm2gpSmo3PCTuQI8Fd1IMgIKerIh7ksVSfIvdUX4HqsiGiF43g==",
                    ""
                )
                // The flag is set only after initSdk returns normally; if initSdk throws, it stays
                // unset.
                TVKVideoPlayer.setInit(true)
            }
        }

        return true
    }

    private fun doSonThread(action: () -> Unit) {
        // On the main thread the action is posted through ThreadManager.doPost; on any other
        // thread it runs synchronously before doStep returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadManager.doPost {
                action()
            }
        } else {
            action()
        }
    }

}
