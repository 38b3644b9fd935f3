/*
 * Builds a scrollable channel tab bar with edge shadows and an icon that opens channel editing.
 * The init block inflates the layout and finds the tab layout, the two shadow views and the icon.
 * Tapping the icon opens EditChannelActivity, flagged by whether any current tab has type 3 or 4.
 * initTabLayout runs the base setup and then toggles the shadows by scroll state, and
 * refreshTabLayout swaps in new tab data. updateTabLayoutStyle recolors the icon, shadows, tab
 * text and indicator from one TabStyle, and relies on the views found in init.
 */
package com.tencent.dorlevel.navigation.framework.component.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.EditChannelActivity
import com.tencent.dorlevel.navigation.feeds.data.OpeTabData
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.theme.ThemeHelper
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils

class ChannelTabLayoutView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : BaseTabLayoutView(
    context,
    attributeSet,
    style
), StyleableTabLayoutView {

    /**
     * The white icon is the one tinted with a style color; the default icon is shown untinted when
     * no color applies.
     */
    private val whiteChannelIconDrawable =
        resources.getDrawable(R.drawable.icon_channel_subscription_white)
    private val defaultChannelIconDrawable =
        resources.getDrawable(R.drawable.icon_channel_subscription)

    private var leftShadowView: View? = null

    private var rightShadowView: View? = null

    private var openChannelImg: AppCompatImageView? = null

    private var container: View? = null
    /**
     * Selected tabs use 21 and unselected tabs use 15.
     */
    override fun getSelectedTabTextSize(): Float {
        return 21f
    }
    override fun getUnselectedTabTextSize(): Float {
        return 15f
    }
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_epoch_feeds_tab_layout, this, true)
        tabLayout = view.findViewById(R.id.tab_layout)
        leftShadowView = view.findViewById(R.id.left_shadow_view)
        rightShadowView = view.findViewById(R.id.right_shadow_view)
        openChannelImg = view.findViewById(R.id.icon_open_channel)
        container = view.findViewById(R.id.tab_layout_container)

        // tabList is read when the icon is tapped, not when the listener is set, so the flag
        // reflects the latest refreshTabLayout data.
        openChannelImg?.setOnClickListener {
            // 是否存在类型为3或4的tab
            val hasChannelTab = tabList.any { it.tabType == 3 || it.tabType == 4 }
            // The as? cast passes null when the context is not an Activity.
            EditChannelActivity.open(context as? Activity, hasChannelTab)
        }
    }

    fun hideOpenChannelImg() {
        openChannelImg?.visibility = GONE
    }

    fun setTabLayoutMode(mode: Int) {
        tabLayout?.tabMode = mode
    }

    override fun initTabLayout(viewPager: ViewPager2?, tabList: List<TabData>, initTabIndex: Int) {
        super.initTabLayout(viewPager, tabList, initTabIndex)
        // 根据滚动状态切换左右阴影的显示
        tabLayout?.setOnScrollStateListener {
            // State 1 shows only the right shadow, 2 only the left, 3 both; any other state leaves
            // both shadows as they were.
            when (it) {
                1 -> {
                    leftShadowView?.visibility = GONE
                    rightShadowView?.visibility = VISIBLE
                }
                2 -> {
                    leftShadowView?.visibility = VISIBLE
                    rightShadowView?.visibility = GONE
                }
                3 -> {
                    leftShadowView?.visibility = VISIBLE
                    rightShadowView?.visibility = VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * 刷新Tab列表
     */
    fun refreshTabLayout(tabList:List<TabData>){
        // The new list is stored before the red points are rebuilt.
        setTabListData(tabList)
        initRedPointViews()
    }

    override fun updateTabLayoutStyle(style: TabData.TabStyle, data: TabData?) {
        // Only an OpeTabData with a non-default style takes selectedColor; every other tab, and a
        // null data, uses defaultColor.
        val drawableColor = if (data is OpeTabData && !data.isDefaultStyle()) {
            style.selectedColor
        } else {
            style.defaultColor
        }
        // A missing color falls back to the untinted default icon.
        if (drawableColor == null || openChannelImg == null) {
            openChannelImg?.setImageDrawable(defaultChannelIconDrawable)
        } else {
            openChannelImg?.setImageDrawable(
                BitmapUtils.tint(
                    whiteChannelIconDrawable,
                    drawableColor
                )
            )
        }

        // Each call tints a freshly loaded shadow drawable with tintColor.
        leftShadowView?.background = BitmapUtils.tint(
            resources.getDrawable(R.drawable.left_shadow),
            style.tintColor
        )
        rightShadowView?.background = BitmapUtils.tint(
            resources.getDrawable(R.drawable.right_shadow),
            style.tintColor
        )
        // The two colors pair by index with the states returned by TabLayoutExUtils.getStateSet().
        tabLayout?.setTabTextColors(
            ColorUtil.getColorStateList(
                TabLayoutExUtils.getStateSet(),
                intArrayOf(style.unselectedColor, style.selectedColor)
            )
        )

        indicatorDrawable.setColor(style.indicatorColor)
        // A style without indicatorResId borrows the image from the theme's default tab style.
        indicatorDrawable.setImageResId(style.indicatorResId ?: ThemeHelper.getDefaultTabStyle().indicatorResId)
        tabLayout?.setSelectedTabIndicatorDrawable(indicatorDrawable)
        // indicatorColor is applied both to the drawable and to the tab layout's indicator.
        tabLayout?.setSelectedTabIndicatorColor(style.indicatorColor)
    }

}
