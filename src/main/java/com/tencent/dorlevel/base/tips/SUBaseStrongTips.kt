package com.tencent.dorlevel.base.tips

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A strong tip bar: on the left a close mark with a title and a smaller second line, on the right a
 * button. A tap on the left part or on the button is handed to the [OnClickListener]
 * (onLeftClick / onRightClick) with the part's root view.
 */
class SUBaseStrongTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    interface OnClickListener {
        fun onLeftClick(leftRootView: View)

        fun onRightClick(rightRootView: View)
    }

    private val leftRoot = LinearLayout(context)
    private val tipsText = TextView(context)
    private val tipsSubText = TextView(context)
    private val button = TextView(context)
    private var clickListener: OnClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = dp(12f)
        setPadding(pad, dp(8f), pad, dp(8f))
        background = GradientDrawable().apply {
            cornerRadius = dp(6f).toFloat()
            setColor(Color.parseColor("#E6000000"))
        }

        leftRoot.orientation = HORIZONTAL
        leftRoot.gravity = Gravity.CENTER_VERTICAL
        val close = TextView(context).apply {
            text = "×"
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setPadding(0, 0, dp(10f), 0)
        }
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        tipsText.setTextColor(Color.WHITE)
        tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tipsSubText.setTextColor(Color.parseColor("#B3FFFFFF"))
        tipsSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tipsSubText.visibility = View.GONE
        texts.addView(tipsText)
        texts.addView(tipsSubText)
        leftRoot.addView(close)
        leftRoot.addView(texts)
        addView(leftRoot, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        button.setTextColor(Color.WHITE)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        button.setPadding(dp(14f), dp(6f), dp(14f), dp(6f))
        button.background = GradientDrawable().apply {
            cornerRadius = dp(14f).toFloat()
            setColor(Color.parseColor("#FF4D6A"))
        }
        button.visibility = View.GONE
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        leftRoot.setOnClickListener { clickListener?.onLeftClick(it) }
        button.setOnClickListener { clickListener?.onRightClick(it) }
    }

    fun setTipsText(text: CharSequence?) {
        tipsText.text = text ?: ""
    }

    /** An empty second line is hidden. */
    fun setTipsSubText(text: CharSequence?) {
        tipsSubText.text = text ?: ""
        tipsSubText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** An empty text hides the button. */
    fun setButtonText(text: CharSequence?) {
        button.text = text ?: ""
        button.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setBaseStrongTipsClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    private fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
