/*
 * Reports the first mostly upward finger move of each gesture to slideListener, then leaves the
 * intercept decision to ViewPager2Extension. If the extension returns false, this layout returns
 * false too; otherwise LinearLayout decides. Until setRecyclerView supplies a RecyclerView, the
 * extension always returns true.
 */
package com.tencent.dorlevel.widget.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import kotlin.math.abs

class SlideLinearLayout : LinearLayout {
    private var extension = ViewPager2Extension(this)
    /**
     * Set on each down event and cleared once an upward slide is reported, so the listener fires
     * at most once per gesture.
     */
    private var isCheckUpScroll = false
    private var mLastMotionX = 0f
    private var mLastMotionY = 0f
    var slideListener: SlideListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        val builder = StringOptimizer.obtainStringBuilder()
                .append("setRecyclerView: ")
                .append(recyclerView)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.instance.info(ViewPager2Extension.TAG, builder.toString())
        extension.recyclerView = recyclerView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                isCheckUpScroll = true
                mLastMotionX = ev!!.x
                mLastMotionY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (isCheckUpScroll) {
                    val yDiff = ev!!.y - mLastMotionY
                    val xDiff = abs((ev.x - mLastMotionX).toInt())
                    // Example: down at y 500, then a move to y 440 with 10 px sideways, gives
                    // yDiff -60. Since 60 > 10 and the sign is negative, the listener fires.
                    if (abs(yDiff.toInt()) > xDiff && yDiff < 0) {
                        isCheckUpScroll = false
                        slideListener?.onSlideUpOccur()
                    }
                }
            }
        }
        return if (extension.interceptTouchEvent(ev)) super.onInterceptTouchEvent(ev) else false
    }

    interface SlideListener {
        fun onSlideUpOccur()
    }
}
