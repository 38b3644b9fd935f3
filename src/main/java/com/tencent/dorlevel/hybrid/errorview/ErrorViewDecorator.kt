/*
 * Shows a full-size error page inside the hybrid container for error codes 1 and 2, and for -1
 * only when the network is unavailable. A counter keeps at most one page attached. The page's
 * reload action detaches it and reloads the hybrid view.
 */
package com.tencent.dorlevel.hybrid.errorview

import android.view.View
import android.view.ViewGroup
import com.tencent.hybrid.fragment.errorview.ErrorView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.NetworkUtil

class ErrorViewDecorator : ErrorView() {
    /**
     * Gates addErrorView so repeated errors do not stack pages; it goes back to zero when the
     * reload action removes the page.
     */
    private var errorViewCount = 0

    override fun onDestroy() {

    }

    override fun onStart() {

    }

    override fun showError(errorCode: Int) {
        when (errorCode) {
            // -1 only turns into the network error page when the network is unavailable
            -1 -> {
                if (!NetworkUtil.isNetworkAvailable(container.context)) {
                    showError(1)
                }
            }
            1,
            2 -> {
                val errorView = com.tencent.dorlevel.hybrid.errorview.ErrorView(container.context)
                // The custom image and background color apply only when the launching intent asks
                // for style 1; otherwise the page keeps its own defaults.
                if (intent?.getIntExtra("webview_style", 0) == 1) {
                    errorView.setErrorImage(R.drawable.net_error)
                    intent?.let { errorView.setBackgroundColor(it.getIntExtra("webview_bg_color", -1)) }
                }
                // When a page is already attached, this call adds nothing, and the setup below
                // then acts on a view that is not in the container.
                addErrorView(errorView)
                errorView.setDescription(container.resources.getString(R.string.load_net_error_des))
                // Removing the view first lowers the count, so an error raised during the reload
                // can attach a fresh page.
                errorView.setReloadOperator {
                    removeErrorView(errorView)
                    decorators?.getHybridView()?.reload()
                }
            }
        }
    }

    private fun addErrorView(errorView: View) {
        if (errorViewCount == 0) {
            container.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            errorViewCount++
        }
    }

    private fun removeErrorView(errorView: View) {
        container.removeView(errorView)
        errorViewCount--
    }
}
