package com.tencent.dorlevel.navigation

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tencent.dorlevel.R

/**
 * A tip above the follow tab that says new messages have arrived, while another tab is showing.
 * It goes away when the tabs change.
 */
class NavigationFollowTabGuideHelper(private val activity: Activity) {

    private var navigation: TabLayout? = null
    private var container: RelativeLayout? = null
    private var tipView: TextView? = null

    fun initialize() {
        navigation = activity.findViewById(R.id.navigation)
        container = activity.findViewById(R.id.navigation_container)
    }

    fun onUnreadMsgArrived() {
        val navigation = navigation ?: return
        val container = container ?: return
        if (navigation.selectedTabPosition == FOLLOW_TAB_INDEX || tipView != null) {
            return
        }
        val followTab = navigation.getTabAt(FOLLOW_TAB_INDEX)?.customView ?: return
        tipView = TextView(activity).apply {
            text = TIP_TEXT
            textSize = 12f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
            gravity = Gravity.CENTER
            val padding = (6 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            setOnClickListener {
                navigation.getTabAt(FOLLOW_TAB_INDEX)?.select()
                hide()
            }
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ABOVE, R.id.navigation_group)
            val tabLocation = IntArray(2)
            val containerLocation = IntArray(2)
            followTab.getLocationInWindow(tabLocation)
            container.getLocationInWindow(containerLocation)
            params.leftMargin = tabLocation[0] - containerLocation[0]
            container.addView(this, params)
        }
    }

    fun onTabChanged() {
        hide()
    }

    fun clear() {
        hide()
        navigation = null
        container = null
    }

    private fun hide() {
        tipView?.let {
            it.visibility = View.GONE
            container?.removeView(it)
        }
        tipView = null
    }

    companion object {
        private const val FOLLOW_TAB_INDEX = 1
        private const val TIP_TEXT = "有新消息"
    }
}
