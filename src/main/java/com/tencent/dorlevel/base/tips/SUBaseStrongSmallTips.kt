package com.tencent.dorlevel.base.tips

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A small strong tip: one short line in a red rounded pill, shown over the page to draw a tap (the
 * whole view is the click target).
 */
class SUBaseStrongSmallTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)

    /** The tip's text. */
    var text: String = ""
        set(value) {
            field = value
            textView.text = value
        }

    init {
        val padH = dp(12f)
        val padV = dp(6f)
        textView.setPadding(padH, padV, padH, padV)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(Color.WHITE)
        textView.setSingleLine(true)
        textView.background = GradientDrawable().apply {
            cornerRadius = dp(14f).toFloat()
            setColor(Color.parseColor("#FF4D6A"))
        }
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    private fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
