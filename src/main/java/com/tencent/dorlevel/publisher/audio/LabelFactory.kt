package com.tencent.dorlevel.publisher.audio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Builds the label chips of posts and of the label picker: a rounded text view. A plain label
 * reports clicks through onLabelClick; a deletable one shows a trailing "×" and reports
 * onDeleteLabelClick.
 */
object LabelFactory {
    private const val TEXT_SIZE_SP = 12f
    private const val PADDING_H_DP = 8f
    private const val PADDING_V_DP = 3f
    private const val MARGIN_DP = 6f
    private const val CORNER_DP = 12f
    private const val TEXT_COLOR = "#FF666666"
    private const val BACKGROUND_COLOR = "#FFF2F2F2"

    interface OnLabelClickListener {
        fun onLabelClick(view: View, text: String)
        fun onDeleteLabelClick(view: View, text: String)
    }

    /**
     * A label of a post. The first label of a row has no left margin.
     */
    fun createLabel(context: Context, text: String, listener: OnLabelClickListener? = null, isFirst: Boolean = false): View {
        val view = buildLabel(context, text)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = if (isFirst) 0 else dp(context, MARGIN_DP)
        }
        listener?.let { l -> view.setOnClickListener { l.onLabelClick(it, text) } }
        return view
    }

    /**
     * A label of the label picker; a deletable one reports its clicks as deletions.
     */
    fun createView(context: Context, text: String, listener: OnLabelClickListener?, deletable: Boolean): View {
        val view = buildLabel(context, if (deletable) "$text  ×" else text)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            rightMargin = dp(context, MARGIN_DP)
            bottomMargin = dp(context, MARGIN_DP)
        }
        listener?.let { l ->
            view.setOnClickListener {
                if (deletable) l.onDeleteLabelClick(it, text) else l.onLabelClick(it, text)
            }
        }
        return view
    }

    /** A material's description tag: the given text size (sp), colours, stroke and corner (px). */
    fun createLabelView(context: Context, text: String, textSizeSp: Float, textColor: String, bgColor: String,
                        strokeWidth: Int, strokeColor: String, corner: Int): View {
        return buildLabel(context, text).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            setTextColor(Color.parseColor(textColor))
            background = GradientDrawable().apply {
                cornerRadius = corner.toFloat()
                if (bgColor.isNotEmpty()) setColor(Color.parseColor(bgColor))
                setStroke(strokeWidth, Color.parseColor(strokeColor))
            }
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply { rightMargin = dp(context, MARGIN_DP) }
        }
    }

    private fun buildLabel(context: Context, text: String): TextView {
        return TextView(context).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
            setTextColor(Color.parseColor(TEXT_COLOR))
            gravity = Gravity.CENTER
            setSingleLine()
            setPadding(dp(context, PADDING_H_DP), dp(context, PADDING_V_DP), dp(context, PADDING_H_DP), dp(context, PADDING_V_DP))
            background = GradientDrawable().apply {
                cornerRadius = dp(context, CORNER_DP).toFloat()
                setColor(Color.parseColor(BACKGROUND_COLOR))
            }
        }
    }

    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
