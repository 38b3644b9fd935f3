/*
 * Builds a tip bubble as a RelativeLayout from a text view with a background, an arrow image and
 * an optional icon, configured either from XML attributes or from constructor arguments. Both
 * paths fill the layout fields first and then call initTip, which picks one of three layouts: left
 * icon, right icon, or text plus arrow. The create helpers keep the views they build in textView
 * and arrowView, so the tip setter and setArrowLeftMargin can change them later. The fields must
 * be set before initTip runs, because each view reads them only when it is created.
 */
package com.tencent.dorlevel.widget.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.dorlevel.utils.ConvertUtil as DensityUtil
import com.tencent.dorlevel.utils.extensions.valueOrDefault
import com.tencent.dorlevel.widget.R
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class BaseTip : RelativeLayout {

    var tip: String? = null
        set(tip) {
            field = tip
            // Before initTip has run, textView is null and the text is only stored; createTextView
            // then copies the stored field into the new view.
            textView?.text = tip
        }

    private var tipTextGravity: Int = 0
    private var arrowView: ImageView? = null
    private var textView: TextView? = null

    /**
     * Icon size in dp, converted with dp2px when the icon is created; the right-icon layout also
     * derives the text padding and the icon overlap from iconWidth.
     */
    private var iconWidth = 52F
    private var iconHeight = 52F

    private var arrowLeftMargin: Int = 0

    private var iconLeft: Int = 0
    private var iconRight: Int = 0
    private var drawableLeft: Int = 0
    private var drawableRight: Int = 0
    private var drawablePadding: Int = 0

    /**
     * 传箭头方向，箭头方向0向上，1向下
     */
    private var arrowOrientation: Int = 0

    companion object {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initProperties(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initProperties(attrs, defStyleAttr)
    }

    /**
     * Margin and padding arguments are taken as pixels, and the icon and drawable arguments as
     * drawable resource ids. iconWidth, iconHeight and tipTextGravity keep their defaults here: 52
     * dp and centered text.
     */
    constructor(context: Context?, tip: String, arrowLeftMargin: Int = 0, arrowOrientation: Int = 0, iconLeft: Int = 0, iconRight: Int = 0, drawableLeft: Int = 0, drawableRight: Int = 0, drawablePadding: Int = 0) : super(context) {
        this.tip = tip
        this.arrowLeftMargin = arrowLeftMargin
        this.arrowOrientation = arrowOrientation
        this.iconLeft = iconLeft
        this.iconRight = iconRight
        this.drawableLeft = drawableLeft
        this.drawableRight = drawableRight
        this.drawablePadding = drawablePadding
        initTip()
    }

    private fun initProperties(attrs: AttributeSet?, defStyleAttr: Int) {
        // If the theme or the typed array is null, each field falls back to 0, an empty tip, or
        // 52F for the icon size.
        val arr = context.theme?.obtainStyledAttributes(attrs, R.styleable.BaseTip, defStyleAttr, 0)
        tip = arr?.getString(R.styleable.BaseTip_tip) ?: ""
        arrowLeftMargin = arr?.getDimensionPixelSize(R.styleable.BaseTip_arrowLeftMargin, 0) ?: 0
        arrowOrientation = arr?.getInt(R.styleable.BaseTip_arrowOrientation, 0) ?: 0
        iconLeft = arr?.getResourceId(R.styleable.BaseTip_iconLeft, 0) ?: 0
        iconRight = arr?.getResourceId(R.styleable.BaseTip_iconRight, 0) ?: 0
        drawableRight = arr?.getResourceId(R.styleable.BaseTip_drawableRight, 0) ?: 0
        drawableLeft = arr?.getResourceId(R.styleable.BaseTip_drawableLeft, 0) ?: 0
        drawablePadding = arr?.getDimensionPixelSize(R.styleable.BaseTip_drawablePadding, 0) ?: 0
        // Icon sizes come from the attributes as plain integers in dp, not as dimensions, with 52
        // as the default, matching the field initializers.
        iconWidth = arr?.getInteger(R.styleable.BaseTip_iconWidth, 52).valueOrDefault(52F)
        iconHeight = arr?.getInteger(R.styleable.BaseTip_iconHeight, 52).valueOrDefault(52F)
        tipTextGravity = arr?.getInteger(R.styleable.BaseTip_tipTextGravity, 0) ?: 0
        // Recycling has to come after every read. initTip runs last so that the new views see the
        // values that were just read.
        arr?.recycle()
        initTip()
    }

    fun setArrowLeftMargin(arrowLeftMargin: Int){
        this.arrowLeftMargin = arrowLeftMargin
        arrowView?.apply {
            var lp = layoutParams as? MarginLayoutParams
            // This uses the same centering as createArrowView: half of 13 dp is subtracted so that
            // arrowLeftMargin marks the arrow's center. At density 2, dip(13) is 26, so a margin
            // of 100 gives leftMargin 87.
            lp?.leftMargin = arrowLeftMargin - this@BaseTip.context.dip(13) / 2
            layoutParams = lp
        }
    }

    /**
     * When both icons are set, iconLeft wins.
     */
    private fun initTip() {
        when {
            iconLeft != 0 -> initLeftIconTip()
            iconRight != 0 -> initRightIconTip()
            else -> initCommonTip()
        }
    }

    private fun initCommonTip() {
        val tip: View
        val content: View
        // With the arrow up, the arrow sits on top and the text goes below it; otherwise the text
        // sits on top and the arrow goes below it.
        if (arrowOrientation == 0) {
            tip = createArrowView()
            content = createTextView()
        } else {
            tip = createTextView()
            content = createArrowView()
        }

        var rlp = content.layoutParams as? LayoutParams
        rlp?.addRule(RelativeLayout.BELOW, tip.id)

        // RelativeLayout rules resolve by id, so the fixed ids from the create helpers link the
        // views whatever order they are added in.
        addView(tip)
        addView(content)
    }

    private fun initRightIconTip() {
        val tip: View
        val content: View
        val icon: View

        if (arrowOrientation == 0) {
            tip = createArrowView()
            // The text reserves iconWidth - 15 dp of right padding, and the icon is then shifted
            // left by the same amount. For 52 dp, that is 37 dp of padding, and 15 dp of the icon
            // sticks out past the bubble.
            content = createTextView(paddingRight = DensityUtil.dp2px(iconWidth - 15F))
        } else {
            tip = createTextView(paddingRight = DensityUtil.dp2px(iconWidth - 15F))
            content = createArrowView()
        }

        var rlp = tip.layoutParams as? LayoutParams
        // The top margin on the first view pushes the whole stack down: 5 dp when the arrow leads,
        // 12 dp when the text leads.
        rlp?.topMargin = if (arrowOrientation == 0) DensityUtil.dp2px(5F) else DensityUtil.dp2px(12F)

        rlp = content.layoutParams as? LayoutParams
        rlp?.addRule(RelativeLayout.BELOW, tip.id)

        icon = createIconView(iconRight)
        rlp = icon.layoutParams as? LayoutParams
        // base_tip_content is the id createTextView gives the text view.
        rlp?.addRule(RelativeLayout.RIGHT_OF, R.id.base_tip_content)
        rlp?.leftMargin = -DensityUtil.dp2px(iconWidth - 15F)

        addView(tip)
        addView(content)
        addView(icon)
    }

    private fun initLeftIconTip() {
        val icon = createIconView(iconLeft)
        // The 37 dp padding is fixed and does not follow iconWidth. The text is aligned to the
        // icon's top-left corner and then offset 15 dp right and 13 dp down, so the icon overlaps
        // the bubble's left edge.
        val content = createTextView(paddingLeft = DensityUtil.dp2px(37F))
        var rlp = content.layoutParams as? LayoutParams
        rlp?.addRule(RelativeLayout.ALIGN_LEFT, icon.id)
        rlp?.addRule(RelativeLayout.ALIGN_TOP, icon.id)
        rlp?.topMargin = DensityUtil.dp2px(13F)
        rlp?.leftMargin = DensityUtil.dp2px(15F)

        val tip = createArrowView()
        if (arrowOrientation == 0) {
            rlp = tip.layoutParams as? LayoutParams
            rlp?.addRule(RelativeLayout.ABOVE, content.id)
            rlp?.addRule(RelativeLayout.ALIGN_LEFT, content.id)
            // The negative bottom margin lets the up arrow sit 13 dp lower, over the text's top
            // margin.
            rlp?.bottomMargin = -DensityUtil.dp2px(13F)
        } else {
            rlp = tip.layoutParams as? LayoutParams
            rlp?.addRule(RelativeLayout.BELOW, content.id)
            rlp?.addRule(RelativeLayout.ALIGN_LEFT, content.id)
        }

        // The icon is added last, so it draws above the bubble and the arrow.
        addView(content)
        addView(tip)
        addView(icon)
    }

    private fun createIconView(imageId: Int): ImageView {
        val icon = ImageView(context)
        icon.id = R.id.base_tip_icon
        icon.setImageResource(imageId)
        icon.layoutParams = LayoutParams(DensityUtil.dp2px(iconWidth), DensityUtil.dp2px(iconHeight))
        return icon
    }

    /**
     * The default padding comes from dimens: left and right share toast_left_padding, and top and
     * bottom share toast_top_padding.
     */
    private fun createTextView(paddingLeft: Int = getResDimension(R.dimen.toast_left_padding), paddingTop: Int = getResDimension(R.dimen.toast_top_padding), paddingRight: Int = getResDimension(R.dimen.toast_left_padding), paddingBottom: Int = getResDimension(R.dimen.toast_top_padding)): TextView {
        val textView = TextView(context)
        textView.id = R.id.base_tip_content
        textView.background = getResDrawable(R.drawable.base_tip_bg)
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        textView.text = tip
        textView.textColor = getResColor(R.color.toast_text_color)
        textView.textSize = 15f
        textView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // drawableLeft and drawableRight are resource ids, where 0 means no drawable on that side.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, drawableRight, 0)
        textView.compoundDrawablePadding = drawablePadding
        // Values 1 to 4 pick one edge; any other value, including the default 0, centers the text.
        val gravity = when (tipTextGravity) {
            1 -> Gravity.TOP
            2 -> Gravity.BOTTOM
            3 -> Gravity.LEFT
            4 -> Gravity.RIGHT
            else -> Gravity.CENTER
        }
        textView.gravity = gravity
        this.textView = textView
        return textView
    }

    private fun createArrowView(): ImageView {
        val arrowView = ImageView(context)
        arrowView.id = R.id.base_tip_arrow
        arrowView.setImageResource(if (arrowOrientation == 0) R.drawable.base_tip_arrow_up else R.drawable.base_tip_arrow_down)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The margin is applied only when it is positive, so with 0 the arrow stays at the left
        // edge.
        if (arrowLeftMargin > 0) {
            lp.leftMargin = arrowLeftMargin - arrowView.context.dip(13) / 2
        }
        arrowView.layoutParams = lp
        this.arrowView = arrowView
        return arrowView
    }

    private fun getResDrawable(resId: Int): Drawable? {
        return resources.getDrawable(resId)
    }

    private fun getResDimension(resId: Int): Int {
        // getDimensionPixelSize converts the dimension to a whole number of pixels for the current
        // density.
        return resources.getDimensionPixelSize(resId)
    }

    private fun getResColor(resId: Int): Int {
        return resources.getColor(resId)
    }

}
