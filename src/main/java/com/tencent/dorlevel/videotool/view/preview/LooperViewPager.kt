package com.tencent.dorlevel.videotool.view.preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A pager whose pages go round: after the last page the first comes again. Callers set and are told
 * real page indices (0 until the adapter's count); swiping can be switched off.
 */
class LooperViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var canScroll = true
    private var realCount = 0

    fun setCanScoll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)

    override fun setAdapter(adapter: PagerAdapter?) {
        realCount = adapter?.count ?: 0
        super.setAdapter(adapter?.let { LoopAdapter(it) })
    }

    /** Goes to real page [item] in the round the pager is in (the middle one at first). */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (realCount == 0) {
            super.setCurrentItem(item, smoothScroll)
            return
        }
        val round = if (currentItem < realCount) LOOP_ROUNDS / 2 else currentItem / realCount
        super.setCurrentItem(round * realCount + item % realCount, smoothScroll)
    }

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, true)
    }

    fun setCurrentItem(item: Int?, smoothScroll: Boolean) {
        item?.let { setCurrentItem(it, smoothScroll) }
    }

    /** [listener] is the only one, told real page indices. */
    fun setPageChangeListener(listener: OnPageChangeListener) {
        clearOnPageChangeListeners()
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                    listener.onPageScrolled(real(position), positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = listener.onPageSelected(real(position))

            override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
        })
    }

    private fun real(position: Int) = if (realCount == 0) position else position % realCount

    private inner class LoopAdapter(private val pages: PagerAdapter) : PagerAdapter() {
        override fun getCount() = if (realCount == 0) 0 else realCount * LOOP_ROUNDS

        override fun isViewFromObject(view: View, obj: Any) = pages.isViewFromObject(view, obj)

        override fun instantiateItem(container: ViewGroup, position: Int): Any = pages.instantiateItem(container, real(position))

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = pages.destroyItem(container, real(position), obj)
    }

    companion object {
        private const val LOOP_ROUNDS = 1000
    }
}
