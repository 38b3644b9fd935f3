/*
 * Turns raw touches on a video surface into tap, double-tap, long-press and scroll callbacks on an
 * IVideoView. onTouchEvent first checks for a finger lift or cancel to close an active scroll. It
 * then feeds every event to a GestureDetector whose listener is the inner OnGestureListener. That
 * listener keeps per-gesture state: direction and area are cleared on each down. isOnScrolling,
 * shared with the outer view, makes the video view receive SCROLL_START, then SCROLLING updates,
 * then SCROLL_END on lift or cancel.
 */
package com.tencent.dorlevel.av.controller

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.controller.IControllerState.Area
import com.tencent.dorlevel.av.controller.IControllerState.Direction
import com.tencent.dorlevel.av.controller.IControllerState.State as ScrollState
import com.tencent.dorlevel.utils.LogUtil
import kotlin.math.abs

/**
 * Forwards taps, long presses and scrolls on the video area to the [IVideoView].
 */
@SuppressLint("ViewConstructor")
class VideoGestureHandlerView(context: Context, val videoView: IVideoView) : FrameLayout(context) {

    private val gestureListener = OnGestureListener()
    /**
     * This must stay below gestureListener, because property initializers run in declaration order
     * and initGestureDetector reads that field.
     */
    private var gestureDetector = initGestureDetector()

    private fun initGestureDetector(): GestureDetector {
        val gestureDetector = GestureDetector(context,gestureListener)

        gestureDetector.setOnDoubleTapListener(gestureListener)
        gestureDetector.setIsLongpressEnabled(true)
        // Making the view clickable lets super.onTouchEvent consume the down event, so the rest of
        // the gesture keeps arriving here.
        isClickable = true
        return gestureDetector
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.run {

            when (this.action) {
                // This ends a scroll on lift or cancel, and clearing the flag makes the next
                // scroll report SCROLL_START again. Taps never set the flag, so they send no
                // SCROLL_END.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 只有在onScroll事件触发之后才会执行scrollUp
                    if (gestureListener.isOnScrolling) {
                        gestureListener.onScrollUp()
                        gestureListener.isOnScrolling = false
                    }
                }
                else -> {
                }
            }
        }

        gestureDetector.onTouchEvent(event)
        // The result comes from FrameLayout, not from the detector, so whether the event is
        // consumed depends on the clickable flag set during init.
        return super.onTouchEvent(event)
    }

    private inner class OnGestureListener : GestureDetector.SimpleOnGestureListener() {

        private var direction = Direction.UNKNOWN
        private var area = Area.UNKNOWN

        /**
         * Set by the first onScroll of a gesture and cleared by the outer onTouchEvent on lift or
         * cancel.
         */
        var isOnScrolling = false //是否在发生滑动

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            LogUtil.instance.info(TAG, "[video] onSingleTapUp")
            return super.onSingleTapUp(e)
        }

        override fun onDown(e: MotionEvent?): Boolean {
            LogUtil.instance.info(TAG, "[video] onDown")

            direction = Direction.UNKNOWN
            area = Area.UNKNOWN
            // Lets the video view stop parent views from taking over the gesture from its first
            // event onward.
            if (videoView.shouldDisallowIntercept()) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            return super.onDown(e)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            LogUtil.instance.info(TAG, "[video] onFling")
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            LogUtil.instance.info(TAG, "[video] onDoubleTap")
            videoView.onDoubleTap()
            return super.onDoubleTap(e)
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The side is chosen from where the gesture started, so a drag that crosses the middle
            // keeps its area; with width 1000, a start at x 500 is LEFT.
            area = if (e1.x <= width / 2) Area.LEFT else Area.RIGHT
            var distance = abs(distanceX)
            val absDistanceX = abs(distanceX)
            val absDistanceY = abs(distanceY)
            // Total travel since the down event, positive when the finger has moved left or up,
            // whereas distanceX and distanceY are only the step since the previous callback, with
            // the same sign rule.
            val currentX = e1.rawX - e2.rawX
            val currentY = e1.rawY - e2.rawY

            // The first scroll step fixes the axis: distanceX 10 and distanceY -3 give RIGHT_LEFT,
            // because the horizontal step is larger and positive.
            if (direction == Direction.UNKNOWN) {
                //初始化方向
                direction = if (absDistanceX > absDistanceY) {
                    if (distanceX > 0) {
                        Direction.RIGHT_LEFT
                    } else {
                        Direction.LEFT_RIGHT
                    }
                } else {
                    if (distanceY > 0) {
                        Direction.DOWN_TOP
                    } else {
                        Direction.TOP_DOWN
                    }
                }
            }

            val seekPercent: Float
            //方向确定后后续判断
            when (direction) {
                Direction.TOP_DOWN, Direction.DOWN_TOP -> {
                    // Within the locked axis only the sign may flip, following each step, so a
                    // vertical drag never turns horizontal.
                    distance = absDistanceY
                    direction = if (distanceY > 0) {
                        Direction.DOWN_TOP
                    } else {
                        Direction.TOP_DOWN
                    }
                    // Share of the view height: a start at rawY 600, now 400, in a 400 px view
                    // gives 0.5.
                    seekPercent = currentY / height
                }
                Direction.LEFT_RIGHT, Direction.RIGHT_LEFT -> {
                    // 禁止事件传递给父控件
                    parent.requestDisallowInterceptTouchEvent(true)
                    direction = if (distanceX > 0) {
                        Direction.RIGHT_LEFT
                    } else {
                        Direction.LEFT_RIGHT
                    }
                    // Share of the width: a start at rawX 500, now 300, with width 1000 gives 0.2;
                    // rightward drags give negative values.
                    seekPercent = currentX / width
                }
                else -> {
                    // Any other direction value reports zero distance and zero percent.
                    seekPercent = 0F
                    distance = 0F
                }
            }
            // The first call after a down reports SCROLL_START; the flag set below turns later
            // calls into SCROLLING.
            val scrollState = if (isOnScrolling) ScrollState.SCROLLING else ScrollState.SCROLL_START
            videoView.onScroll(scrollState, direction, area, distance, seekPercent)
            isOnScrolling = true
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        /**
         * Called only from the outer onTouchEvent; it reuses the last direction and area with zero
         * distance and zero percent.
         */
        fun onScrollUp() {
            LogUtil.instance.info(TAG, "[video] onScrollUp")
            videoView.onScroll(ScrollState.SCROLL_END, direction, area, 0F, 0F)
        }

        //这个方法是两次点击之间，只有double_tap_timeout内没有第二次点击的时候才执行
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            // Because onBlankClick is called only here, a double tap reaches onDoubleTap without
            // also firing it.
            LogUtil.instance.info(TAG, "[video] onSingleTapConfirmed")
            videoView.onBlankClick()
            return super.onSingleTapConfirmed(e)
        }

        override fun onShowPress(e: MotionEvent?) {
            LogUtil.instance.info(TAG, "[video] onShowPress")
            super.onShowPress(e)
        }

        override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
            LogUtil.instance.info(TAG, "[video] onDoubleTapEvent")
            return super.onDoubleTapEvent(e)
        }

        override fun onLongPress(e: MotionEvent) {
            LogUtil.instance.info(TAG, "[video] onLongPress")
            // The coordinates are relative to this view, not the screen.
            videoView.postEvent(6, e.x, e.y)
            super.onLongPress(e)
        }
    }

    companion object {
        val TAG = "VideoGestureHandlerView"
    }
}
