// Its own class name: AnyExtensionsKt.java (beside it) already takes the default one, and the two
// classes would overwrite each other in the build output.
@file:JvmName("AnyExtensions")
package com.tencent.dorlevel.utils.extensions

import android.view.View
import com.tencent.dorlevel.thread.ThreadManager

/** The receiver's class simple name, as a log tag. */
fun Any.tag(): String = javaClass.simpleName

/** Runs [action] on the UI thread after this many milliseconds. */
fun Long.uiDelay(action: () -> Unit) {
    ThreadManager.getUIHandler().postDelayed(action, this)
}

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The list's items in brackets, comma-separated, for logs. */
fun <T> List<T>.asString(): String = joinToString(",", "[", "]")
