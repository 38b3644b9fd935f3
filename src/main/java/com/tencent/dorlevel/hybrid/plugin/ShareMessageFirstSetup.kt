/*
 * Sets up a share listener helper so that each outcome calls the given JS callback on the web
 * view: completion sends {retCode : 0}, while cancel and error both send {retCode : -1}.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.hybrid.jsbridge.ComicUiApiPlugin
import com.tencent.dorlevel.utils.`typealias`.ShareListenerHelper

class ShareMessageFirstSetup(private val plugin: ComicUiApiPlugin, private val view: HybridWebView, private val callback: String) : (ShareListenerHelper) -> Unit {
    override fun invoke(helper: ShareListenerHelper) {
        helper.onComplete { plugin.callJs(view, callback, "{retCode : 0}") }
        helper.onCancel { plugin.callJs(view, callback, "{retCode : -1}") }
        helper.onError { plugin.callJs(view, callback, "{retCode : -1}") }
    }
}
