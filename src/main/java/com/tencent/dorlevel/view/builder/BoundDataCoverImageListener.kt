/*
 * Restyles the cover view once the image pipeline has set the final cover image, based on that
 * image's real size. A portrait cover on a vertical video gets fit-centre scaling, square corners
 * and a container height shrunk to a fraction of containerSize. Every other case gets centre-crop
 * with 4dp rounded corners. The new height is written into the shared layoutHeight ref, so whoever
 * holds that ref reads it afterwards. Placeholder and failure drawables are taken from the
 * builder.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.drawable.Animatable
import android.widget.FrameLayout

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.hybrid.utils.DisplayUtil
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

import kotlin.jvm.internal.Ref

class BoundDataCoverImageListener(private val coverImage: SimpleDraweeView, private val coverContainer: FrameLayout, private val builder: ProfileDynamicBuilder,
                                  private val layoutHeight: Ref.IntRef, private val isVerticalVideo: Boolean,
                                  private val context: Context, private val video: PostData.Video,
                                  private val width: Int, private val isRecordingVideo: Ref.BooleanRef,
                                  private val containerSize: Int, private val data: ProfileDynamicItemData,
                                  private val pageId: String, private val listener: OnViewClickListener?,
                                  private val holder: LaputaViewHolder) : BaseControllerListener<ImageInfo>() {
    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        // Without decoded dimensions neither branch can be chosen, so the view keeps its current
        // style.
        if (imageInfo == null) return
        val targetWidth = imageInfo.width
        val targetHeight = imageInfo.height
        val scaleType: ScalingUtils.ScaleType
        // The flag and the decoded shape must both agree, so a vertical video whose cover is
        // square or landscape (width >= height) still takes the centre-crop branch.
        if (isVerticalVideo && targetWidth < targetHeight) {
            scaleType = ScalingUtils.ScaleType.FIT_CENTER
            // Example: a containerSize of 1000 gives 732.1937, which toInt truncates to 732.
            layoutHeight.element = (containerSize.toFloat() * 0.7321937f).toInt()
            val coverParams = coverContainer.layoutParams
            coverParams.height = layoutHeight.element
            // Assigning layoutParams back makes the view request a new layout; changing the height
            // on the existing object alone would not.
            coverContainer.layoutParams = coverParams
        } else {
            scaleType = ScalingUtils.ScaleType.CENTER_CROP
        }
        // Repeats the same test as above so rounding stays paired with scaling: a zero radius goes
        // with fit-centre, and 4dp converted to pixels for this display goes with centre-crop.
        val params = if (isVerticalVideo && targetWidth < targetHeight)
            RoundingParams.fromCornersRadius(0f)
        else
            RoundingParams.fromCornersRadius(DisplayUtil.dip2px(context, 4f).toFloat())
        val hierarchy = coverImage.hierarchy
        hierarchy.roundingParams = params
        hierarchy.actualImageScaleType = scaleType
        hierarchy.placeholderImage = builder.placeholder
        hierarchy.failureImage = builder.failureImg
    }
}
