/*
 * When its fragment becomes visible inside a NavigationActivity, it shows the status bar and turns
 * off gesture touch interception; hiding, or any other activity, changes nothing.
 */
package com.tencent.dorlevel.navigation.framework

import android.app.Activity
import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.page.IFragmentPlugin
import com.tencent.dorlevel.utils.view.resetVideoViewStatusBar

class HomeBottomBarPlugin(private val activity: Activity?) : IFragmentPlugin {
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            (activity as? NavigationActivity)?.let {
                resetVideoViewStatusBar(it, ImmersiveConfig.BarFlag.FLAG_SHOW_BAR, true)
                it.setGestureInterceptTouchFlag(false, false)
            }
        }
    }
}
