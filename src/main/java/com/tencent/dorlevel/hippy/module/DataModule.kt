/*
 * Answers calls routed under the name "data" with collected values. "getSessionId" resolves at
 * once with ReportSession.sessionId under "id". "getPerformance" asks the view controller for
 * performance data and resolves only when its callback delivers it.
 */
package com.tencent.dorlevel.hippy.module

import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise
import com.tencent.dorlevel.hippy.BoodoHippyViewController
import com.tencent.dorlevel.hippy.HippyPerformanceData
import com.tencent.dorlevel.report.ReportSession

/**
 *    描述 : 获取搜集数据
 */
class DataModule(viewController: BoodoHippyViewController, hippyContext: HippyEngineContext) : BaseBoodoModule(viewController, hippyContext) {

    override fun getModuleName(): String {
        return "data"
    }

    /**
     * Unknown method names fall through silently and leave the promise pending.
     */
    override fun receiveMessage(method: String, params: HippyMap?, promise: Promise) {
        when (method) {
            "getPerformance" -> getPerformance(promise)
            "getSessionId" -> getSessionId(promise)
        }
    }

    private fun getSessionId(promise: Promise) {
        val hippyMap = HippyMap()
        hippyMap.pushLong("id", ReportSession.sessionId)
        promise.resolve(hippyMap)
    }

    private fun getPerformance(promise: Promise) {
        // The promise is resolved only inside this callback, so if the view controller never calls
        // back, JavaScript never gets an answer.
        viewController.getPerformanceData(object : BoodoHippyViewController.GetPerformanceDataCallback {
            override fun onGetPerformanceData(data: HippyPerformanceData) {
                val hippyMap = HippyMap()
                // Each timing value is copied as a long under the same name as its
                // HippyPerformanceData field.
                hippyMap.pushLong("clickStart", data.clickStart)
                hippyMap.pushLong("hippyStart", data.hippyStart)
                hippyMap.pushLong("loadJsBundle", data.loadJsBundle)
                hippyMap.pushLong("loadJsBundleDuration", data.loadJsBundleDuration)
                hippyMap.pushLong("executeJsBundle", data.executeJsBundle)
                hippyMap.pushLong("executeJsBundleDuration", data.executeJsBundleDuration)
                promise.resolve(hippyMap)
            }
        })
    }
}
