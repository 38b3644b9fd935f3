/*
 * Builds and posts Android notifications. buildNotify returns a builder bound to the application
 * context, with the launcher icon, title, text, optional click intent and auto-cancel set. notify
 * then posts that builder through the NotificationManager and returns the id used, so callers can
 * keep it and pass it to cancel later.
 */
package com.tencent.dorlevel.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ContextUtil

object NotificationUtil {

    /**
     * Shared counter for generated ids: it starts at 0 and is advanced after each use, so the
     * first generated ids are 0, 1 and 2.
     */
    private var notifyId: Int = 0

    fun notify(
        context: Context?,
        builder: NotificationCompat.Builder,
        id: Int = -1
    ): Int {
        val manager =
            ContextUtil.getSystemService(context, Context.NOTIFICATION_SERVICE) as NotificationManager?
        // a negative id takes the next generated id
        val notifyId = if (id < 0) this.notifyId++ else id
        // If no manager is found, nothing is posted but the chosen id is still returned.
        manager?.notify(notifyId, builder.build())
        return notifyId
    }

    fun cancel(context: Context?, notifyId: Int) {
        val manager =
            ContextUtil.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.cancel(notifyId)
    }

    fun buildNotify(
        title: String?, content: String?, setDefaults: Boolean = true,
        clickIntent: PendingIntent? = null,
        channel_id: String = ChannelConfig.CHANNEL_ID_OTHER
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(
            BaseApplicationLike.gApplicationLike.application,
            channel_id
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(clickIntent)
            .setAutoCancel(true)
            .apply {
                // DEFAULT_ALL turns on the default sound, vibration and lights; passing false
                // leaves them off.
                if (setDefaults) {
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                }
            }
}
