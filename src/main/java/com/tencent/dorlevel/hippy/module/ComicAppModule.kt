/*
 * Answers calls routed under the name "comicApp". Only "qimeiNew" is handled, and it resolves the
 * promise with a map holding ImeiUtil.getQimeiNew() under the key "result".
 */
package com.tencent.dorlevel.hippy.module

import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise
import com.tencent.dorlevel.hippy.BoodoHippyViewController
import com.tencent.dorlevel.imei.ImeiUtil

/**
 *    描述 : 动漫app常用的方法
 */
class ComicAppModule(viewController: BoodoHippyViewController, hippyContext: HippyEngineContext) : BaseBoodoModule(viewController, hippyContext) {

    override fun getModuleName(): String {
        return "comicApp"
    }

    override fun receiveMessage(method: String, params: HippyMap?, promise: Promise) {
        // Any other method name matches no branch, so the promise is neither resolved nor
        // rejected.
        when (method) {
            "qimeiNew" -> getQimei(promise)
        }
    }

    private fun getQimei(promise: Promise) {
        val hippyMap = HippyMap()
        hippyMap.pushString("result", ImeiUtil.getQimeiNew())
        promise.resolve(hippyMap)
    }
}
