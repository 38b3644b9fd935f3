/*
 * Works like BoodoDefaultProgressBar, except that loading starts with loadingStart(false), which
 * according to the class note hides the loading progress bar.
 */
package com.tencent.dorlevel.hybrid.progress

import android.view.ViewGroup

/**
 * 区别于默认的进度条样式如下：
 * 1.Loading进度条不显示
 */
class BoodoWithoutLoadingProgressBar : BoodoDefaultProgressBar() {

    override fun onLoadingStart() {
        loadingView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            container.addView(it, 0, loadingLp)
            it.loadingStart(false)
        }
    }
}
