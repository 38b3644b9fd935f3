package com.tencent.dorlevel.im.attention

import android.content.Context
import android.content.Intent
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.navigation.attention.UnreadStore
import com.tencent.dorlevel.utils.LogUtil

/**
 * The unread count on the launcher icon, sent with the launcher badge broadcast that launchers
 * supporting it listen for (others ignore it).
 */
object ShortcutBadgeUtils {
    private const val TAG = "ShortcutBadgeUtils"
    private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"

    /** Shows the current total of unread messages, fans and follow updates. */
    @JvmStatic
    fun bindBadge() {
        setBadge(AppHolder.get(), UnreadStore.getTotalUnread())
    }

    @JvmStatic
    fun removeBadge() {
        setBadge(AppHolder.get(), 0L)
    }

    private fun setBadge(context: Context, count: Long) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
        if (launcher == null) {
            LogUtil.error(TAG, "no launcher activity, badge not set")
            return
        }
        val badge = count.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE).apply {
            putExtra("badge_count", badge)
            putExtra("badge_count_package_name", context.packageName)
            putExtra("badge_count_class_name", launcher.className)
        }
        try {
            context.sendBroadcast(intent)
            LogUtil.debug(TAG, "badge set to $badge")
        } catch (e: Exception) {
            LogUtil.error(TAG, "set badge failed", e)
        }
    }
}
