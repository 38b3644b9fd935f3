/*
 * A button that styles itself either from one of eight preset drawable and color-state-list pairs
 * or from a rounded rectangle built from XML stroke, fill and radius attributes, and that changes
 * its label with its selected and enabled state. Every constructor runs init in a fixed order:
 * read attributes into fields, apply size, padding and text, then apply the style, which reads
 * those fields. The registered listener gets one of two state callbacks, chosen by the selected
 * state at the moment of the tap, and then always the general click callback.
 */
package com.tencent.dorlevel.base

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.tencent.dorlevel.base.R as R2
import androidx.appcompat.widget.AppCompatButton
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.topPadding

class SUBaseButton : AppCompatButton {
    private var strokeWidth = 0F
    private var strokeColor = 0
    private var solidColor = 0
    private var radius = 0F
    private var radiusArray = floatArrayOf()
    private var customTextColor = resources.getColor(R2.color.su_base_main_red)
    /**
     * Holds a dimension resource ID, not a pixel size; textSizeDimen resolves it in initButton.
     */
    private var customTextSize = R2.dimen.su_base_text_size_11sp
    private var customText = ""
    private var customSelectedText = ""
    private var customEnableFalseText = ""
    private var buttonClickListener: OnBaseButtonClickListener? = null

    /**
     * Assigning this goes through the overridden setEnabled, so the label also switches to or from
     * the disabled text.
     */
    var buttonEnable: Boolean = true
        set(value) {
            field = value
            isEnabled = value
        }
    /**
     * The style is reapplied only when the value changes; the initial 0 equals RED_STROKE, which
     * is why init calls initStyle explicitly as well.
     */
    var buttonStyle = 0
        set(value) {
            if (value != field) {
                field = value
                initStyle()
            }
        }

    fun setOnBaseButtonClickListener(listener: OnBaseButtonClickListener) {
        this.buttonClickListener = listener
        // Installs a plain OnClickListener, so a later setOnClickListener call on this view
        // replaces this routing.
        bindClick()
    }

    private fun bindClick() {
        setOnClickListener { view ->
            if (view is SUBaseButton) {
                // The state is not toggled here: a selected button reports onUnSelectedClick, an
                // unselected one reports onSelectedClick, and the caller decides whether to change
                // isSelected.
                if (view.isSelected) {
                    buttonClickListener?.onUnSelectedClick(view)
                } else {
                    buttonClickListener?.onSelectedClick(view)
                }
                buttonClickListener?.onBaseButtonClick(view)
            }
        }
    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        initProperty(attrs, defStyleAttr)
        initButton()
        initStyle()
    }

    private fun initProperty(attrs: AttributeSet?, defStyleAttr: Int) {
        // If the theme is null, every read below falls back to the current field value or the
        // literal default.
        val a = context.theme?.obtainStyledAttributes(
                attrs, R2.styleable.SUBaseButton, defStyleAttr, 0)
        strokeWidth = a?.getDimension(R2.styleable.SUBaseButton_custom_stroke_width, strokeWidth) ?: strokeWidth
        strokeColor = a?.getColor(R2.styleable.SUBaseButton_custom_stroke_color, strokeColor) ?: strokeColor
        solidColor = a?.getColor(R2.styleable.SUBaseButton_custom_solid_color, solidColor) ?: solidColor
        setRadius(a?.getDimension(R2.styleable.SUBaseButton_custom_radius, radius) ?: radius)
        // With the default -1 this differs from the initial 0, so the setter already runs
        // initStyle here, before customTextColor is read; init's later initStyle call applies the
        // final colors.
        buttonStyle = a?.getInt(R2.styleable.SUBaseButton_button_style, CUSTOM_STYLE) ?: CUSTOM_STYLE
        customTextColor = a?.getColor(R2.styleable.SUBaseButton_custom_text_color, customTextColor) ?: customTextColor
        customTextSize = a?.getResourceId(R2.styleable.SUBaseButton_custom_text_size, customTextSize) ?: customTextSize
        customText = a?.getString(R2.styleable.SUBaseButton_custom_text) ?: customText
        // An empty value makes setSelected and setEnabled fall back to customText.
        customSelectedText = a?.getString(R2.styleable.SUBaseButton_custom_selected_text) ?: ""
        customEnableFalseText = a?.getString(R2.styleable.SUBaseButton_custom_enable_false_text) ?: ""
        // The setter calls setEnabled, which writes the label now; customText was read above, so
        // it is already set.
        buttonEnable = a?.getBoolean(R2.styleable.SUBaseButton_custom_button_enable, true) ?: true
        a?.recycle()
    }

    private fun initButton() {
        // minWidth is TextView's minimum and minimumWidth is View's; both are set to the same
        // size.
        minWidth = resources.getDimensionPixelSize(R2.dimen.su_button_min_weight)
        minimumWidth = resources.getDimensionPixelSize(R2.dimen.su_button_min_weight)
        topPadding = resources.getDimensionPixelSize(R2.dimen.su_button_padding_top_and_bottom)
        bottomPadding = resources.getDimensionPixelSize(R2.dimen.su_button_padding_top_and_bottom)
        textSizeDimen = customTextSize
        gravity = Gravity.CENTER
        text = customText
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clears the default press and elevation animation that buttons get on API 21 and
            // above.
            stateListAnimator = null
        }
        isEnabled = buttonEnable
    }

    private fun initStyle() {
        // Any value outside 0 to 7, including CUSTOM_STYLE, takes the else branch; only that
        // branch uses customTextColor, while presets take colors from state lists.
        when (buttonStyle) {
            RED_STROKE -> {
                background = getResDrawable(R2.drawable.su_button_bg_red_stroke)
                setTextColor(getResColorStateList(R2.color.su_button_text_red_stroke))
            }
            RED_FILL -> {
                background = getResDrawable(R2.drawable.su_button_bg_red_fill)
                setTextColor(getResColorStateList(R2.color.su_button_text_red_fill))
            }
            GRAY_FILL -> {
                background = getResDrawable(R2.drawable.su_button_bg_gray_fill)
                setTextColor(getResColorStateList(R2.color.su_button_text_gray_fill))
            }
            BOTTOM_RIGHT_RED_FANCY -> {
                background = getResDrawable(R2.drawable.su_button_bg_bottom_right_red_fancy)
                setTextColor(getResColorStateList(R2.color.su_button_text_bottom_right_red_fancy))
            }
            TOP_LEFT_RED_FANCY -> {
                background = getResDrawable(R2.drawable.su_button_bg_top_left_red_fancy)
                setTextColor(getResColorStateList(R2.color.su_button_text_top_left_red_fancy))
            }
            DARK_RED_STROKE -> {
                background = getResDrawable(R2.drawable.su_button_bg_dark_red_stroke)
                setTextColor(getResColorStateList(R2.color.su_button_text_dark_red_stroke))
            }
            DARK_RED_FILL -> {
                background = getResDrawable(R2.drawable.su_button_bg_dark_red_fill)
                setTextColor(getResColorStateList(R2.color.su_button_text_dark_red_fill))
            }
            DARK_GRAY_FILL -> {
                background = getResDrawable(R2.drawable.su_button_bg_dark_gray_fill)
                setTextColor(getResColorStateList(R2.color.su_button_text_dark_gray_fill))
            }
            else -> {
                // custom style: background built from the stroke, solid and radius attributes
                backgroundDrawable =
                        SUBackgroundUtil.getRoundRectDrawable(radiusArray, solidColor, strokeWidth.toInt(), strokeColor)
                textColor = customTextColor
            }
        }
    }

    private fun getResDrawable(drawRes: Int) = context.resources.getDrawable(drawRes)

    private fun getResColorStateList(colorRes: Int) = context.resources.getColorStateList(colorRes)

    private fun setRadius(radius: Float) {
        // The single radius is copied into all eight entries, for example 8f gives eight 8f
        // values, so all corners are rounded alike.
        radiusArray = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Example: with customSelectedText "Done" and customText "Add", setSelected(true) shows
        // "Done" and setSelected(false) shows "Add"; a blank selected text always shows "Add".
        text = if (selected && customSelectedText.isNotBlank()) {
            customSelectedText
        } else {
            customText
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Same fallback as setSelected but for the disabled state; enabling again always restores
        // customText, even on a selected button.
        text = if (!enabled && !customEnableFalseText.isNullOrBlank()) {
            customEnableFalseText
        } else {
            customText
        }
    }

    /**
     * 单纯的修改文案
     * */
    fun setButtonText(buttonText: String) {
        // Shows the new text at once even if the button is selected or disabled; the
        // state-specific label returns only on the next setSelected or setEnabled call.
        this.customText = buttonText
        text = customText
    }

    /**
     * 修改选中状态下的文案
     * */
    fun setSelectText(buttonText: String, setTextNow: Boolean = false) {
        this.customSelectedText = buttonText
        // When true the selected text is shown whether or not the button is currently selected.
        if (setTextNow) {
            text = customSelectedText
        }
    }

    companion object {
        /**
         * These values are what the button_style XML attribute supplies; CUSTOM_STYLE is the
         * default when it is absent.
         */
        const val CUSTOM_STYLE = -1
        const val RED_STROKE = 0
        const val RED_FILL = 1
        const val GRAY_FILL = 2
        const val BOTTOM_RIGHT_RED_FANCY = 3
        const val TOP_LEFT_RED_FANCY = 4
        const val DARK_RED_STROKE = 5
        const val DARK_RED_FILL = 6
        const val DARK_GRAY_FILL = 7
    }

    /**
     * All three methods have empty default bodies, so an implementer overrides only the callbacks
     * it needs.
     */
    interface OnBaseButtonClickListener {
        fun onSelectedClick(v: View) {}

        fun onUnSelectedClick(v: View) {}

        fun onBaseButtonClick(v: View) {}
    }
}
