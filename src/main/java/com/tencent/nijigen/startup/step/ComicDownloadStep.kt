package com.tencent.nijigen.startup.step

import com.tencent.dorlevel.startup.step.Step

import com.tencent.nijigen.download.comics.task.MyDownloadManager
import java.util.concurrent.atomic.AtomicBoolean

class ComicDownloadStep(stepName: String) : Step(stepName) {
    companion object {
        private val isInitComicDownloadStep = AtomicBoolean(false)
    }

    override fun doStep(): Boolean {
        if (!isInitComicDownloadStep.get()) {
            isInitComicDownloadStep.set(true)
            MyDownloadManager.init()
        }
        return true
    }
}
