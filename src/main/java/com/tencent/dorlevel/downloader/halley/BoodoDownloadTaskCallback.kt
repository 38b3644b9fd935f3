package com.tencent.dorlevel.downloader.halley

import java.io.File

/**
 * What BoodoHalleyManager.download reports about one download, on the main loop: it started, how
 * far it got (percentage 0..1 and speed), that it failed (code, message) or that it finished (the
 * saved file and the time it took). Start and progress may be left out by a caller.
 */
interface BoodoDownloadTaskCallback {

    fun onStart() {
    }

    fun onReceive(percentage: Float, speed: Int) {
    }

    fun onFailed(code: Int, msg: String)

    fun onSuccess(result: File, costTime: Long)
}
