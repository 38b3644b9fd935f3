/*
 * A Button that clears the platform's default size limits, padding and, above Lollipop, its press
 * state animator, then takes its background and text colors from an integer style code. Each of
 * the three constructors passes its attributes to init, which reads the style from XML, resets the
 * defaults, and applies the look. Assigning style later reapplies only the background and text
 * colors through the same initProperty path. The padding and minimum sizes are left as they are.
 */
package com.tencent.dorlevel.widget.base

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.widget.Button
import com.tencent.dorlevel.widget.AppResources

class BaseButton : Button {

    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    /**
     * Property initializers run after super() and before each constructor body, so this is 0 when
     * init starts. Assigning the value it already holds does nothing.
     */
    var style: Int = 0
        set(value) {
            if (value != field) {
                field = value
                initProperty()
            }
        }

    /**
     * Order matters: initStyle may already call initProperty through the style setter. The final
     * initProperty makes sure style 0 is also applied, because assigning 0 is skipped as
     * unchanged. Example: XML style 3 paints the red look twice; XML style 0 paints the blue look
     * once.
     */
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        initStyle(attrs, defStyleAttr)
        initButton()
        initProperty()
    }

    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        // defStyleRes is 0, so only the attributes and defStyleAttr supply values. If theme is
        // null, typedArray is null and style falls back to 0.
        val typedArray = context.theme?.obtainStyledAttributes(attrs, AppResources.Styleable.BaseButton,
                defStyleAttr, 0)
        style = typedArray?.getInt(AppResources.Styleable.BaseButton_style, 0) ?: 0
        // The TypedArray goes back to the pool and must not be read after this.
        typedArray?.recycle()
    }

    private fun initButton() {
        // TextView's minWidth/minHeight and View's minimumWidth/minimumHeight are separate limits.
        // All four are cleared so the button can shrink to its content.
        minWidth = 0
        minimumWidth = 0
        minHeight = 0
        minimumHeight = 0
        setPadding(0, 0, 0, 0)

        // The comparison is strict, so API 21 itself keeps its animator. Clearing it drops the
        // pressed elevation change Material buttons get from their theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            stateListAnimator = null
        }
    }

    private fun initProperty() {
        // Codes 8 and 9, negatives, and values above 15 fall to else, which looks the same as code
        // 4. Only codes 10 and 11 set a typeface. Every other branch keeps whatever typeface is
        // current, including bold left over from an earlier style.
        when (style) {
        // blue_btn
            0 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_blue_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_btn_font_color))
            }
        // blue_filled_btn
            1 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_blue_filled_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_filled_btn_font_color))
            }
        // blue_borderless_btn
            2 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_blue_borderless_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_borderless_btn_font_color))
            }
        // red_btn
            3 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_red_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_red_btn_font_color))
            }
        // red_filled_btn
            4 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_red_filled_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_filled_btn_font_color))
            }
        // red_borderless_btn
            5 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_red_borderless_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_red_borderless_btn_font_color))
            }
        // gray_btn
            6 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_gray_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_gray_btn_font_color))
            }
        // gray_filled_btn
            7 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_gray_filled_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_gray_filled_btn_font_color))
            }
        // 10. operate red filled button
            10 -> {
                background = getResDrawable(AppResources.Drawable2.shape_operate_red_filled_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_filled_btn_font_color))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        // 11. operate blue filled button
            11 -> {
                background = getResDrawable(AppResources.Drawable2.shape_operate_blue_filled_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_filled_btn_font_color))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        // blue_borderless_purple_btn
            12 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_blue_borderless_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_purple_borderless_btn_font_color))
            }
        // red_fancy_btn
            13 -> {
                background = getResDrawable(AppResources.Drawable2.red_fancy_button)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_filled_btn_font_color))
            }
        // red_and_gray_btn
            14 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_red_and_gray_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_filled_btn_font_color))
            }
        // 15. same look as red_btn
            15 -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_red_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_red_btn_font_color))
            }
        // default red_filled
            else -> {
                background = getResDrawable(AppResources.Drawable2.shape_base_red_filled_btn_bg)
                setTextColor(getResColorStateList(AppResources.Color2.base_blue_filled_btn_font_color))
            }
        }
    }

    /**
     * The drawable and color list are resolved through Resources without a theme, so theme
     * attributes inside them are not resolved here.
     */
    private fun getResDrawable(resId: Int) = context.resources.getDrawable(resId)

    private fun getResColorStateList(resId: Int) = context.resources.getColorStateList(resId)

    companion object {
    }
}
