/*
 * Builds a centered, upper-cased text label whose background and text colour come from one of nine
 * numbered styles or, for any other number, from a custom background colour. Each constructor runs
 * init, which reads the XML attributes first and then applies gravity, text size and padding. The
 * style property's setter redraws the background and text colour through initText whenever the
 * number changes, so callers can switch styles after construction.
 */
package com.tencent.dorlevel.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen

class SUBaseLabel : AppCompatTextView {
    private val corners = resources.getDimension(R.dimen.su_label_corners)

    private var customBackgroundColor = resources.getColor(R.color.su_base_gray_bg)

    /**
     * Eight copies of the corner dimension, so every entry handed to the round-rect helper has the
     * same radius.
     */
    private val labelRadiusArray = floatArrayOf(corners, corners, corners, corners, corners, corners, corners, corners)

    var style = -1
        set(style) {
            // Assigning the current value does nothing. The field starts at -1, so for an inflated
            // label without label_style the setter does not call initText.
            if (style != field) {
                field = style
                initText()
            }
        }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    /**
     * With no attribute set, the styled array holds no label values, so the label keeps the gray
     * default colour and style -1 and is drawn by the else branch.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        initProperty(attrs, defStyleAttr)

        // Runs after initProperty, so the padding set in initStyle is applied after the first
        // background drawable.
        initStyle()
    }

    private fun initProperty(attrs: AttributeSet?, defStyleAttr: Int) {
        val attrArray = context.theme?.obtainStyledAttributes(attrs, R.styleable.SUBaseLabel, defStyleAttr, 0)
        // This is read before style is assigned on the next line because the setter may call
        // initText at once, and the else branch needs the custom colour already in place.
        customBackgroundColor = attrArray?.getColor(R.styleable.SUBaseLabel_custom_background_color, customBackgroundColor)
                ?: customBackgroundColor
        style = attrArray?.getInt(R.styleable.SUBaseLabel_label_style, -1) ?: -1
        // A given style was drawn by the setter; an unset one is drawn here.
        if (style == -1) initText()
        attrArray?.recycle()
    }

    private fun initStyle() {
        gravity = Gravity.CENTER
        // text size taken from a dimension resource
        this.textSizeDimen = R.dimen.su_base_text_size_10sp

        val topAndBottom = resources.getDimensionPixelSize(R.dimen.su_label_padding_top_and_bottom)
        val startAndEnd = resources.getDimensionPixelSize(R.dimen.su_label_padding_start_and_end)
        setPadding(startAndEnd, topAndBottom, startAndEnd, topAndBottom)
    }

    private fun initText() {
        // O0000o0.O000000o sets the background drawable, O0000o0.O00000Oo the text colour resource
        when (style) {
            0 -> {
                // background taken from a drawable resource
                this.backgroundResource = R.drawable.su_bg_label_fancy_blue
                this.textColorResource = R.color.su_base_label_fancy_blue_text_color
            }
            1 -> {
                // This is the same gray as the default custom colour with the same text colour, so
                // style 1 looks like an unstyled label unless custom_background_color is set.
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, resources.getColor(R.color.su_base_gray_bg))
                this.textColorResource = R.color.su_base_main_text_color
            }
            2 -> {
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, resources.getColor(R.color.su_base_main_red))
                this.textColorResource = R.color.su_base_white
            }
            3 -> {
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, resources.getColor(R.color.su_base_auxiliary_orange))
                this.textColorResource = R.color.su_base_white
            }
            4 -> {
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, resources.getColor(R.color.su_base_auxiliary_green))
                this.textColorResource = R.color.su_base_white
            }
            5 -> {
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, resources.getColor(R.color.su_base_main_blue))
                this.textColorResource = R.color.su_base_white
            }
            6 -> {
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, resources.getColor(R.color.su_base_blue_bg))
                this.textColorResource = R.color.su_base_label_fancy_blue_text_color
            }
            7 -> {
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, resources.getColor(R.color.su_base_auxiliary_purple))
                this.textColorResource = R.color.su_base_white
            }
            8 -> {
                // This also passes the stroke-width dimension, truncated by toInt, and white to
                // the helper; a width of 1.5 px becomes 1.
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, resources.getColor(R.color.su_base_decorative_676767), resources.getDimension(R.dimen.su_label_stroke_width).toInt(), resources.getColor(R.color.su_base_white))
                this.textColorResource = R.color.su_base_white
            }
            else -> {
                // Covers -1 and any number outside 0 to 8; an unset label_style gives -1, so the
                // background is the custom_background_color value or the gray default.
                this.backgroundDrawable = SUBackgroundUtil.getRoundRectDrawable(labelRadiusArray, customBackgroundColor)
                this.textColorResource = R.color.su_base_main_text_color
            }
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Upper-cases every text set through this method with the default locale, so under a
        // Turkish locale "list" becomes "LİST"; null stays null and reaches super unchanged.
        super.setText(text?.toString()?.toUpperCase(Locale.getDefault()), type)
    }

    companion object
}
