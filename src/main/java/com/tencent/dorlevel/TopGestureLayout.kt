/*
 * Detects a left-to-right horizontal swipe over a frame layout and reports it through
 * OnFlingGesture. A single GestureDetectorCompat driven by the inner listener receives events from
 * onTouchEvent and, when interception is enabled, from onInterceptTouchEvent. This lets a swipe
 * that starts over a child be taken over once the detector reports it handled. The listener moves
 * mGestureFlag through a small state machine: onDown resets it to idle, and a flat rightward
 * scroll sets the fling bit. A reversal, a steep move or a tap ends it, and a matching fling ends
 * it and calls flingLToR.
 */
package com.tencent.dorlevel

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

/**
 * Description:用于处理手势的布局
 */

open class TopGestureLayout : FrameLayout {

    /**
     * Idle and end are whole-state values that replace the state, while FLING_LR is a bit that
     * setGestureFlag ORs in.
     */
    companion object {
        const val TAG = "TopGestureLayout"
        const val FLAG_GESTURE_IDLE = 0
        const val FLAG_GESTURE_FLING_LR = 0x00000001
        const val FLAG_GESTURE_END = -1
    }

    private var mGestureFlag = FLAG_GESTURE_IDLE//处理过手势的标识位

    private var mInterceptTouchFlag: Boolean = false//拦截onTouchEvent的标记，默认不拦截
    private var mInterceptOnlyOnLeft: Boolean = false//拦截onTouchEvent的时候只拦截最左边
    private var mInterceptOnlyOnTop: Boolean = false//拦截onTouchEvent的时候只拦截最上边



    private var mGestureDetector: GestureDetectorCompat? = null//通用的手势处理detector
    private var mDefaultGestureDetector: GestureDetectorCompat? = null//用于系统的正常手势处理

    /**
     * Stays zero until setYLimit is called, so with top-only interception a down point with y
     * above zero skips interception.
     */
    private var mYLimit: Int = 0//设置正常拦截的最小上边界高度
    private var mXLimit: Int = 0//最左边的拦截范围
    /**
     * Recomputed only on ACTION_DOWN and kept for the rest of that touch sequence, so every later
     * move is judged by where the finger went down.
     */
    private var mEnableXLimit = false//达到x左拦截最大范围的标记
    private var mEnableYLimit = false//达到拦截最大范围的标记
    private var mGestureListener: GestureDetector.SimpleOnGestureListener? = null

    //为false时不识别从左向右的滑动手势
    private var mInterceptScrollLR = true

    private var mOnFlingGesture: TopGestureLayout.OnFlingGesture? = null

    val isGestureIdle: Boolean
        get() = mGestureFlag == FLAG_GESTURE_IDLE

    val isGestureEnd: Boolean
        get() = mGestureFlag == FLAG_GESTURE_END

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyle: Int
    ) : super(
            context,
            attrs,
            defStyle
    ) {
        init(context)
    }

    protected fun init(context: Context) {
        mGestureListener = TopGestureDetectorListener(context)
        mDefaultGestureDetector = GestureDetectorCompat(context, mGestureListener)
        mGestureDetector = mDefaultGestureDetector
        // mXLimit comes from a dimension resource, while mYLimit has no such default.
        mXLimit = context.resources.getDimensionPixelSize(R.dimen.swipe_to_finish_x_limit)
    }

    /**
     * Events that reach this layout directly also feed the detector, so its state follows the
     * whole gesture after interception.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mDefaultGestureDetector?.onTouchEvent(event) ?: false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!mInterceptTouchFlag) {
            return false
        }
        //最左边
        if (mInterceptOnlyOnLeft) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                mEnableXLimit = event.x > mXLimit
            }
        }
        //最上边
        if (mInterceptOnlyOnTop) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                mEnableYLimit = event.y > mYLimit
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("event y is ")
                        .append(event.y)
                        .append(",mYLimit is ")
                        .append(mYLimit)
                        .append(" .")
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug(
                        TAG,
                        builder.toString()
                )
            }
        }
        // Returning true takes the event stream away from children; this happens when the detector
        // reports the event handled, e.g. onScroll arming the rightward swipe.
        return if (mEnableXLimit || mEnableYLimit)
            false
        else
            mDefaultGestureDetector?.onTouchEvent(event) ?: false
    }

    /**
     * Any other flag is merged as (state and ~flag) or flag. From idle 0, FLING_LR gives 1. From
     * end -1 the state stays -1, since -1 and ~1 is -2 and -2 or 1 is -1.
     */
    fun setGestureFlag(flag: Int) {
        mGestureFlag =
            if (flag == FLAG_GESTURE_IDLE || flag == FLAG_GESTURE_END) flag else mGestureFlag and flag.inv() or flag
    }

    fun hasGestureFlag(flag: Int): Boolean {
        // This parses as (mGestureFlag and flag) == flag, so every bit of flag must be set. The
        // end value -1 would match any flag, which is why isGestureEnd is checked first.
        return !isGestureEnd && mGestureFlag and flag == flag
    }

    /**
     * @param enable          true 拦截触摸事件并交给手势检测处理 false 不拦截
     * @param onlyApplyOnLeft true 只在按下点x不超过mXLimit时拦截
     * @param onlyApplyOnTop  true 只在按下点y不超过mYLimit时拦截
     */
    fun setInterceptTouchFlag(enable: Boolean, onlyApplyOnLeft: Boolean = false, onlyApplyOnTop: Boolean = false) {
        // Changing these does not reset mEnableXLimit or mEnableYLimit, which keep their values
        // until the next ACTION_DOWN handled with the matching option on.
        mInterceptTouchFlag = enable
        mInterceptOnlyOnLeft = onlyApplyOnLeft
        mInterceptOnlyOnTop = onlyApplyOnTop
    }

    fun setYLimit(yLimit: Int) {
        this.mYLimit = yLimit
    }

    fun setInterceptScrollLRFlag(enable: Boolean) {
        mInterceptScrollLR = enable
    }

    fun setOnFlingGesture(onFlingFling: TopGestureLayout.OnFlingGesture) {
        mOnFlingGesture = onFlingFling
    }

    /**
     * Description:识别从左向右滑动手势的监听
     */
    protected inner class TopGestureDetectorListener : GestureDetector.SimpleOnGestureListener {

        private val mTouchSlot: Float

        constructor(context: Context) {
            // Twice the platform touch slop, the horizontal travel from the down point needed
            // before a swipe is armed.
            mTouchSlot = (ViewConfiguration.get(context).scaledTouchSlop * 2).toFloat()

        }

        override fun onDown(e: MotionEvent): Boolean {
            setGestureFlag(FLAG_GESTURE_IDLE)
            return super.onDown(e)
        }

        override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
        ): Boolean {
            if (!isGestureEnd) {
                if (e1 != null && e2 != null) {
                    // offsetX is negative when the finger is right of the down point. offsetY is
                    // the slope |dy/dx|; for example, dx -100 and dy 30 give 0.3, which is flat
                    // enough because it is under 0.5.
                    val offsetX = e1.x - e2.x
                    val offsetY = Math.abs((e1.y - e2.y) / offsetX)
                    if (isGestureIdle) {
                        // distanceX is the previous x minus the current x, so a negative value
                        // means the latest step went right.
                        if (Math.abs(offsetX) > mTouchSlot && distanceX < 0 && (offsetY < 0.5f) && mInterceptScrollLR) {
                            setGestureFlag(FLAG_GESTURE_FLING_LR)//之前没有检测到滑过手势
                            return true
                        }
                    } else {
                        if (hasGestureFlag(FLAG_GESTURE_FLING_LR)) {
                            // Once the swipe is armed, any leftward step or a slope of 0.5 or more
                            // ends it, so onFling will not report it.
                            if (distanceX > 0 || offsetY >= 0.5f) setGestureFlag(FLAG_GESTURE_END)//手势结束
                        }
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
        ): Boolean {
            if (!isGestureIdle && !isGestureEnd) {
                if (e1 != null && e2 != null) {
                    val offsetX = e1.x - e2.x
                    val offsetY = Math.abs((e1.y - e2.y) / offsetX)
                    // The callback runs only if onScroll armed the swipe, the total travel is
                    // rightward and flat, and a listener is set. END is set before the call so
                    // later events in this gesture see it as finished.
                    if (hasGestureFlag(FLAG_GESTURE_FLING_LR) && (offsetX < 0) && offsetY < 0.5f && mOnFlingGesture != null) {
                        // 有开始标记且向右滑动
                        setGestureFlag(FLAG_GESTURE_END)//手势结束
                        mOnFlingGesture?.flingLToR()
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

            }
            return super.onFling(e1, e2, velocityX, velocityY)

        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A tap ends the state, so no fling is reported until the next onDown resets it to
            // idle.
            setGestureFlag(FLAG_GESTURE_END)
            return super.onSingleTapUp(e)
        }
    }

    /**
     * 从左向右滑动
     */
    interface OnFlingGesture {
        /**
         * Called from onFling when an armed, flat, rightward swipe finishes.
         */
        fun flingLToR()
    }
}
