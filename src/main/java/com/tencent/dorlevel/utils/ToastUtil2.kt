package com.tencent.dorlevel.utils

import android.content.Context
import android.view.Gravity

/**
 * The toast calls of the newer screens (show2, showResource, showWithOffset), shown through [ToastUtil].
 * Reached as `ToastUtil2.show2(..)`, `ToastUtil2.instance.show2(..)` or `ToastUtil2.getInstance().show2(..)`.
 */
object ToastUtil2 {

    @get:JvmName("instance")
    val instance: ToastUtil2
        get() = this

    @JvmStatic
    fun getInstance(): ToastUtil2 = this

    /** A text toast; a non-zero [gravity] places it there instead of the default place. */
    @JvmStatic
    @JvmOverloads
    fun show2(context: Context?, message: String?, gravity: Int = 0) {
        val text = message ?: return
        if (gravity == 0) {
            ToastUtil.show(context, text, iconType = 0)
        } else {
            ToastUtil.show(context, text, gravity = gravity, xOffset = 0, yOffset = 0)
        }
    }

    @JvmStatic
    fun showResource(context: Context?, messageRes: Int) {
        ToastUtil.show(context, messageRes, 0)
    }

    /** A text toast raised off the bottom edge. */
    @JvmStatic
    fun showWithOffset(context: Context?, message: String?) {
        val text = message ?: return
        val yOffset = context?.let { (OFFSET_DP * it.resources.displayMetrics.density).toInt() } ?: 0
        ToastUtil.show(context, text, gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, xOffset = 0, yOffset = yOffset)
    }

    private const val OFFSET_DP = 120f
}
