/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper base contexts recursively, and
 * returns null if none is found.
 */
package com.tencent.dorlevel.utils.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.toActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.toActivity()
        else -> null
    }
}
