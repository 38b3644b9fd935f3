/*
 * Wraps the default hybrid title bar in a FrameLayout so that an optional extender view can sit
 * behind it. generateExtender creates the extender and puts its view at index 0 of that root, so
 * the title bar, added first, is drawn over it. Each lifecycle callback runs the base class first
 * and then the extender. Scroll changes of the hybrid view resize a video extender, and the
 * reported height comes from the extender when it gives a non-zero value.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.titlebar.extender.IExtender
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoExtender
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil

class BoodoHybirdExtensibleTitlebar(type : Int): BoodoHybridDefaultTitleBar(type) {
    companion object {
        const val TAG = "BoodoHybirdExtensibleTitlebar"
        const val EXTENDER_TYPE_OF_VIDEO = 1
        const val EXTENDER_TYPE_OF_AUDIO = 2
    }

    /**
     * Holds at most one extender and stays null until generateExtender builds one; onDestroy does
     * not clear it.
     */
    private var mExtender: IExtender? = null

    /**
     * Built on first access, so activity and titleBar must already be set by the base class before
     * getTitleBarView is first called.
     */
    private val mRootView: FrameLayout by lazy {
        val root = FrameLayout(activity)
        titleBar.setBackgroundResource(R.drawable.transparent2black_75_bg_vertical)
        root.addView(titleBar, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        return@lazy root
    }


    override fun getTitleBarView(): View {
        return mRootView
    }

    override fun getTitleBarHeight(): Int {
        val height: Int? = mExtender?.getExtendViewHeight()
        // A zero height counts as no extender height, so an extender whose view has height 0 still
        // gets the default title bar height.
        return if (height != null && height != 0) {
            LogUtil.d(TAG, "extendViewHeight is $height .")
            height
        } else {
            LogUtil.d(TAG, "super.getTitleBarHeight is ${super.getTitleBarHeight()} .")
            super.getTitleBarHeight()
        }
    }

    /**
     * Only EXTENDER_TYPE_OF_VIDEO builds a new extender. A call with type 2 and no current
     * extender returns null, and a call with type 1 while a VideoExtender exists returns that same
     * instance.
     */
    fun <T : IExtender > generateExtender(type: Int): T? {

        mExtender?.let {
            // A replacement happens only when video is asked for and the current extender is not a
            // VideoExtender; other requested types keep the existing extender.
            if (type == EXTENDER_TYPE_OF_VIDEO && it !is VideoExtender) {
                ReportManager.reportStatistics("title_bar", "error", "${mExtender?.javaClass?.simpleName} will be destroy, new type is $type")
                mRootView.removeView(it.getExtendView())
                mExtender?.onDestroy()
                mExtender = null
            }
        }

        if (mExtender == null) {
            mExtender = when (type) {
                EXTENDER_TYPE_OF_VIDEO -> VideoExtender(activity, hybridView, titleBar)
                else -> null
            }
            mExtender?.let {
                // Index 0 puts the extender view below the title bar in drawing order.
                mRootView.addView(it.getExtendView(), 0, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
        return when {
            mExtender == null -> null
            else -> mExtender as? T
        }
    }

    fun getExtender(): IExtender? {
        return mExtender
    }

    override fun onStart() {
        super.onStart()
        mExtender?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mExtender?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mExtender?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mExtender?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mExtender?.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mExtender?.onHiddenChanged(hidden)
    }

    override fun onHybridViewScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int, v: View?) {
        super.onHybridViewScrollChanged(left, top, oldLeft, oldTop, v)
        // Passes the old and new scroll tops so the video extender can size itself from the scroll
        // distance.
        if (mExtender is VideoExtender) {
            (mExtender as? VideoExtender)?.changeVideoHeightWhenScroll(oldTop, top, baseTitleBar)
        }
        LogUtil.d(TAG, "oldLeft is $oldLeft,left is $left,   top is $top,oldTop is $oldTop .")
    }


}
