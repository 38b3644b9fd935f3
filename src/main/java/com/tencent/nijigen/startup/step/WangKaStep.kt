/*
 * Startup step that seeds the global network state when none is recorded, then initializes
 * TrafficTypeManager. initNetInfo runs first, so any state it seeds is in place before that init.
 */
package com.tencent.nijigen.startup.step

import com.tencent.dorlevel.startup.step.Step

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.nijigen.wangka.TrafficTypeManager

class WangKaStep(stepName: String) : Step(stepName) {

    companion object {
        const val TAG = "WangKaStep"
    }

    override fun doStep(): Boolean {
        LogUtil.debug(TAG, "init WangKa sdk")
        initNetInfo()
        TrafficTypeManager.init()
        return true
    }

    private fun initNetInfo() {
        val lastNetType = GlobalEventManager.getLastNetworkType()
        // -1: no network state recorded yet
        if (lastNetType == -1) {
            // Passes the current availability and type from NetworkUtil, with the -1 sentinel as
            // the previous type.
            GlobalEventManager.update(NetworkUtil.isNetworkAvailable(), NetworkUtil.getNetworkType(), lastNetType)
        } else {
            LogUtil.debug(TAG, "do not need check netInfo")
        }
    }

}
