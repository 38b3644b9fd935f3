package com.tencent.dorlevel.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.tencent.caster.lib.StringOptimizer

object ActivityUtil {

    /**
     * Any exception from the launch is logged and swallowed, so the caller gets no signal that
     * nothing started.
     */
    fun startActivitySafely(activity: Context, intent: Intent, options: Bundle? = null) {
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
