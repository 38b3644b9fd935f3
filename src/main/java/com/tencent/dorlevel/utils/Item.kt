package com.tencent.dorlevel.utils

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import java.util.WeakHashMap

/**
 * Drops what the system and the app still hold of an activity that is being destroyed, so it can
 * be collected. BaseActivity.onDestroy calls the clear* functions before super.onDestroy and
 * [onDestroyFinished] after it.
 */
object Item {
    private const val TAG = "Item"

    /** Activities between [clearActivity] and [onDestroyFinished], with the time destroy began. */
    private val destroying = WeakHashMap<Activity, Long>()

    /**
     * The InputMethodManager keeps the last focused views (mCurRootView, mServedView,
     * mNextServedView); the ones of this activity are cleared.
     */
    @JvmStatic
    fun clearContextCache(activity: Activity) {
        val imm = activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        for (name in arrayOf("mCurRootView", "mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm) as? View ?: continue
                if (view.context === activity) {
                    field.set(imm, null)
                }
            } catch (e: Throwable) {
                LogUtil.d(TAG, "clear $name failed : ${e.message}")
            }
        }
    }

    /**
     * android.text.TextLine keeps a few recent lines (sCached) with their text and spans, which may
     * reference the views and context of this activity; they are emptied.
     */
    @JvmStatic
    fun clearViewCache(activity: Activity) {
        try {
            val field = Class.forName("android.text.TextLine").getDeclaredField("sCached")
            field.isAccessible = true
            val cached = field.get(null) as? Array<*> ?: return
            synchronized(cached) {
                @Suppress("UNCHECKED_CAST")
                java.util.Arrays.fill(cached as Array<Any?>, null)
            }
        } catch (e: Throwable) {
            LogUtil.d(TAG, "clear text line cache of ${activity.localClassName} failed : ${e.message}")
        }
    }

    /** Lets go of the images still set on the image views of this activity. */
    @JvmStatic
    fun clearImageCache(activity: Activity) {
        val decorView = activity.window?.peekDecorView() ?: return
        releaseImages(decorView)
    }

    /** Marks the activity as being destroyed; see [onDestroyFinished]. */
    @JvmStatic
    fun clearActivity(activity: Activity) {
        synchronized(destroying) {
            destroying[activity] = SystemClock.elapsedRealtime()
        }
    }

    /** Called after super.onDestroy: logs how long the destroy took. */
    @JvmStatic
    fun onDestroyFinished(activity: Activity) {
        val start = synchronized(destroying) { destroying.remove(activity) } ?: return
        LogUtil.d(TAG, "${activity.localClassName} destroyed in ${SystemClock.elapsedRealtime() - start} ms")
    }

    /** A view that its page drops (a page's web view): the images it holds are released. */
    @JvmStatic
    fun destroy(view: View) = releaseImages(view)

    private fun releaseImages(view: View) {
        if (view is ImageView) {
            view.setImageDrawable(null)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                releaseImages(view.getChildAt(i))
            }
        }
    }
}
