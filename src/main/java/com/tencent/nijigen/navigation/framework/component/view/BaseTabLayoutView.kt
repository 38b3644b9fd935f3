/*
 * Abstract FrameLayout base that fills a TabLayoutEx with TabData titles, optionally binds it to a
 * ViewPager2 with separate selected and unselected font sizes, and puts a red-point badge in each
 * tab whose data carries one. initTabLayout is the entry point: it copies the data, configures the
 * layout, then rebuilds the badges, which are found inside each tab's custom view, so the tabs
 * must exist first. The TabLayoutEx reports clicks, selection and reselection back through
 * HandleBusinessCallback. The click hook records whether a real tab change was requested, and the
 * select hook forwards that flag and the badge's lit state to TabLayoutCallback.
 */
package com.tencent.nijigen.navigation.framework.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.R
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.nijigen.navigation.feeds.drawable.IndicatorDrawable
import com.tencent.dorlevel.redpoint.IRedPointView
import com.tencent.dorlevel.redpoint.RedPointView
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import org.jetbrains.anko.dip

abstract class BaseTabLayoutView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attributeSet, style), TabLayoutEx.HandleBusinessCallback {

    companion object {
        private const val TAG = "BaseTabLayoutView"
    }

    var callback: TabLayoutCallback? = null
    /**
     * Nothing in this class assigns it, so a subclass must set it before initTabLayout; while it
     * is null every layout step here is skipped.
     */
    protected var tabLayout: TabLayoutEx? = null
    protected var indicatorDrawable = IndicatorDrawable()

    /**
     * Starts true, so the first selection is reported as click-driven; each selection then resets
     * it to false until the next click sets it again.
     */
    private var isClickTabToChange = true

    private val tabTextList = ArrayList<String>()
    protected val tabList = ArrayList<TabData>()
    /**
     * Keyed by tab index; it only holds tabs whose data has redPoint and whose custom view
     * contains a red_mark container.
     */
    private val tabRedPoints = SparseArray<IRedPointView>() // <index, redPoint>

    protected abstract fun getSelectedTabTextSize(): Float
    protected abstract fun getUnselectedTabTextSize(): Float
    protected open fun getIndicatorColor(): Int {
        return ResourceUtil.getColor(R.color.base_red)
    }

    /**
     * Without a viewPager, no font-size binding or page sync is set up here; only the colors,
     * indicator and badges are applied.
     */
    open fun initTabLayout(viewPager: ViewPager2?, tabList: List<TabData>, initTabIndex: Int) {
        setTabListData(tabList, initTabIndex)
        tabLayout?.apply {
            tabMode = 0
            isIndicatorScalable = true
            handleBusinessCallback = this@BaseTabLayoutView
            if (null != viewPager) {
                TabLayoutExUtils.setChangeFontSizeTabLayout(
                    this,
                    viewPager,
                    tabTextList,
                    initTabIndex,
                    true,
                    getSelectedTabTextSize(),
                    getUnselectedTabTextSize(),
                    layoutId = R.layout.feeds_tab_layout)
                LogUtil.info(TAG, StringOptimizer.obtainStringBuilder().append("bind view pager:")
                    .append(" selected index=").append(initTabIndex)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }
            // Both states map to black, so selection changes only the text size, not the color.
            setTabTextColors(
                ColorUtil.getColorStateList(
                    TabLayoutExUtils.getStateSet(),
                    intArrayOf(Color.BLACK, Color.BLACK))
            )
            indicatorDrawable.color = getIndicatorColor()
            setSelectedTabIndicatorDrawable(indicatorDrawable)
        }
        initRedPointViews()
    }

    /**
     * Replaces both lists wholesale; a null selectedIndex falls back to the layout's current
     * selection for styling, though the log line then prints null.
     */
    protected fun setTabListData(tabList: List<TabData>, selectedIndex: Int? = null) {
        this.tabList.clear()
        this.tabList.addAll(tabList)
        tabTextList.clear()
        this.tabList.forEach {
            tabTextList.add(it.title)
        }
        val layout = tabLayout
        if (layout != null) {
            TabLayoutExUtils.refreshTabTextStyle(
                layout,
                tabTextList,
                selectedIndex ?: layout.selectedTabPosition,
                true,
                getSelectedTabTextSize(),
                getUnselectedTabTextSize(),
                R.layout.feeds_tab_layout
            )
            LogUtil.info(TAG,
                StringOptimizer
                    .obtainStringBuilder()
                    .append("refresh tab layout:")
                    .append(" selected index=")
                    .append(selectedIndex)
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
    }

    protected fun initRedPointViews() {
        // Old badges have their info cleared before the map is emptied, so a rebuild does not
        // leave stale badges behind.
        tabRedPoints.let {
            for (i in 0 until it.size()) {
                it.valueAt(i).clearRedPointInfo()
            }
            it.clear()
        }
        tabList.forEachIndexed { index, data ->
            data.redPoint?.let { redPointData ->
                LogUtil.info(TAG,
                    StringOptimizer.obtainStringBuilder()
                        .append("tab=").append(data.tabId)
                        .append(", redPoint=").append(redPointData)
                        .also { StringOptimizer.recycleStringBuilder(it) }.toString())
                val redPath = tabLayout?.getTabAt(index)?.customView?.findViewById<FrameLayout>(
                    R.id.red_mark
                )
                redPath?.let { path ->
                    val redPoint = RedPointView(context)
                    // Three badge forms: a non-zero iconResId gives a 17x10 dp bitmap, blank text
                    // gives a 6 dp dot with a 1 dp margin, and other text is passed to setImageUrl
                    // at 17x10 dp.
                    if (0 != redPointData.iconResId) {
                        redPoint.setBackgroundShape(7)
                        redPoint.setBitmap(
                            BitmapUtils.getBitmap(redPointData.iconResId)
                        )
                        redPoint.setWidthAndHeight(
                            context.dip(17),
                            context.dip(10)
                        )
                    } else {
                        val text = redPointData.text
                        if (text.isNullOrBlank()) {
                            redPoint.setMargin(context.dip(1), 0)
                            val size = ScreenUtil.dip2px(context, 6.0f)
                            redPoint.setWidthAndHeight(size, size)
                        } else {
                            redPoint.setBackgroundShape(8)
                            redPoint.setImageUrl(text)
                            redPoint.setWidthAndHeight(
                                context.dip(17),
                                context.dip(10)
                            )
                        }
                    }
                    val key = redPointData.key
                    // A null key passes null keys to redPath rather than an empty set.
                    val keys = if (key == null) null else {
                        setOf(key)
                    }
                    // The optional condition is evaluated against this tab's own data each time,
                    // as an or-condition for showing the badge.
                    redPointData.condition?.let {
                        redPoint.setOrCondition { it.invoke(data) }
                    }
                    // Reads the selection at evaluation time, so the badge is suppressed whenever
                    // its own tab is the selected one.
                    redPoint.setAndCondition {
                        tabLayout?.selectedTabPosition != index
                    }
                    redPoint.redPath(path, keys)
                    tabRedPoints.put(index, redPoint)
                }
            }
        }
    }

    /**
     * The lit state is read before lightRedPoint is called, so the callback sees the badge as it
     * was before this selection.
     */
    override fun handleTabSelectedBusiness(position: Int) {
        val redPoint = tabRedPoints.get(position)
        callback?.onTabSelected(position, isClickTabToChange, redPoint?.isRedPointLighting ?: false)
        isClickTabToChange = false
        redPoint?.lightRedPoint()
    }

    override fun handleTabUnselectedBusiness(position: Int) {

    }

    override fun handleTabReselectedBusiness(position: Int) {
        callback?.onTabReselected(position)
    }

    /**
     * For example, clicking tab 2 while tab 0 is selected sets the flag true, while clicking the
     * already selected tab sets it false.
     */
    override fun handleTabClickBusiness(position: Int) {
        tabLayout?.let {
            isClickTabToChange = it.selectedTabPosition != position
        }
    }

    /**
     * An index of -1 is ignored, and a tab that is already selected is not selected again.
     */
    fun setSelectedTab(index: Int) {
        if (index != -1) {
            if (tabLayout == null || index != tabLayout?.selectedTabPosition) {
                tabLayout?.getTabAt(index)?.select()
            }
        }
    }

    /**
     * Falls back to 0 when there is no layout.
     */
    fun getSelectedTabIndex(): Int {
        return tabLayout?.selectedTabPosition ?: 0
    }

    /**
     * Implemented by the host to react to selection changes; isLight is the badge state captured
     * before lighting.
     */
    interface TabLayoutCallback {

        fun onTabSelected(index: Int, isClickToChange: Boolean, isLight: Boolean)

        fun onTabReselected(index: Int)

    }

}
