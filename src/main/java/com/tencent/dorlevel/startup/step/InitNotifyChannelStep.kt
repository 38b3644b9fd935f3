/*
 * Startup step that registers the version-update and other notification channels, both at low
 * importance. On versions below Android 8.0 (API 26) it registers nothing, and it returns true
 * either way.
 */
package com.tencent.dorlevel.startup.step

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.tencent.dorlevel.notification.ChannelConfig
import com.tencent.dorlevel.utils.ContextUtil

/**
 * 初始化通知渠道
 */
class InitNotifyChannelStep : Step {

    constructor(stepName: String) : super(stepName)

    override fun doStep(): Boolean {
        // NotificationChannel exists only from API 26, so this guard is what lets
        // initNotifyChannel carry @RequiresApi.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            initNotifyChannel(
                ChannelConfig.CHANNEL_ID_VERSION_UPDATE,
                ChannelConfig.CHANNEL_NAME_VERSION_UPDATE,
                NotificationManager.IMPORTANCE_LOW
            )

            initNotifyChannel(
                ChannelConfig.CHANNEL_ID_OTHER,
                ChannelConfig.CHANNEL_NAME_OTHER,
                NotificationManager.IMPORTANCE_LOW
            )
        }
        return true
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initNotifyChannel (channelId : String, channelName: String, importance: Int){
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        // The nullable cast turns a missing service into a skipped registration instead of a cast
        // failure.
        val notificationManager = ContextUtil.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.createNotificationChannel(notificationChannel)
    }
}
