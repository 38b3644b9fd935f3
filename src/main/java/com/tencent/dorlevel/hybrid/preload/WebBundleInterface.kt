/*
 * Methods the page calls through the JavaScript bridge: fetching the pushed data, reporting that
 * the preloaded view is ready, and switching WebBundle features off or on. The holder is kept
 * through a WeakReference, so the bridge doesn't keep it reachable.
 */
package com.tencent.dorlevel.hybrid.preload

import android.webkit.JavascriptInterface

import com.tencent.dorlevel.utils.LogUtil

import java.lang.ref.WeakReference

/**
 * WebBundle js-Native交互接口
 */
class WebBundleInterface(stateHolder: IStateHolder) {
    var holderRef = WeakReference(stateHolder)

    var json = ""

    // 返回推送给页面的数据
    @JavascriptInterface
    fun getData(): String {
        LogUtil.w("WI","[push webBundle] received getData() call, now = ${System.currentTimeMillis()}")
        return json
    }

    @JavascriptInterface
    fun preloadViewSuccess() {
        LogUtil.w("WI", "[preload webBundle] received preloadViewSuccess() call, now = ${System.currentTimeMillis()}")
        // If the holder is gone, the call is ignored.
        holderRef.get()?.preloadState = PreloadState.PAGE_FINISH
    }

    // 当服务器配置的webBundle优化方案为“关”时，js通过此函数传值，来关闭所有的webbundle特性
    @JavascriptInterface
    fun setWebBundleOption(autoIntercept: Int) {
        LogUtil.w("WI", "[change webBundle] received setWebBundleOption($autoIntercept) call, now = ${System.currentTimeMillis()}")

        // 0 turns WebBundle off; any other value turns it back on.
        if (autoIntercept == 0) {
            WebBundlePreloadHelper.setCloseWebBundle(true)
        } else {
            WebBundlePreloadHelper.setCloseWebBundle(false)
        }
    }
}
