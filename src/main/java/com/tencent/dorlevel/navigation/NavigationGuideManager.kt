/*
 * Decides on a first launch whether to lay a guide view over a container, storing a flag so the
 * guide is settled once; showWelfareGuide returns true only when it adds the view.
 */
package com.tencent.dorlevel.navigation

import android.view.ViewGroup
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.utils.view.SpConfigManager

class NavigationGuideManager {

    private val welfareGuidePref = SpConfigManager
            .createPreference(SP_NAME_OF_GUIDE, SP_KEY_OF_WELFARE_GUIDE, false)
    private val userGuidePref = SpConfigManager
            .createPreference(SP_NAME_OF_GUIDE, SP_KEY_OF_USER_GUIDE, false, false)

    var hasShownWelfareGuide by welfareGuidePref
    /**
     * Delegated to userGuidePref; once true, showWelfareGuide returns false without touching the
     * container.
     */
    private var showUserGuide by userGuidePref
    private var useEpochGuide = true
    private var isWelfareGuideShownThisTime = true

    fun showWelfareGuide(container: ViewGroup?, listener: GuideStateListener?): Boolean {
        // If any check fails, the listener is not called and the result is false.
        if (container != null
                && !showUserGuide
                && GuideUtils.isFirstLaunch()) {
            if (useEpochGuide) {
                // Mark the guide as done without showing it
                showUserGuide = true
                listener?.onGuideEnd()
                return false
            } else {
                val context = container.context
                val guideView = NavigationGuideView(context)
                val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The flag is set before onGuideEnd, so a showWelfareGuide call made from the
                // listener returns false; the view then removes itself.
                guideView.completeListener = {
                    showUserGuide = true
                    listener?.onGuideEnd()
                    container.removeView(guideView)
                }
                // MATCH_PARENT makes the guide cover the whole container.
                container.addView(guideView, params)
                return true
            }
        }
        return false
    }

    companion object {
        const val SP_NAME_OF_GUIDE = "sp_name_of_guide"
        const val SP_KEY_OF_WELFARE_GUIDE = "sp_key_of_welfare_guide"
        const val SP_KEY_OF_USER_GUIDE = "sp_key_of_2.9_ac_guide"
    }
}
