/*
 * Builds a one-line tip bar, a RelativeLayout whose look comes from XML attributes read once
 * during construction. Each constructor runs init, which reads the icon, text, color, help-icon
 * visibility, right-side type and style. Assigning the style last triggers initStyle, which
 * inflates one of two layouts into this view, fills its children for that style and then wires
 * clicks. Every click lands in onClick, which maps the clicked view's id to one callback of the
 * optional OnTipColumnClickListener. setText later changes only the text of the inflated text
 * view.
 */
package com.tencent.dorlevel.base.tips

import android.content.Context
import android.graphics.drawable.Drawable
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.dorlevel.base.R
import com.tencent.dorlevel.base.SUBaseButton

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource

class SUBaseTipsColumn : RelativeLayout, View.OnClickListener {

    /**
     * Stays null until setOnTipColumnClickListener is called, and while it is null onClick drops
     * every click.
     */
    private var onTipColumnClickListener: OnTipColumnClickListener? = null
    /**
     * Default left icon, replaced in initProperty only when the attribute holds a drawable.
     */
    private var leftIconResource: Drawable = resources.getDrawable(R.drawable.su_icon_tip_settings)
    private var tipText = ""
    // When no color was given, each style falls back to its own color resource
    private var tipsTextColor = android.graphics.Color.WHITE
    /**
     * True only when the XML gave tips_column_text_color, and initStyle checks this flag rather
     * than the color value.
     */
    private var hasTipsTextColor = false
    /**
     * Applied as is to the help icon in styles 1 to 4, so the attribute is read as a View
     * visibility constant, and the default hides the icon.
     */
    private var helpIconVisibility = View.GONE
    private var rightButtonText = ""
    /**
     * A value of 0 shows the right arrow and 1 shows the right button, while the default 2, or any
     * other value, hides both.
     */
    private var rightOperateType = 0
    // Changing the style inflates and sets up the matching layout
    private var style = -1
        private set(value) {
            if (value != field) {
                field = value
                initStyle()
            }
        }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    fun setOnTipColumnClickListener(listener: OnTipColumnClickListener) {
        this.onTipColumnClickListener = listener
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        initProperty(attrs, defStyleAttr)
    }

    /**
     * Registers this view as the listener for itself and for each known child, and the safe calls
     * skip ids that the inflated layout does not contain.
     */
    private fun bindClick() {
        this.setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.su_tip_column_layout)?.setOnClickListener(this)
        this.findViewById<ImageView>(R.id.su_tip_column_left_icon)?.setOnClickListener(this)
        this.findViewById<ImageView>(R.id.su_tip_column_help)?.setOnClickListener(this)
        this.findViewById<ImageView>(R.id.su_tip_column_right_icon)?.setOnClickListener(this)
        this.findViewById<SUBaseButton>(R.id.su_tip_column_right_button)?.setOnClickListener(this)
    }

    private fun initProperty(attrs: AttributeSet?, defStyleAttr: Int) {
        // obtainStyledAttributes merges the XML attributes with the theme style named by
        // defStyleAttr. Each read below keeps the field's default when the array or the value is
        // missing.
        val array: TypedArray? = context.theme?.obtainStyledAttributes(attrs, R.styleable.SUBaseTipsColumn, defStyleAttr, 0)
        leftIconResource = array?.getDrawable(R.styleable.SUBaseTipsColumn_tips_column_left_icon) ?: leftIconResource
        tipText = array?.getString(R.styleable.SUBaseTipsColumn_tips_column_text) ?: tipText
        // Color.WHITE is 0xFFFFFFFF, which is -1 as an Int, so whether a color was given is kept
        // apart from the color itself.
        tipsTextColor = array?.getColor(R.styleable.SUBaseTipsColumn_tips_column_text_color, android.graphics.Color.WHITE) ?: android.graphics.Color.WHITE
        hasTipsTextColor = array?.hasValue(R.styleable.SUBaseTipsColumn_tips_column_text_color) == true
        helpIconVisibility = array?.getInteger(R.styleable.SUBaseTipsColumn_tips_column_help_icon_visibility, View.GONE) ?: View.GONE
        rightButtonText = array?.getString(R.styleable.SUBaseTipsColumn_tips_column_right_button_text) ?: rightButtonText
        rightOperateType = array?.getInteger(R.styleable.SUBaseTipsColumn_tips_column_right_operate_type, 2) ?: 2
        // Style is read last because its setter calls initStyle immediately, and initStyle reads
        // every field set above.
        style = array?.getInteger(R.styleable.SUBaseTipsColumn_tips_column_style, -1) ?: -1
        // Recycling hands the array back, so it must come after the last read.
        array?.recycle()
    }

    private fun initStyle() {
        // Style 0 uses the refresh layout. Every other value, including ones outside 0 to 4,
        // inflates the common layout, though only 1 to 4 configure its children.
        val layoutId = when (this.style) {
            0 -> R.layout.su_layout_tip_column_refresh
            else -> R.layout.su_layout_tip_column_common
        }
        // Inflated children are attached to this view, so the findViewById calls below search
        // them.
        LayoutInflater.from(context).inflate(layoutId, this)

        when (style) {
            0 -> this.findViewById<TextView>(R.id.su_tip_column_text).let {
                // For example, an empty or whitespace-only tipText shows the refresh string
                // resource instead.
                it.text = if (this.tipText.isBlank()) it.resources.getString(R.string.su_tip_column_refresh) else tipText
                if (!this.hasTipsTextColor) it.textColorResource = R.color.su_base_main_red else it.setTextColor(tipsTextColor)
            }
            // Styles 1 and 2 differ only in background color, default text color and arrow
            // drawable: red for 1, gray for 2.
            1 -> {
                this.findViewById<RelativeLayout>(R.id.su_tip_column_layout).let {
                    it.backgroundColorResource = R.color.su_base_red_bg
                    this.findViewById<ImageView>(R.id.su_tip_column_left_icon).setImageDrawable(leftIconResource)
                    this.findViewById<TextView>(R.id.su_tip_column_text).let {
                        it.text = tipText
                        if (!this.hasTipsTextColor) it.textColorResource = R.color.su_base_main_red else it.setTextColor(tipsTextColor)
                    }
                    this.findViewById<ImageView>(R.id.su_tip_column_help).let {
                        it.visibility = this.helpIconVisibility
                    }
                    this.findViewById<ImageView>(R.id.su_tip_column_right_icon).let {
                        it.imageResource = R.drawable.su_icon_small_right_arrow_red
                        it.visibility = if (rightOperateType == 0) View.VISIBLE else View.GONE
                    }
                    this.findViewById<SUBaseButton>(R.id.su_tip_column_right_button).let {
                        it.text = this.rightButtonText
                        it.visibility = if (rightOperateType == 1) View.VISIBLE else View.GONE
                    }
                }
            }
            2 -> {
                this.findViewById<RelativeLayout>(R.id.su_tip_column_layout).let {
                    it.backgroundColorResource = R.color.su_tips_column_gray_bg_color
                    this.findViewById<ImageView>(R.id.su_tip_column_left_icon).setImageDrawable(leftIconResource)
                    this.findViewById<TextView>(R.id.su_tip_column_text).let {
                        it.text = tipText
                        if (!this.hasTipsTextColor) it.textColorResource = R.color.su_base_sub_text_color else it.setTextColor(tipsTextColor)
                    }
                    this.findViewById<ImageView>(R.id.su_tip_column_help).let {
                        it.visibility = this.helpIconVisibility
                    }
                    this.findViewById<ImageView>(R.id.su_tip_column_right_icon).let {
                        it.imageResource = R.drawable.su_icon_small_right_arrow_gray
                        it.visibility = if (rightOperateType == 0) View.VISIBLE else View.GONE
                    }
                    this.findViewById<SUBaseButton>(R.id.su_tip_column_right_button).let {
                        it.text = this.rightButtonText
                        it.visibility = if (rightOperateType == 1) View.VISIBLE else View.GONE
                    }
                }
            }
            // Styles 3 and 4 differ only in background, with 3 using a blue color and 4 a gray
            // drawable. Both share the gray arrow and the sub-text color.
            3, 4 -> {

                if (style == 3) {
                    this.findViewById<RelativeLayout>(R.id.su_tip_column_layout).let {
                        it.backgroundColorResource = R.color.su_tips_column_blue_bg_color
                    }
                } else {
                    this.findViewById<RelativeLayout>(R.id.su_tip_column_layout).let { it.backgroundResource = R.drawable.su_common_tips_bg_gray }
                }

                this.findViewById<ImageView>(R.id.su_tip_column_left_icon).let {
                    val leftIconWidth = it.resources.getDimensionPixelSize(R.dimen.su_tips_column_coupon_left_icon_width)
                    val leftIconHeight = it.resources.getDimensionPixelSize(R.dimen.su_tips_column_coupon_left_icon_height)
                    // These new LayoutParams replace whatever the layout file set for the icon, so
                    // only vertical centering, the fixed size and the two margins remain.
                    RelativeLayout.LayoutParams(leftIconWidth, leftIconHeight).let { params ->
                        params.addRule(CENTER_VERTICAL)
                        params.marginStart = it.resources.getDimensionPixelSize(R.dimen.su_tips_column_coupon_left_icon_margin_start)
                        params.marginEnd = it.resources.getDimensionPixelSize(R.dimen.su_tips_column_coupon_left_icon_margin_end)
                        it.layoutParams = params
                    }

                    it.setImageDrawable(leftIconResource)
                }

                this.findViewById<TextView>(R.id.su_tip_column_text).let {
                    it.text = tipText
                    if (!this.hasTipsTextColor) it.textColorResource = R.color.su_base_sub_text_color else it.setTextColor(tipsTextColor)
                }
                this.findViewById<ImageView>(R.id.su_tip_column_help).let {
                    it.visibility = this.helpIconVisibility
                }
                this.findViewById<ImageView>(R.id.su_tip_column_right_icon).let {
                    it.imageResource = R.drawable.su_icon_small_right_arrow_gray
                    it.visibility = if (rightOperateType == 0) View.VISIBLE else View.GONE
                }
                this.findViewById<SUBaseButton>(R.id.su_tip_column_right_button).let {
                    it.text = this.rightButtonText
                    it.visibility = if (rightOperateType == 1) View.VISIBLE else View.GONE
                }
            }
        }
        // Clicks are bound after inflation because the children exist only once the layout is
        // attached.
        this.bindClick()
    }

    /**
     * Changes only the text, without reapplying color, visibility or the style-0 blank fallback.
     * For example, setText("") on style 0 shows empty text rather than the refresh string.
     */
    fun setText(textString: String) {
        this.tipText = textString
        this.findViewById<TextView>(R.id.su_tip_column_text).text = this.tipText
    }

    /**
     * A view whose id matches none of the five, such as the column itself unless it carries one of
     * them, reaches no callback.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.su_tip_column_layout -> onTipColumnClickListener?.onTipsClick(v)
            R.id.su_tip_column_left_icon -> onTipColumnClickListener?.onLeftIconClick(v)
            R.id.su_tip_column_help -> onTipColumnClickListener?.onHelpClick(v)
            R.id.su_tip_column_right_icon -> onTipColumnClickListener?.onRightIconClick(v)
            R.id.su_tip_column_right_button -> onTipColumnClickListener?.onRightButtonClick(v)
        }
    }

    // Clicks on the parts of the column default to a click on the whole column
    interface OnTipColumnClickListener {
        /**
         * Does nothing by default. An implementation that overrides only this method receives
         * clicks from every part, and overriding a part's method stops the forwarding for that
         * part.
         */
        fun onTipsClick(v: View) {}
        fun onRightIconClick(v: View) {
            onTipsClick(v)
        }
        fun onHelpClick(v: View) {
            onTipsClick(v)
        }
        fun onRightButtonClick(v: View) {
            onTipsClick(v)
        }
        fun onLeftIconClick(v: View) {
            onTipsClick(v)
        }
    }
}
