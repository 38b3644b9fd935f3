/*
 * Unwraps ContextWrapper base contexts recursively until an Activity is found, returning null if
 * none is reached.
 */
package com.tencent.dorlevel.base.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.toActivity(): Activity? {
    return when {
        this is Activity -> this
        this is ContextWrapper -> {
            baseContext.toActivity()
        }

        else -> null
    }
}
