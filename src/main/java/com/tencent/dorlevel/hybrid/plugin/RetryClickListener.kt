/*
 * Handles a retry click on an error view by removing that view from its container, when there is
 * one, and reloading the web view.
 */
package com.tencent.dorlevel.hybrid.plugin

import android.view.View
import android.view.ViewGroup
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.hybrid.errorview.ErrorView

class RetryClickListener(private val container: ViewGroup?,
                         private val errorView: ErrorView,
                         private val view: HybridWebView) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        container?.removeView(errorView)
        view.reload()
    }
}
