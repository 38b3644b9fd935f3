/*
 * Helpers that turn a Context into its Activity and start an activity without letting a launch
 * exception reach the caller.
 */
package com.tencent.dorlevel.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.view.toActivity

object ActivityUtil {

    /** Callers reach this object as ActivityUtil.instance. */
    val instance: ActivityUtil
        get() = this

    /**
     * A null context gives null; otherwise the result is whatever the toActivity extension
     * returns.
     */
    fun toActivity(context: Context?): Activity? = context?.toActivity()

    fun startActivitySafely(activity: Context, intent: Intent, options: Bundle? = null) {
        // Any Exception from the launch is logged with the intent and the error message and is not
        // rethrown, so the caller gets no failure signal.
        try {
            ActivityCompat.startActivity(activity, intent, options)
        } catch (e: Exception) {
            val builder = StringOptimizer.obtainStringBuilder()
                .append("exception when start activity: intent=")
                .append(intent)
                .append(", error=").append(e.message)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.error(
                "ActivityUtil",
                builder.toString(),
                e
            )
        }
    }
}
