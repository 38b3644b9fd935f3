/*
 * Blends the outgoing and incoming frames of a transition. Each frame is copied into its own
 * reusable texture, and a shared TransitionsFilter mixes the two. The first apply call creates the
 * shared filter and its destination texture. Every call then renders both images into cached
 * textures and hands them to cutTo with the inverted tween factor. All textures share one size,
 * with width and height swapped when isVertical is false, and they stay cached until release frees
 * them.
 */
package com.tencent.dorlevel.video

import com.tencent.tav.coremedia.TextureInfo
import com.tencent.tavkit.ciimage.CIContext
import com.tencent.tavkit.ciimage.CIImage
import com.tencent.tavkit.composition.video.RenderInfo
import com.tencent.tavkit.composition.video.TAVVideoTransition

class VideoTransitionComposition(private val isVertical: Boolean) : TAVVideoTransition.Filter {

    /**
     * Created once in apply and reused for every frame; cutTo depends on it.
     */
    private var transitionsFilter: TransitionsFilter? = null
    private var beginTexture: TextureInfo? = null
    private var destTextureInfo: TextureInfo? = null
    private var beginFilter: TransitionsFilter? = null
    private var endTexture: TextureInfo? = null
    private var endFilter: TransitionsFilter? = null

    override fun apply(videoTransition: TAVVideoTransition?, foregroundImage: CIImage?, backgroundImage: CIImage, tweenFactor: Float, renderInfo: RenderInfo?): CIImage {
        if (transitionsFilter == null) {
            transitionsFilter = TransitionsFilter()
            // With getVideoWidth 720 and getVideoHeight 1280, vertical gives 720x1280 and
            // non-vertical gives 1280x720.
            transitionsFilter?.rendererWidth = if (isVertical) CombineUtils.getVideoWidth() else CombineUtils.getVideoHeight()
            transitionsFilter?.rendererHeight = if (isVertical) CombineUtils.getVideoHeight() else CombineUtils.getVideoWidth()
            transitionsFilter?.setRenderForScreen(false)
            // Stores into the field of the same name, so the filter and release share one texture.
            var destTextureInfo = getDesTextureInfo(isVertical)
            if (destTextureInfo != null) {
                transitionsFilter?.desTextureInfo = destTextureInfo
            }
        }
        // If renderInfo or its context is null, conversion is skipped and the textures keep the
        // previous frame's content.
        var beginTexture = getBeginTexture(foregroundImage, renderInfo)
        var endTextureInfo = getEndTexture(backgroundImage, renderInfo)
        if (beginTexture != null && endTextureInfo != null) {
            // Alpha is one minus the tween, so a tween of 0.25 gives 0.75; out-of-range values are
            // clamped in cutTo.
            var result = CIImage(cutTo(1f - tweenFactor, beginTexture, endTextureInfo))
            return result
        } else {
            // Reached only when a cached texture is still null after allocation.
            return backgroundImage
        }
    }

    private fun getDesTextureInfo(isVertical: Boolean): TextureInfo? {
        if (destTextureInfo == null) {
            destTextureInfo = CIContext.newTextureInfo(if (isVertical) CombineUtils.getVideoWidth() else CombineUtils.getVideoHeight(), if (isVertical) CombineUtils.getVideoHeight() else CombineUtils.getVideoWidth())
        }
        return destTextureInfo
    }

    /**
     * Each release is null-checked, so calling this before any apply does nothing.
     */
    override fun release() {
        endTexture?.release()
        beginTexture?.release()
        destTextureInfo?.release()
        transitionsFilter?.release()
        beginFilter?.release()
        endFilter?.release()
    }

    /**
     * Returns the same TextureInfo on every call, so the next call overwrites the contents of the
     * last result.
     */
    private fun getBeginTexture(image: CIImage?, renderInfo: RenderInfo?): TextureInfo? {
        var width = if (isVertical) CombineUtils.getVideoWidth() else CombineUtils.getVideoHeight()
        var height = if (isVertical) CombineUtils.getVideoHeight() else CombineUtils.getVideoWidth()
        if (beginFilter == null) {
            beginFilter = TransitionsFilter()
            beginFilter?.rendererWidth = width
            beginFilter?.rendererHeight = height
        }
        if (beginTexture == null) {
            beginTexture = CIContext.newTextureInfo(width, height)
        }
        renderInfo?.ciContext?.convertImageToTexture(image, beginTexture)
        return beginTexture
    }

    /**
     * Mirrors getBeginTexture for the background image, using its own texture and filter.
     */
    private fun getEndTexture(image: CIImage?, renderInfo: RenderInfo?): TextureInfo? {
        var width = if (isVertical) CombineUtils.getVideoWidth() else CombineUtils.getVideoHeight()
        var height = if (isVertical) CombineUtils.getVideoHeight() else CombineUtils.getVideoWidth()
        if (endFilter == null) {
            endFilter = TransitionsFilter()
            endFilter?.let { it.rendererWidth = width }
            endFilter?.let { it.rendererHeight = height }
        }

        if (endTexture == null) {
            endTexture = CIContext.newTextureInfo(width, height)
        }
        renderInfo?.ciContext?.convertImageToTexture(image, endTexture)
        return endTexture
    }

    // Clamps alpha to [0, 1] before applying the transitions filter.
    private fun cutTo(alpha: Float, begin: TextureInfo, end: TextureInfo): TextureInfo? {
        var proceed = alpha
        // For example, -0.2 becomes 0 and 1.3 becomes 1; NaN fails both tests and passes through
        // unchanged.
        if (proceed < 0) {
            proceed = 0F
        } else if (proceed - 1.0f > 0) {
            proceed = 1f
        }
        // Yields null if apply has not yet created the shared filter.
        return transitionsFilter?.applyFilter(begin, end, proceed, null)
    }
}
