/*
 * View helpers for visibility and colors, plus a way to widen a SeekBar's touch area vertically by
 * handling touches on its parent.
 */
package com.tencent.dorlevel.utils.extensions

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

fun View.setVisibility(visible: Boolean, complete: Boolean = true) {
    // Hidden views become GONE by default, or INVISIBLE when complete is false.
    visibility = if (visible) View.VISIBLE
    else if (complete) View.GONE else View.INVISIBLE
}

fun View.getColor(colorRes: Int) = resources.getColor(colorRes)
fun View.isVisible() = visibility == View.VISIBLE



fun SeekBar.enlargeSeekBar(areaHeight: Int) {
    (parent as? View)?.setOnTouchListener { _, event ->
        val rect = Rect()
        getHitRect(rect)
        // Takes touches up to areaHeight pixels beyond the bar, e.g. top 100, bottom 140 and
        // areaHeight 20 cover y 80 to 160.
        if (event.y >= rect.top - areaHeight && event.y <= rect.bottom + areaHeight) {
            // Forward the touch to the seek bar at its vertical center, with x clamped to its width
            val y = rect.top + rect.height() / 2
            var x = event.x - rect.left
            if (x < 0) x = 0f
            else if (x > rect.width()) x = rect.width().toFloat()
            this.onTouchEvent(MotionEvent.obtain(event.downTime, event.eventTime,
                    event.action, x, y.toFloat(), event.metaState))
        }
        // Returning false leaves the event unconsumed, so the parent still handles it.
        false
    }
}
