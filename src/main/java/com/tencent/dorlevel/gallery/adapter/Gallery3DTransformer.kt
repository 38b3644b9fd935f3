/*
 * Page transformer that switches gallery pages either with a 3D cube-like turn or with a small
 * sideways shift. The 3D turn applies when the page is not the first or last, is the current page
 * or its neighbour, and a direction flag in the page's view tags allows that direction. The caller
 * keeps totalPageNumber and currentPageIndex up to date, and each page's tag must hold its index
 * as an Int. Other pages within one page of the centre slide at most 10 px, and pages further away
 * are reset.
 */
package com.tencent.dorlevel.gallery.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import kotlin.math.abs

/**
 * 图片浏览3D切换效果
 */
class Gallery3DTransformer(context: Context) : GalleryBaseTransformer() {

    /**
     * Camera distance scaled by screen density, for example density 3 gives 6400 × 3 = 19200.
     */
    private val cameraDistance = 80 * 80 * context.resources.displayMetrics.density

    override fun hideOffscreenPages(): Boolean {
        return true
    }

    override fun isPagingEnabled(): Boolean {
        return false
    }

    var totalPageNumber = 0
    var currentPageIndex = 0

    override fun onTransform(page: View, position: Float) {
        val isEnableSetRight = page.getTag(-3025) as? Boolean ?: false
        val isEnableSetLeft = page.getTag(-3027) as? Boolean ?: false

        // Compares the tag with Int values, so a tag that is missing or not an Int never matches.
        val isFirstOrLastPage = page.tag == 0 || page.tag == totalPageNumber - 1

        val isFirstFlow = (page.tag == currentPageIndex || page.tag == currentPageIndex + 1) &&
            isEnableSetRight && position >= 0 && position <= 1

        val isLastFlow = (page.tag == currentPageIndex || page.tag == currentPageIndex - 1) &&
            isEnableSetLeft && position >= -1 && position <= 0
        if (!isFirstOrLastPage && (isFirstFlow || isLastFlow)) {
            // 非首尾页，且与当前页相邻并允许向该方向切换时，执行3D翻转效果
            val showPageAndBackground = position != 0.0f && position != 1.0f && position != -1.0f
            (page.parent as? View)?.background = if (showPageAndBackground) BACKGROUND_COLOR_IN_3D else BACKGROUND_COLOR_NORMAL
            page.background = if (showPageAndBackground) BACKGROUND_COLOR_OF_3D_VIEW else BACKGROUND_COLOR_NORMAL
            page.translationX = 0f
            // Hinges a page left of centre on its right edge and one right of centre on its left
            // edge, so the two pages meet at a shared edge.
            page.pivotX = if (position < 0) page.width.toFloat() else 0f
            page.pivotY = page.height / 2f
            // For example position -0.5 gives -45°, and ±1 gives a full 90° turn away.
            page.rotationY = 90 * position
            page.cameraDistance = cameraDistance
        } else {
            // 默认情况下是画廊页
            if (position >= -1 && position <= 1) {
                (page.parent as? View)?.background = BACKGROUND_COLOR_NORMAL
                page.background = BACKGROUND_COLOR_NORMAL
                // For example position 0.15 shifts 5 px, and anything past 0.3 shifts the full 10
                // px.
                page.translationX = 10 * interpolate(position)
                page.rotationY = 0f
            } else {
                // 其他页面复位
                page.translationX = 0f
                page.rotationY = 0f
            }
        }
    }

    /**
     * Maps the position to a signed value between -1 and 1, reaching ±1 once the offset passes
     * 0.3.
     */
    private fun interpolate(position: Float): Float {
        // 偏移超过0.3时取满值，否则按比例线性变化
        val isNegative = position < 0
        val offset = abs(position)
        val result = if (offset > 0.3f) {
            1f
        } else {
            offset / 0.3f
        }
        return if (isNegative) -result else result
    }

    companion object {

        private val BACKGROUND_COLOR_IN_3D = ColorDrawable(Color.rgb(0x33, 0x33, 0x33)) //0xff333333 3D切换效果时父布局的背景
        private val BACKGROUND_COLOR_NORMAL = ColorDrawable(Color.TRANSPARENT)
        private val BACKGROUND_COLOR_OF_3D_VIEW = ColorDrawable(Color.BLACK) // 3D切换效果时页面的背景
    }
}
