/*
 * Builds and posts system notifications through NotificationManager, and cancels them. buildNotify
 * returns a template builder on the given channel, and notify builds and posts it. notify uses the
 * caller's id or one taken from a shared counter, and returns that id so the caller can later
 * update or cancel the notification.
 */
package com.tencent.dorlevel.notifycation

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ContextUtil

object NotificationUtil {
    /**
     * Counter for generated ids, starting at 0; each notify call with a negative id takes the next
     * value, giving 0, 1, 2 in call order.
     */
    private var notifyId = 0

    /**
     * 显示通知
     * @param id 通知Id，如果需要更新则传入相同Id，不合法(<0)则自动生成新Id
     * @return 通知Id
     */
    fun notify(context: Context?, builder: NotificationCompat.Builder, id: Int = -1): Int {
        val manager = ContextUtil.getSystemService(context, Context.NOTIFICATION_SERVICE)
                as NotificationManager?
        val realId = if (id < 0) notifyId++ else id
        // If no manager is obtained, nothing is posted, but the id is still returned.
        manager?.notify(realId, builder.build())
        return realId
    }

    /**
     * 取消显示通知
     * @param notifyId 通知Id
     */
    fun cancel(context: Context?, notifyId: Int) {
        val manager = ContextUtil.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.cancel(notifyId)
    }

    /**
     * 生成Notification通用模板
     * @param setDefaults 是否设置默认的声音、灯光、震动
     * @param clickIntent 通知点击跳转
     */
    fun buildNotify(title: String?, content: String?, setDefaults: Boolean = true,
        clickIntent: PendingIntent? = null, channel_id: String = ChannelConfig.CHANNEL_ID_OTHER):
            NotificationCompat.Builder {
        val context = BaseApplicationLike.gApplicationLike.application
        // Uses the application context, so no caller context is needed; auto-cancel removes the
        // notification once it is tapped.
        val builder = NotificationCompat.Builder(context, channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(clickIntent)
                .setAutoCancel(true)
        if (setDefaults) {
            builder.setDefaults(Notification.DEFAULT_ALL)
        }
        return builder
    }
}
