/*
 * Turns a chosen resolution item into a JSON reply and passes it to the page's JavaScript callback
 * named by callbackFn.
 */
package com.tencent.nijigen.hybrid.plugin

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridVideoChooseSectionTitleBar

import org.json.JSONObject

internal class VideoResolutionMenuCallback(private val view: IHybridView, val callbackFn: String) :
        (BoodoHybridVideoChooseSectionTitleBar.DropListItem) -> Unit {
    override fun invoke(it: BoodoHybridVideoChooseSectionTitleBar.DropListItem) {
        val resultObj = JSONObject()
        // Every selection is sent with result 0 and an empty message, since this class has no
        // error path.
        resultObj.put("result", 0)
        resultObj.put("message", "")
        val dataObj = JSONObject()
        dataObj.put("resolution", it.name)
        resultObj.put("data", dataObj)
        view.callJsCallback(callbackFn, resultObj)
    }
}
