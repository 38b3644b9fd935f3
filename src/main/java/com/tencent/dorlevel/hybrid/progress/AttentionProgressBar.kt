/*
 * Shows a loading layout inside the hybrid page's container for the span between onLoadingStart
 * and onLoadingFinish. The view and its wrap-content params are built lazily once and reused for
 * every load.
 */
package com.tencent.dorlevel.hybrid.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.hybrid.ui.HybridBaseProgressBar
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.LogUtil

class AttentionProgressBar : HybridBaseProgressBar() {

    /**
     * Inflated with no parent on first use. The same instance is then added and removed on each
     * load cycle.
     */
    private val loadingView by lazy {
        LayoutInflater.from(activity).inflate(R.layout.loading_attention_tab_layout, null)
    }

    private val loadingLp by lazy {
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLoadingStart(intentType: Int) {
        super.onLoadingStart(intentType)
        LogUtil.i(TAG, "[hybrid progress] loadingStart")
        // Detaching first means a repeated start without a finish does not add a view that already
        // has a parent, which addView rejects.
        container.removeView(loadingView)
        container.addView(loadingView, loadingLp)
    }

    override fun onLoadingFinish() {
        super.onLoadingFinish()
        LogUtil.i(TAG, "[hybrid progress] loadingFinish")
        container.removeView(loadingView)
    }

    companion object {
        private const val TAG = "RecommendProgressBar"
    }
}
