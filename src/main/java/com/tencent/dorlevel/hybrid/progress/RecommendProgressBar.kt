/*
 * Shows a recommend-tab loading layout inside the hybrid container from onLoadingStart until
 * onLoadingFinish. The view and its layout params are each created lazily once and reused. The
 * params push the view below the title bar by a top margin, and the view is inserted as the
 * container's first child.
 */
package com.tencent.dorlevel.hybrid.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.hybrid.ui.HybridBaseProgressBar
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.utils.LogUtil

class RecommendProgressBar : HybridBaseProgressBar() {

    private val loadingView by lazy {
        LayoutInflater.from(activity).inflate(R.layout.loading_recommend_tab_layout, null)
    }

    private val loadingLp by lazy {
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The title bar height is read only once, when the params are first used, so later height
        // changes are not reflected.
        lp.topMargin = BoodoBaseTitleBar.titleBarHeightImpl(activity)
        lp
    }

    override fun onLoadingStart(intentType: Int) {
        super.onLoadingStart(intentType)
        LogUtil.i(TAG, "[hybrid progress]loadingStart")
        // Removing before adding keeps a second start without a finish from adding an
        // already-parented view.
        container.removeView(loadingView)
        // Index 0 places the view first in drawing order, so siblings added after it draw on top.
        container.addView(loadingView, 0, loadingLp)
    }

    override fun onLoadingFinish() {
        super.onLoadingFinish()
        LogUtil.i(TAG, "[hybrid progress]loadingFinish")
        container.removeView(loadingView)
    }

    companion object {
        private const val TAG = "RecommendProgressBar"
    }

}
