package com.tencent.dorlevel.videotool.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame kept at a width/height ratio (the video tool's 9:16 preview on tall and notched screens). With a fixed
 * width the height follows the width; otherwise the width follows the height. No ratio set: measured as a frame.
 */
class AspectFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var aspectRatio = 0.0
    private var fixedWidth = false

    fun setFixedWidth(fixed: Boolean): AspectFrameLayout {
        fixedWidth = fixed
        requestLayout()
        return this
    }

    fun setAspectRatio(ratio: Double): AspectFrameLayout {
        aspectRatio = ratio
        requestLayout()
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio <= 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (fixedWidth || height == 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(MeasureSpec.makeMeasureSpec((height * aspectRatio).toInt(), MeasureSpec.EXACTLY), heightMeasureSpec)
        }
    }
}
