package com.tencent.dorlevel.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Holds the gallery's pages (written from the gallery screen's calls; neither version holds it): a picture at
 * rest may be dragged down; let go a quarter of the screen down it closes the gallery, else it springs back.
 */
class ScalePhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface ViewTouchListener {
        fun onDismiss()
        fun onPress(x: Float, y: Float)
        fun onDrag(x: Float, y: Float)
        fun onRestoreFinish()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: ViewTouchListener? = null
    private var interceptor: TouchInterceptor? = null
    private var openDownAnimate = true
    private var downX = 0f
    private var downY = 0f

    fun setOnViewTouchListener(listener: ViewTouchListener) {
        this.listener = listener
    }

    fun setTouchInterceptor(interceptor: TouchInterceptor?) {
        this.interceptor = interceptor
    }

    /** Whether a drag down may start now (the picture is not zoomed or moved). */
    fun setOpenDownAnimate(open: Boolean) {
        openDownAnimate = open
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        interceptor?.onInterceptTouchEventWillBeCalled(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                listener?.onPress(downX, downY)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                return openDownAnimate && dy > touchSlop && dy > Math.abs(event.rawX - downX)
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                translationX = event.rawX - downX
                translationY = Math.max(event.rawY - downY, 0f)
                listener?.onDrag(event.rawX, event.rawY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (translationY > height / 4) {
                    listener?.onDismiss()
                } else {
                    animate().translationX(0f).translationY(0f).withEndAction { listener?.onRestoreFinish() }.start()
                }
            }
        }
        return true
    }
}
