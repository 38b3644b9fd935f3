package com.tencent.dorlevel.navigation.label

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * Root of the label-choosing page: tells a listener about every touch before dispatching it to the
 * children (the page uses it to dismiss the tag tip on any touch).
 */
class LabelRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private var onDispatchTouchEventListener: ((MotionEvent) -> Unit)? = null

    fun setOnDispatchTouchEventListener(listener: ((MotionEvent) -> Unit)?) {
        onDispatchTouchEventListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        onDispatchTouchEventListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
