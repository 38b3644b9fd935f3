/*
 * Runs the comic downloader setup as a startup step. A flag shared by all instances skips
 * MyDownloaderManager.init() on later calls, and the step always reports success.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.download.comics.task.MyDownloaderManager
import java.util.concurrent.atomic.AtomicBoolean

class ComicDownloadStep(stepName: String) : Step(stepName) {
    companion object {
        private val isInitComicDownloadStep = AtomicBoolean(false)
    }

    override fun doStep(): Boolean {
        if (!isInitComicDownloadStep.get()) {
            isInitComicDownloadStep.set(true)
            MyDownloaderManager.init()
        }
        return true
    }
}
