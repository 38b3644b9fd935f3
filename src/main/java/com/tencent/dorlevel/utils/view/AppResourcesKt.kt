package com.tencent.dorlevel.utils.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.WindowManager
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.thread.ThreadManager

/** The application's resources. */
fun getResources2(): Resources = AppHolder.AppContextHolder.application.resources

/** The application's resources, as [getResources2]. */
fun getAppResources(): Resources = getResources2()

/** The receiver's class simple name, as a log tag. */
fun Any.logTag(): String = javaClass.simpleName

/** The class simple name of [any], as a log tag. */
fun getSimpleName(any: Any): String = any.javaClass.simpleName

/** VISIBLE when [visible], else GONE; nothing for a null view. */
fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Keeps the screen of [context] on while [on]; nothing for contexts that are not an Activity. */
fun keepScreenOn(context: Context, on: Boolean) {
    val window = (context as? Activity)?.window ?: return
    if (on) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/** This value as an Int: numbers convert, strings parse; [default] otherwise. */
fun Any?.toIntExt(default: Int = 0): Int = when (this) {
    is Number -> toInt()
    is String -> trim().toIntOrNull() ?: default
    else -> default
}

/** Runs [block] now in the calling thread when [inCallerThread], else posts it to the UI thread. */
fun execBlock(inCallerThread: Boolean, block: () -> Unit) {
    if (inCallerThread) {
        block()
    } else {
        ThreadManager.getUIHandler().post(block)
    }
}
