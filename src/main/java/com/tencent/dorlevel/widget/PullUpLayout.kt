/*
 * A ViewGroup that places its first child initGapDistance pixels below the top padding and lets
 * vertical drags scroll the layout itself before children get the moves. dispatchTouchEvent
 * records the down point, then applies each vertical-dominant move with scrollBy while scrollY is
 * below the gap (upward drag) or above 0 (downward drag), and passes other moves to normal
 * dispatch. On release, a Scroller animates to the gap or back to 0 based on the last drag
 * direction, driven frame by frame through computeScroll, and the listener is told.
 * onFinishInflate must run before measuring or touch handling, since it sets contentLayout and
 * scroller.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Scroller
import com.tencent.dorlevel.utils.LogUtil
import org.jetbrains.anko.dip
import kotlin.properties.Delegates

/**
 * A layout that supports pulling its content up by a gap distance.
 */
class PullUpLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "PullUpLayout"

        /**
         * scrollState values: PULL_UP and PULL_DOWN record the direction of the last move that
         * scrolled this layout, and SCROLLING means no such move since the last reset.
         */
        private const val SCROLLING = 0
        private const val PULL_UP = 1
        private const val PULL_DOWN = 2
    }

    private var contentLayout: View by Delegates.notNull()
    /**
     * The 200 is only a starting value; init replaces it with 44dp in pixels.
     */
    private var initGapDistance: Int = 200
    private var scroller: Scroller by Delegates.notNull()
    private var actionDownPointY: Int = 0//move事件down事件，down事件手指y坐标
    private var actionDownPointX: Int = 0//move事件down事件，down事件手指x坐标
    private var activePointerId: Int = 0//手指按下，分配id（编号）
    /**
     * Y of the last move that scrolled this layout. Moves skipped as mostly horizontal don't
     * advance it, so their distance is added to the next vertical move's diffY.
     */
    private var lastDragEventY: Int = 0
    private var scrollState: Int = SCROLLING

    private var scrollListener: OnScrollListener? = null

    init {
        initGapDistance = context.dip(44f)
    }

    interface OnScrollListener {
        /**
         * 上滑
         */
        fun onScrollUp(layout: PullUpLayout)
        /**
         * 下滑
         */
        fun onScrollDown(layout: PullUpLayout)
        /**
         * 滑动中
         */
        fun onScrolling(layout: PullUpLayout)
    }

    /**
     * An IllegalArgumentException from the pointer lookups, such as getX or getY with an index of
     * -1 when findPointerIndex can't find activePointerId, falls back to default dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            dispatchTouchEventForPullUp(ev)
        } catch (e: IllegalArgumentException) {
            super.dispatchTouchEvent(ev)
        }
    }

    private fun dispatchTouchEventForPullUp(ev: MotionEvent?): Boolean {
        // A null event and actions other than these three fall through to the default dispatch at
        // the end.
        when (ev?.actionMasked) {
            //判断是不是按下
            MotionEvent.ACTION_DOWN -> {
                //把手指id（编号）给到activePointerId
                //策略：始终让activePointerId为第一个手指的id，以此来简化编程结构
                activePointerId = ev.getPointerId(0)
                //int类型，小数部分四舍五入
                //点击的x坐标
                actionDownPointX = (ev.x + 0.5f).toInt()
                //点击的y坐标
                actionDownPointY = (ev.y + 0.5f).toInt()
                // Resetting here makes the first move's diffY count from the down point.
                lastDragEventY = actionDownPointY
            }
            MotionEvent.ACTION_MOVE -> {
                //找到当前手指的下标
                val pointerIndex = ev.findPointerIndex(activePointerId)

                // dx and dy are total offsets since the down event, so the test |dy| > |dx| judges
                // the whole gesture. Example: down at (100,500), now at (110,470): dx = -10, dy =
                // 30, diffY = 30, so the layout scrolls up 30 px.
                val dx = actionDownPointX - (ev.getX(pointerIndex) + 0.5f).toInt()
                val dy = actionDownPointY - (ev.getY(pointerIndex) + 0.5f).toInt()
                val currentY = (ev.getY(pointerIndex) + 0.5f).toInt()
                val diffY = lastDragEventY - currentY
                //diffY>0上滑
                if (diffY > 0) {
                    LogUtil.d(TAG, "pull up scrollY : $scrollY")
                    // Once the gap is fully scrolled, upward moves go to the children.
                    if (scrollY >= initGapDistance) {
                        LogUtil.d("PullUpLayoutScroll", "______________________pull up for child view $scrollY")
                        return super.dispatchTouchEvent(ev)
                    }
                    scrollState = PULL_UP
                    if (Math.abs(dy) > Math.abs(dx)) {
                        lastDragEventY = currentY
                        LogUtil.d("PullUpLayoutScroll", "______________________pull up for current view $scrollY")
                        // The limit is checked before scrolling, so one large move can carry
                        // scrollY past the gap. ACTION_UP then animates it back to exactly the
                        // gap.
                        scrollBy(0, diffY)
                    }
                } else if (diffY < 0) {
                    LogUtil.d(TAG, "pull down scrollY : $scrollY")
                    // At or above the resting position, downward moves go to the children.
                    if (scrollY <= 0) {
                        LogUtil.d("PullUpLayoutScroll", "______________________pull down for child view $scrollY")
                        return super.dispatchTouchEvent(ev)
                    }
                    scrollState = PULL_DOWN
                    if (Math.abs(dy) > Math.abs(dx)) {
                        lastDragEventY = currentY
                        LogUtil.d("PullUpLayoutScroll", "______________________pull up for current view $scrollY")
                        scrollBy(0, diffY)
                    }
                } else {
                    // A move with no vertical change since lastDragEventY is passed on unchanged.
                    return super.dispatchTouchEvent(ev)
                }
                // The move is consumed even when the horizontal check skipped the scroll, so
                // children don't see it.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Snap by the last drag direction. Example: PULL_UP with scrollY 30 and a gap of
                // 132 px (44dp at density 3) animates 102 px up and calls onScrollUp.
                if (scrollState == PULL_UP && scrollY != initGapDistance) {
                    smoothScroll(0, initGapDistance)
                    LogUtil.d("PullUpLayoutScroll", "______________________smooth scroll pull up $scrollY")
                    scrollListener?.onScrollUp(this)
                    // On these two paths scrollState keeps its value, since the reset below runs
                    // only after the else branch.
                    return true
                } else if (scrollState == PULL_DOWN && scrollY != 0) {
                    smoothScroll(0, 0)
                    LogUtil.d("PullUpLayoutScroll", "______________________smooth scroll pull down $scrollY")
                    scrollListener?.onScrollDown(this)
                    return true
                } else {
                    // Reached when no drag moved the layout or it already sits at the snap target.
                    scrollListener?.onScrolling(this)
                }
                //上拉完成重置
                scrollState = SCROLLING
            }
        }
        return super.dispatchTouchEvent(ev)
    }



    /**
     * Returns false, so the touch isn't consumed here, when the raw screen point lies inside any
     * child's on-screen bounds. A null event is checked as the point (0,0).
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.rawX
        val y = event?.rawY
        val count = childCount
        for (index in 0 until count) {
            val firstHolder = getChildAt(index)
            if (isTouchPointInView(firstHolder, x?:0F, y?:0F)) {
                return false
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 平滑滚动
     *
     * @param destX
     * @param destY
     */
    private fun smoothScroll(destX: Int, destY: Int) {
        // The animation starts from the current scroll offset and covers the remaining distance in
        // 300 ms. invalidate starts the redraws that call computeScroll.
        val scrollX = scrollX
        val scrollY = scrollY
        val delta = destX - scrollX
        val deltaY = destY - scrollY
        scroller.startScroll(scrollX, scrollY, delta, deltaY, 300)
        invalidate()
    }

    override fun computeScroll() {
        super.computeScroll()
        // computeScrollOffset returns true while the animation runs. Each frame applies its
        // position and requests another frame until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //度量
        val count = childCount
        for (index in 0 until count) {
            val childView = getChildAt(index)
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //位置
        layoutContentView()
    }

    private fun layoutContentView() {
        // The child's top sits initGapDistance below the padding, so at scrollY equal to the gap
        // its top meets the top padding. Only the first child is positioned here.
        contentLayout.layout(paddingLeft, paddingTop + initGapDistance,
                paddingLeft + contentLayout.measuredWidth,
                paddingTop + initGapDistance + contentLayout.measuredHeight)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initContentView()
    }

    private fun initContentView() {
        // Taken after inflation so the child from XML exists. The scroller is created here too, so
        // both are set only once this has run.
        contentLayout = getChildAt(0)
        if (contentLayout == null) {
            throw RuntimeException("PullRefreshLayout should have a child")
        }
        scroller = Scroller(context)
    }

    fun setOnScrollListener(scrollListener: OnScrollListener) {
        this.scrollListener = scrollListener
    }

    /**
     * 判断触摸的坐标是否在View的范围内
     * @param targetView View
     * @param x Float 屏幕坐标
     * @param y Float
     * @return Boolean
     */
    private fun isTouchPointInView(targetView: View, x: Float, y: Float): Boolean {
        // getLocationOnScreen gives the child's top-left corner in screen coordinates, which match
        // rawX and rawY. The right and bottom edges are added from the measured size, and both
        // ends count as inside.
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + targetView.measuredWidth
        val bottom = top + targetView.measuredHeight
        return (x.toInt() in IntRange(left, right) && y >= top && y <= bottom)
    }

}
