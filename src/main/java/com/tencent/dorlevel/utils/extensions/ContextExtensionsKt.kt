/*
 * Context and Activity helpers: app-wide assets and resources from the base application, toasts,
 * finding the Activity behind a Context, and window flags for fullscreen, the status bar,
 * navigation and keeping the screen on. The window helpers on a BaseActivity also pass the new
 * system UI visibility to it.
 */
@file:JvmName("ContextExtensionsKt")

package com.tencent.dorlevel.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.widget.toast.LaputaToast

/**
 * These are set once when this file's class is first loaded, so the base application must already
 * exist by then.
 */
val assetManager: AssetManager = BaseApplicationLike.getBaseApplication().application.assets
val resources: Resources = BaseApplicationLike.getBaseApplication().application.resources

/**
 * Short toasts go through ToastUtil, and any other length, such as LENGTH_LONG, is given to
 * LaputaToast.
 */
inline fun Context.toast(message: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    if (length == Toast.LENGTH_SHORT) {
        ToastUtil.show(this, message.toString())
    } else {
        LaputaToast.makeText(this, message.toString(), length).show()
    }
}

/**
 * Unwraps nested ContextWrapper base contexts until an Activity is found. An application context
 * ends in a base that is neither, so the result is null.
 */
fun Context.toActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.toActivity()
    else -> null
}

/**
 * Show or hide the Status bar
 */
fun Activity.setStatusBarVisibility(visible: Boolean) {
    if (visible) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/**
 * Hide the Status bar and Navigation bar
 * @param fullscreen : the fullscreen flag
 */
fun Activity.fullscreen(fullscreen: Boolean) {
    if (fullscreen) {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            // In sticky immersive mode a swipe shows the bars only for a while, and they hide
            // again on their own.
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    } else {
        // 刘海屏
        // 如果 Android 版本不低于 P 而且 手机品牌为小米
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.BRAND == "Xiaomi") {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
    (this as? BaseActivity)?.setSystemUiVisible(!fullscreen)
}

/**
 * Hides the navigation bar but leaves FLAG_FULLSCREEN as it is, so the status bar state is not
 * changed.
 */
fun Activity.hideNavigation() {
    window.addFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    (this as? BaseActivity)?.setSystemUiVisible(true)
}

/**
 * Contexts that are not an Activity have no window here, so the call does nothing for them.
 */
fun Context.keepScreenOn(on: Boolean) {
    if (this is Activity) {
        if (on) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
