/*
 * Shows an avatar as either a rounded image loaded through ImageLoader or a text label, with a
 * cover view drawn by a shared HeadCoverDrawable. The setters only store state: the source,
 * default drawable, text, showText flag and the corner, border and talent values. Nothing appears
 * until loadImage runs. loadImage chooses image or text, applies rounding and placeholders to the
 * Fresco hierarchy, starts the load, and shows or hides the cover by the drawable's corner radius.
 * The focus point setters are the exception and act on the hierarchy at once.
 */
package com.tencent.dorlevel.customize

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.base.R as R2
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import kotlin.math.abs

class SUAvatarView : FrameLayout {

    /**
     * One drawable holds the corner, border and talent state, and loadImage reads its radius both
     * for the image's rounding and for the cover's visibility; the corner color starts at 0.
     */
    private val roundCornerDrawable = HeadCoverDrawable().apply {
        setCornerColor(0)
    }
    private var image: SimpleDraweeView? = null
    private var cover: View? = null
    private var defaultDrawableId: Int = 0
    // Open to callers as a property; the setter takes another JVM name, clear of setSource below.
    @set:JvmName("source")
    var source: String? = null
    private var loadingImageRes: Int = 0
    private var errorImageRes: Int = 0
    @set:JvmName("forceStatic")
    var forceStatic: Boolean = false
    /**
     * Fractions of the image, starting at the centre (0.5, 0.5); each axis setter changes one
     * coordinate and reapplies the whole point.
     */
    private var focusPoint = PointF(0.5f, 0.5f)

    private var textView: TextView? = null
    private var textStr: String = ""
    @get:JvmName("showText")
    @set:JvmName("showText")
    var showText: Boolean = false

    fun getTextStr(): String {
        return textStr
    }

    fun setTextStr(str: String) {
        textStr = str
    }

    fun getShowText(): Boolean {
        return showText
    }

    fun setShowText(show: Boolean) {
        showText = show
    }

    companion object {}

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the id lookups below search inside it.
        val view = LayoutInflater.from(context).inflate(R2.layout.su_layout_avatar_view, this)
        image = view.findViewById(R2.id.su_base_avatar)
        textView = view.findViewById(R2.id.su_base_user_nick_text)
        cover = view.findViewById(R2.id.su_base_avatar_cover)
        // Picks the small loading and error resources as the starting size.
        setSize("small")
        defaultDrawableId = R2.drawable.su_base_avatar_placeholder
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * call [setSource] & [loadImage] will load image actually
     * call [setFocusPointX] or [setFocusPointY] will only apply focus point to the current hierarchy
     */
    fun setDefaultDrawableId(resId: Int) {
        this.defaultDrawableId = resId
    }

    fun setSource(source: String) {
        this.source = source
    }

    fun setForceStatic(isForced: Boolean) {
        forceStatic = isForced
    }

    fun loadImage() {
        // In text mode the image is hidden and textStr is shown; otherwise the text is cleared and
        // the image is loaded.
        if (showText) {
            image?.visibility = View.GONE
            textView?.visibility = View.VISIBLE
            textView?.text = textStr
        } else {
            image?.visibility = View.VISIBLE
            textView?.visibility = View.GONE
            textView?.text = ""
            // Rounding, placeholder and failure image are set before every load, so a changed
            // radius or defaultDrawableId takes effect on the next call.
            image?.let { image ->
                image.hierarchy?.let { hierarchy ->
                    hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(roundCornerDrawable.getCornerRadius()))
                    hierarchy.setPlaceholderImage(defaultDrawableId)
                    hierarchy.setFailureImage(defaultDrawableId)
                }
                // A null source goes through formatUrl as an empty string; the measured size is
                // passed, which is 0 by 0 if the view has not been measured yet.
                ImageLoader.loadImage(image,
                        ImageUrlUtils.formatUrl(source ?: ""),
                        measuredWidth,
                        measuredHeight,
                        null,
                        autoPlay = true, forceStatic = forceStatic)
            }
        }
        cover?.apply {
            // A radius under 0.001 in absolute value counts as no rounding: 0.0005 hides the
            // cover, while 0.5 shows it with the drawable as background.
            if (abs(roundCornerDrawable.getCornerRadius()) < 0.001f) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setLayerType(LAYER_TYPE_SOFTWARE, null)
                background = roundCornerDrawable
            }
        }
    }

    /**
     * The offset defaults to 10 by 11 dp, each converted to pixels by dp2px before it reaches the
     * drawable.
     */
    fun setTalent(width: Float = 10f, height: Float = 11f) {
        roundCornerDrawable.setTalentVisible(true)
        roundCornerDrawable.setTalentOffset(Point(ConvertUtil.dp2px(width), ConvertUtil.dp2px(height)))
    }

    fun hideTalent() {
        roundCornerDrawable.setTalentVisible(false)
    }

    fun setSize(size: String) {
        // An unknown size string matches no branch, so the previous loading and error resources
        // stay.
        when (size) {
            "large" -> {
                loadingImageRes = R2.drawable.su_base_native_img_loading_l
                errorImageRes = R2.drawable.su_base_native_img_error_l
            }
            "middle" -> {
                loadingImageRes = R2.drawable.su_base_native_img_loading_m
                errorImageRes = R2.drawable.su_base_native_img_error_m
            }
            "small" -> {
                loadingImageRes = R2.drawable.su_base_native_img_loading_s
                errorImageRes = R2.drawable.su_base_native_img_error_s
            }
        }
    }

    fun setCornerColor(color: String) {
        // If parseColor yields null, the corner color falls back to 0.
        roundCornerDrawable.setCornerColor(ColorUtil.parseColor(color) ?: 0)
    }

    fun setCornerRadius(radius: String) {
        // Text that is not a number becomes 0f, so "abc" gives radius 0 and the next loadImage
        // hides the cover.
        roundCornerDrawable.setCornerRadius(radius.toFloatOrNull() ?: 0f)
    }

    fun setCornerColor(color: Int) {
        roundCornerDrawable.setCornerColor(color)
    }

    fun setCornerRadius(radius: Float) {
        roundCornerDrawable.setCornerRadius(radius)
    }

    fun setBorderColor(color: Int) {
        roundCornerDrawable.setBorderColor(color)
    }

    fun setBorderWidth(width: Float) {
        roundCornerDrawable.setBorderWidth(width)
    }

    fun setFocusPointX(x: Float) {
        focusPoint.x = x
        // The point reaches the hierarchy only when the image view exists; the stored value is
        // kept either way.
        image?.hierarchy?.setActualImageFocusPoint(focusPoint)
    }

    fun setFocusPointY(y: Float) {
        focusPoint.y = y
        image?.hierarchy?.setActualImageFocusPoint(focusPoint)
    }

    /** Property forms of the corner and border setters; the setters take other JVM names, clear of the functions above. */
    var cornerRadius: Float
        get() = roundCornerDrawable.getCornerRadius()
        @JvmName("cornerRadius")
        set(value) = setCornerRadius(value)

    var borderWidth: Float
        get() = roundCornerDrawable.getBorderWidth()
        @JvmName("borderWidth")
        set(value) = setBorderWidth(value)

    var borderColor: Int
        get() = roundCornerDrawable.getBorderColor()
        @JvmName("borderColor")
        set(value) = setBorderColor(value)

    /** Shows the talent mark at its default offset (the callers pair it with [hideTalent]). */
    fun setFocusPoint() {
        setTalent()
    }
}
