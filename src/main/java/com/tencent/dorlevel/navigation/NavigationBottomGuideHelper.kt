package com.tencent.dorlevel.navigation

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.tips.SUBaseTips
import com.tencent.dorlevel.utils.view.SpConfigManager

/**
 * The guide above the bottom publish button: shown once, until the user opens the publish entrance.
 */
class NavigationBottomGuideHelper {

    private var guideView: View? = null
    private var navigation: TabLayout? = null

    private var hasUsedPublishEntrance: Boolean by SpConfigManager.createPreference(SP_NAME, SP_KEY_PUBLISH_USED, false, false)

    fun initialize(guideView: View?, navigation: TabLayout?) {
        this.guideView = guideView
        this.navigation = navigation
        (guideView as? SUBaseTips)?.setTipText(guideView.context.getString(R.string.publish_entrance_guide_tip))
        guideView?.setOnClickListener {
            // a tap on the guide opens the publish entrance, like the button under it
            this.navigation?.getTabAt(PUBLISH_TAB_INDEX)?.customView?.performClick()
        }
    }

    /** Shows the guide while the publish entrance has never been used. */
    fun checkAndShowGuide(activity: Activity) {
        if (activity.isFinishing || hasUsedPublishEntrance) {
            return
        }
        guideView?.visibility = View.VISIBLE
    }

    /** The publish entrance was opened: the guide goes away for good. */
    fun checkDriver() {
        hasUsedPublishEntrance = true
        guideView?.visibility = View.GONE
    }

    fun destroy() {
        guideView?.setOnClickListener(null)
        guideView = null
        navigation = null
    }

    companion object {
        private const val SP_NAME = "navigation_bottom_guide"
        private const val SP_KEY_PUBLISH_USED = "publish_entrance_used"
        private const val PUBLISH_TAB_INDEX = 2
    }
}
