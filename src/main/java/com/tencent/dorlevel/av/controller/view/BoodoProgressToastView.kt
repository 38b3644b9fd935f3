/*
 * Shows a toast-style panel for adjusting volume or brightness: a segmented progress bar sits
 * between a "lower" and a "higher" icon. Callers pass a fraction and a type to setProgress. It
 * first swaps the two icons through setType, then scales the fraction by the drawable's maximum.
 * The drawable is built once with its two segment bitmaps, and init attaches it to the progress
 * ImageView after inflating the layout.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.limit
import com.tencent.dorlevel.widget.drawable.SegmentProgressDrawable

class BoodoProgressToastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var progressBar: ImageView? = null
    private var leftImage: ImageView? = null
    private var rightImage: ImageView? = null

    /**
     * Kotlin runs property initializers and init blocks in source order, so this drawable already
     * exists when the init block below hands it to the progress bar.
     */
    private val progressDrawable = SegmentProgressDrawable().apply {
        setSegmentBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.video_adjust_progress_segment))
        setSecondarySegmentBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.video_adjust_secondary_progress_segment))
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.toast_video_adjust_volume, this)
        progressBar = findViewById(R.id.progress_bar)
        progressBar?.setImageDrawable(progressDrawable)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
    }

    fun getMax(): Int {
        return progressDrawable.getMax()
    }

    /**
     * percent is a fraction of the maximum, not a value from 0 to 100. The product is passed to
     * limit with the range 0 to getMax(). For example, with a max of 100, 0.35 gives 35 and 1.4 is
     * bounded to 100. The method returns this so calls can be chained.
     */
    fun setProgress(percent: Float, toastType: Int): BoodoProgressToastView {
        setType(toastType)
        progressDrawable.setProgress((getMax() * percent).limit(0f..getMax().toFloat()))
        return this
    }

    /**
     * Any value other than TYPE_VOLUME or TYPE_BRIGHTNESS matches no branch, so both icons stay as
     * they were.
     */
    private fun setType(toastType: Int) {
        when (toastType) {
            TYPE_VOLUME -> {
                leftImage?.setImageResource(R.drawable.video_adjust_volume_lower)
                rightImage?.setImageResource(R.drawable.video_adjust_volume_higher)
            }
            TYPE_BRIGHTNESS -> {
                leftImage?.setImageResource(R.drawable.video_adjust_brightness_lower)
                rightImage?.setImageResource(R.drawable.video_adjust_brightness_higher)
            }
        }
    }

    companion object {
        const val TYPE_VOLUME = 0
        const val TYPE_BRIGHTNESS = 1
    }
}
