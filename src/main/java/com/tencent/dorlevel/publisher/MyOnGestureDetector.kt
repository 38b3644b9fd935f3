package com.tencent.dorlevel.publisher

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Calls onTap when the publisher's content area is tapped (not scrolled or long-pressed). It
 * consumes nothing, so the area still scrolls.
 */
class MyOnGestureDetector(private val onTap: () -> Unit) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        onTap()
        return false
    }
}
