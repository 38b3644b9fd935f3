package com.tencent.dorlevel.av.controller.util

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * The animations of the controller's info panels: a panel slides in from the side (or the top or bottom)
 * it sits at and slides back out there. A new animation is made for each call.
 */
object ControllerUtil {

    private const val DURATION = 200L

    @JvmStatic
    fun getLeftDisplayAnim(isShow: Boolean): Animation =
            slide(if (isShow) -1f else 0f, if (isShow) 0f else -1f, 0f, 0f)

    @JvmStatic
    fun getRightDisplayAnim(isShow: Boolean): Animation =
            slide(if (isShow) 1f else 0f, if (isShow) 0f else 1f, 0f, 0f)

    @JvmStatic
    fun getTopDisplayAnim(isShow: Boolean): Animation =
            slide(0f, 0f, if (isShow) -1f else 0f, if (isShow) 0f else -1f)

    @JvmStatic
    fun getBottomDisplayAnim(isShow: Boolean): Animation =
            slide(0f, 0f, if (isShow) 1f else 0f, if (isShow) 0f else 1f)

    /**
     * Moves by fractions of the view's own size.
     */
    private fun slide(fromX: Float, toX: Float, fromY: Float, toY: Float): Animation {
        return TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY).apply {
            duration = DURATION
        }
    }
}
