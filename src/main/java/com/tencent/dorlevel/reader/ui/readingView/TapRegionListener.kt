package com.tencent.dorlevel.reader.ui.readingView

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which screen region a single tap on a page of the reading view fell in: horizontally
 * LEFT / HORIZONTAL_MIDDLE(_UP/_DOWN) / RIGHT by quarters of the width (the middle split by eighths
 * of the height), vertically UP / VERTICAL_MIDDLE / DOWN by quarters of the height, as
 * ReadingItemTapListener does. Written from its caller (pureReader ComicViewDecorator).
 */
abstract class TapRegionListener(val readingView: ReadingView) : RecyclerView.SimpleOnItemTouchListener() {

    enum class ReadingDirection {
        LEFT,
        HORIZONTAL_MIDDLE,
        RIGHT,
        HORIZONTAL_MIDDLE_UP,
        HORIZONTAL_MIDDLE_DOWN,
        UP,
        VERTICAL_MIDDLE,
        DOWN
    }

    /** Called on a single tap of a page: its holder and the tap's region in both orientations. */
    abstract fun onTapRegion(vh: RecyclerView.ViewHolder, regionHorizontal: ReadingDirection, regionVertical: ReadingDirection)

    private val gestureDetector = GestureDetectorCompat(readingView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val list = readingView.mReadingList
            val child = list.findChildViewUnder(e.x, e.y) ?: return false
            onTapRegion(list.getChildViewHolder(child), horizontalRegion(e), verticalRegion(e))
            return true
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    private fun horizontalRegion(e: MotionEvent): ReadingDirection {
        val width = readingView.width
        val height = readingView.height
        return when {
            e.x < width / 4 -> ReadingDirection.LEFT
            e.x > width / 4 * 3 -> ReadingDirection.RIGHT
            e.y < height / 8 -> ReadingDirection.HORIZONTAL_MIDDLE_UP
            e.y > height / 8 * 7 -> ReadingDirection.HORIZONTAL_MIDDLE_DOWN
            else -> ReadingDirection.HORIZONTAL_MIDDLE
        }
    }

    private fun verticalRegion(e: MotionEvent): ReadingDirection {
        val height = readingView.height
        return when {
            e.y < height / 4 -> ReadingDirection.UP
            e.y > height / 4 * 3 -> ReadingDirection.DOWN
            else -> ReadingDirection.VERTICAL_MIDDLE
        }
    }
}
