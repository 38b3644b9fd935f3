/*
 * Startup step that only calls DownloadHelper.initConfig and always reports success.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.downloader.DownloadHelper

class DownloadStep(stepName: String) : Step(stepName) {
    override fun doStep(): Boolean {
        DownloadHelper.initConfig()
        return true
    }
}
