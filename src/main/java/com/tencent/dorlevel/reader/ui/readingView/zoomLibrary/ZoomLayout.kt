/*
 * Routes touch events between a zoom engine and normal ViewGroup dispatch for a zoomable view.
 * Interception is considered only when needIntercept is set and both getEngine() and
 * mOnViewMonitor are present. Gestures with more than one pointer go straight to the engine.
 * Single-pointer gestures record their down point and are classified on ACTION_MOVE as horizontal
 * or vertical once they travel more than 20 px. For vertical drags, mOnViewMonitor.onScroll
 * decides whether the gesture is left to normal dispatch or judged by the engine.
 */
package com.tencent.dorlevel.reader.ui.readingView.zoomLibrary

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.AttrRes
import kotlin.math.abs

class ZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : ZoomSuper(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (needIntercept && getEngine() != null && mOnViewMonitor != null) {
            val count = event?.pointerCount
            if (count == 1) {
                // 1个点触摸，则需要判断是否能滚动和缩放
                val canScroll = mOnViewMonitor?.canScroll() ?: false
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mDownX = event.x
                        mDownY = event.y
                        // The engine is shown the down event, but the result for a down is the
                        // super call at the end, so the engine's return value never claims a down.
                        getEngine()?.onInterceptTouchEvent(event)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (mDownY == event!!.y) {
                            // 纵坐标未变化时不做拦截判断
                            return@onInterceptTouchEvent super.onInterceptTouchEvent(event)
                        }
                        mMoveX = event.x
                        mMoveY = event.y
                        // Example: a down at (100, 100) and a move to (105, 130) give x = 5 and y
                        // = 30, so the gesture counts as vertical, and onScroll receives true
                        // because 100 - 130 is negative.
                        val x = abs(mDownX - mMoveX)
                        val y = abs(mDownY - mMoveY)
                        // 降低拦截敏感度
                        if (x > 20 || y > 20) {
                            if (x > y) {
                                // 横向滑动
                                if (canScroll) {
                                    return@onInterceptTouchEvent getEngine()?.onInterceptTouchEvent(event)
                                            ?: false
                                            || (mHasClickableChildren && super.onInterceptTouchEvent(event))
                                }
                            } else {
                                // 纵向滑动 (上下滑动)
                                if (canScroll) {
                                    // 由监听器决定是否交给外部布局处理
                                    return@onInterceptTouchEvent if (mOnViewMonitor?.onScroll(mDownY - mMoveY < 0)
                                                    ?: false) {
                                        super.onInterceptTouchEvent(event)
                                    } else {
                                        getEngine()?.onInterceptTouchEvent(event) ?: false
                                                || (mHasClickableChildren && super.onInterceptTouchEvent(event))
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached for down events, for moves within 20 px on both axes, and for any move
                // while canScroll is false.
                super.onInterceptTouchEvent(event)
            } else {
                // 多个点触摸，必须自己来处理
                getEngine()?.onInterceptTouchEvent(event) ?: false
                        || (mHasClickableChildren && super.onInterceptTouchEvent(event))
            }
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no engine, or with needIntercept off, touches get plain View handling; otherwise
        // super runs only when the engine returns false and there are clickable children.
        return if (getEngine() == null) {
            super.onTouchEvent(event)
        } else if (needIntercept) {
            // getEngine().onTouchEvent(ev) 无论如何都要执行
            (getEngine()?.onTouchEvent(event) ?: false)
                    || (mHasClickableChildren && super.onTouchEvent(event))
        } else {
            super.onTouchEvent(event)
        }
    }
}
