package com.tencent.dorlevel.navigation

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.SpConfigManager

/**
 * The home page's guides: once, a tip under the title bar pointing at the welfare centre
 * ([doWelfareGuide]); after it, the page checks the sign-in reward instead ([checkGuideType]).
 * The shown flag is NavigationGuideManager's welfare-guide preference.
 */
class NavigationGuideUtils {

    enum class NavigationGuideType { GUIDE_OF_WELFARE_CENTER, GUIDE_OF_SIGN_IN }

    private var welfareGuideShown by SpConfigManager.createPreference(NavigationGuideManager.SP_NAME_OF_GUIDE,
            NavigationGuideManager.SP_KEY_OF_WELFARE_GUIDE, false)

    val hasShownWelfareGuide: Boolean
        get() = welfareGuideShown

    private var guideView: TextView? = null

    fun checkGuideType(): NavigationGuideType =
            if (hasShownWelfareGuide) NavigationGuideType.GUIDE_OF_SIGN_IN else NavigationGuideType.GUIDE_OF_WELFARE_CENTER

    fun setHasShownWelfareGuide(shown: Boolean) {
        welfareGuideShown = shown
    }

    /** Adds the welfare centre's tip to [container] (the title bar) once; it stays until tapped or cancelled. */
    fun doWelfareGuide(container: ViewGroup?) {
        if (container == null || hasShownWelfareGuide || guideView != null) {
            return
        }
        welfareGuideShown = true
        guideView = TextView(container.context).apply {
            setText(R.string.navigation_welfare_guide)
            setBackgroundResource(R.color.navigation_welfare_guide_bg)
            setOnClickListener { cancelWelfareGuide(container) }
        }
        container.addView(guideView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
    }

    fun isShowWelfareGuide(): Boolean = guideView?.parent != null

    fun setWelfareGuideVisible(visible: Boolean) {
        guideView?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun cancelWelfareGuide(container: ViewGroup?) {
        guideView?.let { (it.parent as? ViewGroup ?: container)?.removeView(it) }
        guideView = null
    }

    fun destroy() {
        cancelWelfareGuide(null)
    }
}
