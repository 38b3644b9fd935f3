/*
 * Wraps the default title bar in a FrameLayout so an optional audio extender view can sit beneath
 * it. generateExtender creates the extender or swaps it by type, reporting when it destroys an
 * existing one of the wrong kind. The new view is inserted at index 0 with a top margin for the
 * notch in portrait. Lifecycle, hidden-state and scroll callbacks are passed on to the current
 * extender after the base class handles them. Title clicks reach the hybrid view as a "titleClick"
 * event.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import com.tencent.caster.lib.StringOptimizer
import com.tencent.hybrid.fragment.HybridViewFlags
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.titlebar.extender.AudioExtender
import com.tencent.dorlevel.hybrid.titlebar.extender.AudioExtender2
import com.tencent.dorlevel.hybrid.titlebar.extender.BaseExtender
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.NotchUtils

internal class ExtensibleTitleBar(type: Int, activity: Activity, uiStyle: HybridViewFlags) : DefaultTitleBar(type, activity, uiStyle) {

    /**
     * Stays null until generateExtender succeeds; it is replaced only on a type mismatch there.
     */
    private var mExtender: BaseExtender? = null

    /**
     * Built on first access with the title bar as its first child; extender views are later
     * inserted at index 0, so the title bar stays drawn on top.
     */
    private val mRootView: FrameLayout by lazy {
        FrameLayout(activity).apply {
            titleBar.setBackgroundResource(R.drawable.transparent2black_75_bg_vertical)
            addView(titleBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun getTitleBarView(): View {
        return mRootView
    }

    override fun onOritationChanged(orientation: Int) {
        // Only the extender's top margin depends on orientation, so rebuilding its layout params
        // is enough on rotation.
        mExtender?.getExtendView()?.layoutParams = getExtendViewLayoutParams(orientation)
    }

    // type 1 needs an AudioExtender2, type 2 an AudioExtender; an extender of the wrong kind is replaced
    fun <T : BaseExtender> generateExtender(type: Int): T? {
        // Example: an AudioExtender exists and type 1 is asked for. The mismatch is reported, its
        // view is removed and it is destroyed, and an AudioExtender2 is then built.
        val extender = mExtender
        if (extender != null) {
            // Types other than 1 or 2 never trigger replacement, so an existing extender is
            // returned unchanged.
            if (    (type == 1 && extender !is AudioExtender2) ||
                    (type == 2 && extender !is AudioExtender) ) {
                val log = StringOptimizer.obtainStringBuilder().append(mExtender?.javaClass?.simpleName).append(" will be destroy, new type is ").append(type)
                ReportManager2.report("title_bar", "error", log.toString())
                StringOptimizer.recycleStringBuilder(log)
                mRootView.removeView(extender.getExtendView())
                mExtender?.onDestroy()
                mExtender = null
            }
        }
        if (mExtender == null) {
            mExtender = when (type) {
                1 -> {
                    // Yields null when no hybrid view is available, leaving mExtender null so a
                    // later call can try again.
                    decorators?.getHybridView()?.let { AudioExtender2(activity, it, titleBar, this@ExtensibleTitleBar) }
                }
                2 -> {
                    decorators?.getHybridView()?.let { AudioExtender(activity, it, titleBar) }
                }
                else -> null
            }
            mExtender?.let {
                val view = it.getExtendView()
                // Starts with portrait params; onOritationChanged corrects them after a rotation.
                mRootView.addView(view, 0, getExtendViewLayoutParams(Configuration.ORIENTATION_PORTRAIT))
            }
        }
        // T is not reified, so the cast is checked only against BaseExtender. A wrong T fails at
        // the caller's use of the result, not here.
        @Suppress("UNCHECKED_CAST")
        return mExtender as? T
    }

    private fun getExtendViewLayoutParams(orentation: Int): FrameLayout.LayoutParams {

        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            // Only portrait on a device with a notch gets the notch height; every other case gets
            // 0.
            topMargin = if (orentation == Configuration.ORIENTATION_PORTRAIT && NotchUtils.hasNotch(activity)) {
                NotchUtils.getNotchHeight(activity)
            } else 0
        }
    }

    fun getExtender(): BaseExtender? {
        return mExtender
    }

    override fun onDestroy() {
        super.onDestroy()
        mExtender?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mExtender?.onVisible()
    }

    override fun onStart() {
        super.onStart()
        mExtender?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mExtender?.onStop()
    }

    override fun onResume() {
        super.onResume()
        mExtender?.onResume()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mExtender?.onHiddenChanged(hidden)
    }

    override fun onHybridViewScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int, v: View?) {
        super.onHybridViewScrollChanged(left, top, oldLeft, oldTop, v)
        // Only AudioExtender2 reacts to scrolling. It gets the old top before the new one, plus
        // the audio-ball flag.
        if (mExtender is AudioExtender2) (mExtender as AudioExtender2).onScrollChanged(oldTop, top, showAudioBall())
    }

    override fun onCenterViewClick() {
        notifyTitleClick()
    }

    override fun onCenterTextClick() {
        notifyTitleClick()
    }

    /**
     * Both the center view and the center text route through here, so they raise the same event
     * with empty parameters.
     */
    private fun notifyTitleClick() {
        decorators?.getHybridView()?.sendEventWithParams("titleClick", "", "")
    }

    companion object
}
