/*
 * Displays a remote image in a Fresco drawee, with a HeadCoverDrawable on a cover view that draws
 * the rounded corners and border. Setters change that shared drawable, the placeholder and failure
 * images, or the focus point. A one-shot global layout listener copies the drawable's radius into
 * the image's rounding, reloads the stored source at the measured size, and then makes the cover
 * visible with the drawable as its background.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

class BoodoImageView @JvmOverloads constructor(context: Context,
                                               attributeSet: AttributeSet? = null)
    : FrameLayout(context, attributeSet) {

    companion object {
    }

    private var image: SimpleDraweeView? = null
    private var cover: View? = null

    private var source: String? = null
    private var placeholderRes: Int = 0
    private var failureRes: Int = 0
    /**
     * Both focus setters change this one point and then push all of it, so X and Y can be set in
     * either order; it starts at the centre.
     */
    private val focusPoint = PointF(0.5f, 0.5f)

    /**
     * Stroke colour 0 is fully transparent, so no corner colour shows until a setter changes it.
     */
    private val roundCornerDrawable = HeadCoverDrawable().apply {
        setStrokeColor(0)
    }

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.weex_round_image_ui, this)
        image = rootView.findViewById(R.id.image)
        cover = rootView.findViewById(R.id.cover)
        // Applies the small placeholder and failure images as defaults before any caller picks a
        // size.
        setSize("small")
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val image = image
                if (image != null) {
                    val hierarchy = image.hierarchy
                    hierarchy?.setRoundingParams(RoundingParams.fromCornersRadius(roundCornerDrawable.getRadius()))
                    if (source != null) {
                        ImageLoader.loadImage(image, ImageUrlUtils.getUri(source!!), measuredWidth, measuredHeight, null, true)
                    }
                }
                cover?.also {
                    it.visibility = View.VISIBLE
                    it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    it.background = roundCornerDrawable
                }
                // Removing the listener limits this to the first layout, so later radius changes
                // reach only the cover drawable, not the image's rounding.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun setSource(source: String) {
        this.source = source
        // The source is also stored for the layout listener. If this runs before measurement,
        // measuredWidth and measuredHeight are still 0 here, and the first layout loads the image
        // again at the real size.
        ImageLoader.loadImage(image, ImageUrlUtils.getUri(source), measuredWidth, measuredHeight, null,true)
    }

    fun setTalent(isTalent: Boolean) {
        roundCornerDrawable.setTalent(isTalent)
        roundCornerDrawable.setSize(Point(ConvertUtil.dp2px(10f), ConvertUtil.dp2px(10f)))
        roundCornerDrawable.invalidateSelf()
    }

    fun setSize(size: String) {
        // An unrecognised size keeps the previous resources, which are still reapplied below.
        when (size) {
            "small" -> {
                placeholderRes = R.drawable.native_img_loading_s
                failureRes = R.drawable.native_img_error_s
            }
            "middle" -> {
                placeholderRes = R.drawable.native_img_loading_m
                failureRes = R.drawable.native_img_error_m
            }
            "large" -> {
                placeholderRes = R.drawable.native_img_loading_l
                failureRes = R.drawable.native_img_error_l
            }
        }
        image?.hierarchy?.setPlaceholderImage(placeholderRes)
        image?.hierarchy?.setFailureImage(failureRes)
    }

    fun setCornerColor(color: String) {
        // A null result from ColorUtil.parseColor falls back to transparent.
        roundCornerDrawable.setStrokeColor(ColorUtil.parseColor(color) ?: Color.TRANSPARENT)
    }

    fun setCornerRadius(radius: String) {
        // Text that is not a plain number, such as "8dp", gives a radius of 0 rather than
        // throwing.
        roundCornerDrawable.setRadius(radius.toFloatOrNull() ?: 0f)
    }

    fun setCornerColor(color: Int) {
        roundCornerDrawable.setStrokeColor(color)
    }

    fun setCornerRadius(radius: Float) {
        roundCornerDrawable.setRadius(radius)
    }

    fun setBorderColor(color: Int) {
        roundCornerDrawable.setFillColor(color)
    }

    fun setBorderWidth(width: Float) {
        roundCornerDrawable.setStrokeWidth(width)
    }

    fun setFocusPointX(x: Float) {
        focusPoint.x = x
        image?.hierarchy?.setActualImageFocusPoint(focusPoint)
    }

    fun setFocusPointY(y: Float) {
        focusPoint.y = y
        image?.hierarchy?.setActualImageFocusPoint(focusPoint)
    }

}
