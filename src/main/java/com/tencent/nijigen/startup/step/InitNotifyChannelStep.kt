/*
 * Registers two notification channels at startup on Android 8.0 and later, where notifications
 * must name a channel. doStep creates the version-update channel and a general channel, both at
 * low importance, through a helper that looks up the system NotificationManager.
 */
package com.tencent.nijigen.startup.step

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.tencent.nijigen.notifycation.ChannelConfig
import com.tencent.dorlevel.utils.ContextUtil

class InitNotifyChannelStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        // Channels do not exist below API 26, so there the step does nothing and still returns
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 初始化版本更新通道
            initNotifyChannel(
                    ChannelConfig.CHANNEL_ID_VERSION_UPDATE,
                    ChannelConfig.CHANNEL_NAME_VERSION_UPDATE,
                    NotificationManager.IMPORTANCE_LOW)

            // 初始化其他通道
            initNotifyChannel(
                    ChannelConfig.CHANNEL_ID_OTHER,
                    ChannelConfig.CHANNEL_NAME_OTHER,
                    NotificationManager.IMPORTANCE_LOW)
        }

        return true
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initNotifyChannel(channelId: String, channelName: String, importance: Int = NotificationManager.IMPORTANCE_DEFAULT) {
        val channel = NotificationChannel(channelId, channelName, importance)
        // A null service means the channel is silently not created. Recreating an existing id on
        // later starts keeps any importance the user has changed.
        val notificationManager = ContextUtil.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.createNotificationChannel(channel)
    }

}
