/*
 * Shows a horizontal strip of equal-width thumbnail images with a draggable slider over it, and
 * reports the slider's position as a fraction of the bar's width. setItemCount creates the empty
 * image slots and setItemData fills one of them. Touch events move the slider by changing its left
 * margin, then invoke onPositionChangeCallback.
 */
package com.tencent.dorlevel.videotool.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.tencent.dorlevel.R

import org.jetbrains.anko.dip

class VideoCoverChooseBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val itemHeight = context.dip(42)
    private val slideBarWidth = context.dip(4)
    private val slideBgWidth = context.dip(10)
    private val coverGroup = LinearLayout(context)
    private val slideBg = View(context)
    private val slideBar = FrameLayout(context)

    /**
     * Receives leftMargin divided by measuredWidth, taken before the margin is clamped; for
     * example, a touch at x=100 on a 400 px bar reports 0.25.
     */
    var onPositionChangeCallback: ((progress: Float) -> Unit)? = null

    init {
        coverGroup.orientation = LinearLayout.HORIZONTAL
        slideBg.background = slideBg.resources.getDrawable(R.drawable.shape_cover_choose_slide)
        slideBar.addView(slideBg, LayoutParams(slideBarWidth, LayoutParams.MATCH_PARENT))

        addView(coverGroup, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
        addView(slideBar, LayoutParams(slideBgWidth, LayoutParams.MATCH_PARENT))
    }

    /**
     * Each slot has weight 1 and a fixed height, so the slots share the width equally; calling
     * this again adds slots after the existing ones.
     */
    fun setItemCount(count: Int) {
        repeat(count, {
            val img = ImageView(context)
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            coverGroup.addView(img, LinearLayout.LayoutParams(0, itemHeight).apply {
                weight = 1f
            })
        })
    }

    /**
     * An index with no child gives null, so the safe cast fails and no image is set.
     */
    fun setItemData(bitmap: Bitmap, pos: Int) {
        val child = coverGroup.getChildAt(pos)
        (child as? ImageView)?.setImageBitmap(bitmap)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                moveSlideBar(event.x.toInt())
            }
            MotionEvent.ACTION_UP -> {
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves outside the bar's horizontal range are ignored, so the slider stays at its
                // last position.
                if (event.x > 0 && event.x <= measuredWidth) {
                    moveSlideBar(event.x.toInt())
                }
            }
        }
        // Consuming every event, including the down, keeps the following move events coming to
        // this view.
        return true
    }

    private fun moveSlideBar(leftMargin: Int) {
        // Keep the slider inside the bar's right edge
        if (leftMargin <= measuredWidth - slideBarWidth) {
            (slideBar.layoutParams as? LayoutParams)?.leftMargin = leftMargin
        } else {
            (slideBar.layoutParams as? LayoutParams)?.leftMargin = measuredWidth - slideBarWidth
        }
        // Reassigning the same params requests a new layout, so the changed margin takes effect.
        slideBar.layoutParams = slideBar.layoutParams
        onPositionChangeCallback?.invoke(leftMargin.toFloat() / measuredWidth.toFloat())
    }
}
