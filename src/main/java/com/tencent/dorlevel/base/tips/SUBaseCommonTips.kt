package com.tencent.dorlevel.base.tips

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.R

/**
 * A common tip bar (log in, turn on notifications...): an icon on the left, the tip text, a button
 * and a close mark on the right. Taps on the button and the close mark go to the
 * [SUBaseCommonTipsClickListener].
 */
class SUBaseCommonTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    interface SUBaseCommonTipsClickListener {
        fun onCloseClick(v: View)

        fun onCommonTipsButtonClick(v: View)
    }

    private val leftIcon = ImageView(context)
    private val tipsText = TextView(context)
    private val button = TextView(context)
    private val close = TextView(context)
    private var clickListener: SUBaseCommonTipsClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(12f), dp(8f), dp(12f), dp(8f))
        background = GradientDrawable().apply {
            cornerRadius = dp(6f).toFloat()
            setColor(Color.parseColor("#FFF5F5F5"))
        }

        leftIcon.visibility = View.GONE
        addView(leftIcon, LayoutParams(dp(24f), dp(24f)).apply { rightMargin = dp(8f) })

        tipsText.setTextColor(Color.parseColor("#FF333333"))
        tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        addView(tipsText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        button.id = R.id.su_common_tips_button
        button.setTextColor(Color.WHITE)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        button.setPadding(dp(12f), dp(5f), dp(12f), dp(5f))
        button.background = GradientDrawable().apply {
            cornerRadius = dp(13f).toFloat()
            setColor(Color.parseColor("#FFE53935"))
        }
        button.visibility = View.GONE
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        close.id = R.id.su_common_tips_close
        close.text = "×"
        close.setTextColor(Color.parseColor("#FF999999"))
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        close.setPadding(dp(10f), 0, 0, 0)
        addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        button.setOnClickListener { clickListener?.onCommonTipsButtonClick(it) }
        close.setOnClickListener { clickListener?.onCloseClick(it) }
    }

    fun setLeftIconDrawable(drawable: Drawable?) {
        leftIcon.setImageDrawable(drawable)
        leftIcon.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    fun setTipsText(text: CharSequence?) {
        tipsText.text = text ?: ""
    }

    /** An empty text hides the button. */
    fun setButtonText(text: CharSequence?) {
        button.text = text ?: ""
        button.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setCloseVisibility(visibility: Int) {
        close.visibility = visibility
    }

    fun setBaseCommonTipsClickListener(listener: SUBaseCommonTipsClickListener?) {
        clickListener = listener
    }

    private fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
