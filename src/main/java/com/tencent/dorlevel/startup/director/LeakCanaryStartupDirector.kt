package com.tencent.dorlevel.startup.director

import com.tencent.dorlevel.startup.step.Step

/** The leak-analysis process (":leakcanary") runs none of the app's steps. */
class LeakCanaryStartupDirector : StartupDirector() {
    override fun steps(): List<Step> = emptyList()
}
