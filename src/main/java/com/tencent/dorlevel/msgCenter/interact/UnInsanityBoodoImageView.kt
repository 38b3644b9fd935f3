/*
 * A FrameLayout that shows either a text label or a rounded image loaded by URL, with a cover view
 * drawn over it. Setters only store state (source, text flag, corner, border and badge settings on
 * one shared HeadCoverDrawable), and nothing is shown until loadImage runs. loadImage then picks
 * the text or image branch. It passes the drawable's corner radius to the image's rounding, and
 * uses the same drawable as the cover's background. Focus-point setters are the exception and act
 * on the image hierarchy at once.
 */
package com.tencent.dorlevel.msgCenter.interact

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable
import kotlin.math.absoluteValue

class UnInsanityBoodoImageView : FrameLayout {
    companion object {
    }

    private var source:String? = null

    private var loadingResId:Int = 0

    private var errorResId:Int = 0

    var showText:Boolean = false

    var textStr:String = ""

    /**
     * Fractions of the image, starting at the centre. Each axis setter changes this one shared
     * point, so the other axis keeps its last value.
     */
    private var focusPoint:PointF = PointF(0.5f,0.5f)

    /**
     * Holds every corner, border and badge setting. Changes reach the screen only on the next
     * loadImage, which reads its cornerRadius for both the image rounding and the cover.
     */
    private val roundCornerDrawable = HeadCoverDrawable()

    private var image: SimpleDraweeView? = null
    private var textView: android.widget.TextView? = null
    private var cover: View? = null

    private var defaultDrawableId:Int = 0

    private var forceStatic = false

    constructor(context: Context) : this(context,null)

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        roundCornerDrawable.setCornerColor(Color.TRANSPARENT)
        // Inflating with this as root attaches the layout's children to this frame, so the lookups
        // below find them inside it.
        val view =  LayoutInflater.from(context).inflate(R.layout.weex_round_image_ui, this)
        image = view.findViewById(R.id.image)
        textView =  view.findViewById(R.id.text)
        cover =  view.findViewById(R.id.cover)
        setSize("small")

        defaultDrawableId = R.drawable.weex_audio_default_cover
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setDefaultDrawableId(defaultDrawableId: Int) {
        this.defaultDrawableId = defaultDrawableId
    }

    fun setSource(source:String){
        this.source = source
    }

    fun setForceStatic(forceStatic: Boolean) {
        this.forceStatic = forceStatic
    }

    /**
     * Call this after the setters and after layout. The image request is sized from this
     * container's measured width and height, which are 0 before the first measure.
     */
    fun loadImage() {
        if (showText) {

            image?.visibility = View.GONE
            textView?.visibility = View.VISIBLE
            textView?.text = textStr
        } else {
            image?.visibility = View.VISIBLE
            textView?.visibility = View.GONE
            textView?.text = ""
            image?.apply {
                this.hierarchy?.apply {
                    roundingParams = RoundingParams.fromCornersRadius(roundCornerDrawable.cornerRadius)
                    setPlaceholderImage(defaultDrawableId)
                    setFailureImage(defaultDrawableId)
                }

                // A missing source is stored back as an empty string, so it stays non-null on
                // later calls.
                if (source == null) {
                    source = ""
                }
                // sized by this container's measurement, not the inner image view's
                ImageLoader.loadImage(
                        this,
                        ImageUrlUtils.getUrl(source ?: ""),
                        this@UnInsanityBoodoImageView.measuredWidth,
                        this@UnInsanityBoodoImageView.measuredHeight,
                        null,
                        true,
                        forceStatic = forceStatic)
            }
        }

        // This runs in both branches, so the cover also frames the text label.
        cover?.apply {
            when {
                // A radius below 0.001 counts as no rounding. For example, 0f (also the result of
                // an unparseable radius string) hides the cover.
                roundCornerDrawable.cornerRadius.absoluteValue < 0.001f -> visibility = View.GONE
                else -> {
                    visibility = View.VISIBLE
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    background = roundCornerDrawable
                }
            }

        }
    }

    /**
     * Defaults of 10 by 11 dp are converted to pixels before they are given to the drawable.
     */
    fun setTalent(width: Float = 10f, height: Float = 11f) {
        roundCornerDrawable.setTalentVisible(true)
        roundCornerDrawable.setSize(Point(ConvertUtil.dp2px(width),ConvertUtil.dp2px(height)))
    }

    fun hideTalent(){
        roundCornerDrawable.setTalentVisible(false)
    }

    fun setSize(size:String){
        when(size){
            "small"->{
                loadingResId =  R.drawable.native_img_loading_s
                errorResId =  R.drawable.native_img_error_s
            }
            "middle"->{
                loadingResId =  R.drawable.native_img_loading_m
                errorResId =  R.drawable.native_img_error_m
            }
            "large"->{
                loadingResId =  R.drawable.native_img_loading_l
                errorResId =  R.drawable.native_img_error_l
            }
        }
    }

    fun setCornerColor(color:String) {
        // A colour string that ColorUtil cannot parse falls back to 0, which is fully transparent.
        roundCornerDrawable.setCornerColor(ColorUtil.parseColor(color) ?: 0)
    }
    fun setCornerRadius(radius: String){
        // Non-numeric input such as "abc" becomes 0f, which removes the rounding and hides the
        // cover on the next loadImage.
        roundCornerDrawable.setCornerRadius(radius.toFloatOrNull() ?: 0f)
    }

    fun setCornerColor(color:Int) {
        roundCornerDrawable.setCornerColor(color)
    }


    fun setCornerRadius(radius: Float) {
        roundCornerDrawable.setCornerRadius(radius)
    }

    fun setBorderColor(borderColor: Int) {
        roundCornerDrawable.setBorderColor(borderColor)
    }


    fun setBorderWidth(borderWidth: Float) {
        roundCornerDrawable.setBorderWidth(borderWidth)
    }
    /**
     * Unlike the corner settings, this is applied to the image hierarchy immediately, without
     * waiting for loadImage.
     */
    fun setFocusPointX(x: Float) {
        focusPoint.x = x
        image?.hierarchy?.apply {
            setActualImageFocusPoint(focusPoint)
        }
    }

    fun setFocusPointY(y: Float) {
        focusPoint.y = y
        image?.hierarchy?.apply {
            setActualImageFocusPoint(focusPoint)
        }
    }
}
