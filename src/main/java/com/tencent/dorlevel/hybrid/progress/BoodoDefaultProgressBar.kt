/*
 * Shows a LoadingProgress view centred in the hybrid container while a page loads, and removes it
 * when loading finishes. init must run first, because it creates the view and its layout params.
 * Until then every later callback does nothing, since loadingView is still null.
 */
package com.tencent.dorlevel.hybrid.progress

import android.content.Intent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.hybrid.fragment.decorators.progressbar.HybridBaseProgressBar
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress

/**
 * 默认的进度条样式
 */
open class BoodoDefaultProgressBar : HybridBaseProgressBar() {

    companion object

    var loadingView: LoadingProgress? = null
    var loadingLp: RelativeLayout.LayoutParams? = null

    override fun init(container: ViewGroup, intent: Intent?) {
        super.init(container, intent)
        // 创建Loading
        loadingView = LoadingProgress(container.context)
        loadingLp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        loadingLp?.addRule(RelativeLayout.CENTER_IN_PARENT)
        // A webview_style extra of 1 switches to the dark style. A missing intent or extra counts
        // as 0 and keeps the default look.
        if (intent?.getIntExtra("webview_style", 0) == 1) {
            loadingView?.setDarkStyle()
        }
    }

    override fun onResume() {
        loadingView?.resume()
    }

    override fun onPause() {
        loadingView?.pause()
    }

    override fun onLoadingStart() {
        loadingView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            container.addView(it, 0, loadingLp)
            it.loadingStart()
        }
    }

    override fun onProgress(newProgress: Float) {
        loadingView?.onProgress(newProgress)
    }

    override fun onLoadingFinish() {
        loadingView?.loadingFinish()
        loadingView?.let {
            container.removeView(it)
        }
    }
}
