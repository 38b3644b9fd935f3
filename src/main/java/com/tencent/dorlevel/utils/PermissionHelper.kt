package com.tencent.dorlevel.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

/**
 * Asks the user for the write-system-settings permission (the system settings page of this app,
 * API 23+) and calls back with the result once [activity] is resumed again.
 */
object PermissionHelper {

    fun requestPermission(activity: Activity, callback: (isGranted: Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT < 23 || PermissionUtil2.checkWritePermission(activity)) {
            callback(true)
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("PermissionHelper", "no write settings page: $e")
            callback(false)
            return
        }
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(a: Activity) {
                if (a === activity) {
                    app.unregisterActivityLifecycleCallbacks(this)
                    callback(PermissionUtil2.checkWritePermission(activity))
                }
            }

            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) {
                    app.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }
}
