package com.tencent.dorlevel.hybrid.titlebar.extender

import android.app.Activity
import android.view.View
import com.tencent.hybrid.api.HybridWebView

/**
 * A view the extensible web title bar lays under its bar (the page's video or audio player), with
 * the page's lifecycle handed on to it.
 */
abstract class IExtender(val activity: Activity, val hybridView: HybridWebView, val titleBar: View) {

    abstract fun getExtendView(): View

    /** The height the bar takes for its extend view; 0 keeps the bar's own height. */
    open fun getExtendViewHeight(): Int = 0

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onHiddenChanged(hidden: Boolean) {}
}
