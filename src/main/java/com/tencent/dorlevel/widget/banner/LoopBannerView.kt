/*
 * Shows a looping banner: a ViewPager2 filled by LoopBannerAdapter, with a dot indicator overlaid
 * at the bottom centre. The adapter has a placeholder page at each end (position 0 and itemCount -
 * 1) around the real pages. When scrolling settles on a placeholder, the view jumps without
 * animation to the matching real page, so swiping never reaches an end. Selected adapter positions
 * are mapped to inner positions, which drive the indicator and the callback. RotationRunnable is
 * started when idle, attached or visible, and stopped while scrolling, detached or hidden.
 */
package com.tencent.dorlevel.widget.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.widget.AppResources
import com.tencent.dorlevel.widget.RecyclerViewPagerIndicator
import kotlin.properties.Delegates

/**
 * 循环Banner
 */
class LoopBannerView<T : BaseLoopBannerItem> @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Computed once and used for the dot height and for both the selected and normal dot
         * widths.
         */
        private val indicatorSize = ConvertUtil.dp2px(5f)
    }

    var callback: LoopBannerCallback? = null
        set(value) {
            field = value
            // Forwarded so the adapter and the page-change listener report to the same callback.
            adapter.callback = value
        }

    /**
     * Assigned in initView from init, so reading these earlier throws IllegalStateException.
     */
    private var viewPager: ViewPager2 by Delegates.notNull()
    private var indicator: RecyclerViewPagerIndicator by Delegates.notNull()
    private var adapter: LoopBannerAdapter<T> by Delegates.notNull()
    private val loopRunnable: RotationRunnable
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Both start at -1, so the first selection always updates the indicator and notifies.
        private var currentPosition = -1
        private var lastInnerPosition = -1
        override fun onPageSelected(position: Int) {
            currentPosition = position
            val innerPosition = adapter.getInnerPosition(position)
            // If a placeholder and its real page map to the same inner position, the silent jump
            // back does not select or notify a second time.
            if (lastInnerPosition != innerPosition) {
                lastInnerPosition = innerPosition
                indicator.selectPos(innerPosition)
                val data = adapter.getData(lastInnerPosition)
                callback?.onBannerSelected(innerPosition, data)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // 滑到首尾的占位页时无动画跳回对应的真实页
                if (currentPosition == 0) {
                    // For example, with 3 inner items, settling on page 0 jumps to page 3, and
                    // settling on the last page jumps to page 1.
                    viewPager.setCurrentItem(adapter.getInnerCount(), false)
                } else if (currentPosition == adapter.itemCount - 1) {
                    viewPager.setCurrentItem(1, false)
                }
                // Rotation resumes only once scrolling is idle; any drag or settling stops it.
                loopRunnable.start()
            } else {
                loopRunnable.stop()
            }
        }

    }

    init {
        // Created before initView because the page-change listener registered there calls start
        // and stop on it.
        loopRunnable = RotationRunnable(this)
        initView()
    }

    fun setData(list: ArrayList<T>) {
        adapter.setData(list)
        indicator.reset(list.size)
        // Page 1 is the first real page, just after the leading placeholder.
        viewPager.setCurrentItem(1, false)
    }

    /**
     * @param width，宽度，以像素为单位
     * @param height，高度，以像素为单位
     */
    fun setBannerSize(width: Int, height: Int) {
        adapter.width = width
        adapter.height = height
    }

    /**
     * @param radius, 圆角半径, 以像素为单位
     */
    fun setBannerRadius(radius: Int) {
        adapter.radius = radius.toFloat()
    }

    /**
     * @param loadingDrawable，banner图未加载成功前的占位图
     * @param failureDrawable，banner图加载失败时的占位图
     */
    fun setBannerDrawable(loadingDrawable: Drawable?, failureDrawable: Drawable?) {
        adapter.loadingDrawable = loadingDrawable
        adapter.failureDrawable = failureDrawable
    }

    /**
     * @return 适配器中的页数
     */
    fun getItemCount(): Int {
        // Counts adapter pages, placeholders included, not the list size.
        return adapter.itemCount
    }

    fun getCurrentItem(): Int {
        return viewPager.currentItem
    }

    /**
     * Takes an adapter position that includes placeholders, not an inner index.
     */
    fun setCurrentItem(position: Int) {
        viewPager.currentItem = position
    }

    private fun initView() {
        viewPager = ViewPager2(context)
        adapter = LoopBannerAdapter()
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        val params: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(viewPager, params)

        indicator = RecyclerViewPagerIndicator(context)
        indicator.viewHeight = indicatorSize
        indicator.selectViewWidth = indicatorSize
        indicator.normalViewWidth = indicatorSize
        indicator.margin = ConvertUtil.dp2px(3f)
        indicator.setSelectColor(ResourceUtil.getColor(AppResources.Color2.base_red))
        indicator.setNormalColor(ResourceUtil.getColor(AppResources.Color2.white_alpha_60))
        val params1: LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params1.bottomMargin = ConvertUtil.dp2px(6f)
        params1.addRule(ALIGN_PARENT_BOTTOM)
        params1.addRule(CENTER_HORIZONTAL)
        addView(indicator, params1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loopRunnable.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loopRunnable.stop()
    }

    /**
     * This also fires when an ancestor's visibility changes; the value given is that changed
     * view's visibility.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            loopRunnable.start()
        } else {
            loopRunnable.stop()
        }
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Always reports that it can scroll both ways, so parents treat the banner as horizontally
        // scrollable even on its first or last real page.
        return true
    }
}
