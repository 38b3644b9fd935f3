/*
 * Shows short toasts through LaputaToast once it has checked for a null context, a blank message
 * and a finishing Activity. The text overloads take either an icon type or a gravity with offsets,
 * and one overload takes a string resource id. Each overload returns without showing anything when
 * a check fails, and only blank text is logged.
 */
package com.tencent.dorlevel.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.tencent.dorlevel.widget.toast.LaputaToast

object ToastUtil {
    private const val TAG = "ToastUtil"

    fun show(context: Context?, message: String, iconType: Int = 0) {
        context ?: return
        if (message.isBlank()) {
            LogUtil.instance.warn(TAG, "the toast is empty")
            return
        }
        if (context is Activity && context.isFinishing) {
            return
        }
        LaputaToast.makeText(context, message, Toast.LENGTH_SHORT, iconType).show()
    }

    /**
     * This overload has no blank check because it receives only a resource id, so there is no text
     * here to test.
     */
    fun show(context: Context?, messageRes: Int, iconType: Int = 0) {
        context ?: return
        if (context is Activity && context.isFinishing) {
            return
        }
        LaputaToast.makeText(context, messageRes, Toast.LENGTH_SHORT, iconType).show()
    }

    fun show(context: Context?, message: String, gravity: Int = 0, xOffset: Int = 0, yOffset: Int = 0) {
        context ?: return
        if (message.isBlank()) {
            LogUtil.instance.warn(TAG, "the toast is empty")
            return
        }
        if (context is Activity && context.isFinishing) {
            return
        }
        // The icon type is fixed to 0 here, and the gravity and the two offsets set where the
        // toast appears.
        LaputaToast.makeText(context, message, Toast.LENGTH_SHORT, 0, gravity, xOffset, yOffset).show()
    }
}
