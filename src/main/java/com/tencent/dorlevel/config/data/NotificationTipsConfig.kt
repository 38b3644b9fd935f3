/*
 * Decides whether to remind the user that notifications are off, using per-scene rules from the
 * "notification" JSON in CommonConfig and a show count and last-show time kept in preferences.
 * isShowNotificationTips reads that stored state and may update it; getNotiTipDialogInterval only
 * reads the config.
 */
package com.tencent.dorlevel.config.data

import android.content.Context
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.DateUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

object NotificationTipsConfig {

    private val notificationTipsShowCountPref = SpConfigManager.instance.createPreference(
            "BoodoNotificationTipsSp", "notification_tips_show_count",
            0, false)
    private val lastNotificationTipsShowTimePref = SpConfigManager.instance.createPreference(
            "BoodoNotificationTipsSp", "notification_tips_show_time",
            0L, false)
    var notificationTipsShowCount by notificationTipsShowCountPref
    var lastNotificationTipsShowTime by lastNotificationTipsShowTimePref

    fun isShowNotificationTips(context: Context, isNeedCount: Boolean, sceneType: String = "0"): Boolean {
        var flag = false
        val config = CommonConfig.instance.getJson()?.optJSONObject("notification")
        val notificationConfig = config?.optJSONArray(sceneType)
        if (!PermissionUtil2.isNotificationOpen(context)) {
            // An empty array gives the range 0..-1, so nothing is shown; a missing array gives one
            // pass with null fields, so upperBorder is 0 and the check fails.
            for (i in 0..(notificationConfig?.length()?.dec() ?: 0)) {
                val showLimit = notificationConfig?.getJSONObject(i)
                val interval = showLimit?.optInt("interval") ?: 0// 两次提示相隔时间
                val upperBorder = showLimit?.optInt("upperBorder") ?: 0// 提示次数上限
                // The first rule whose upperBorder is above the count decides. For example, with
                // rules (interval 1, upperBorder 2) and (interval 7, upperBorder 5) and a count of
                // 3, the tip shows only after 7 days.
                if (notificationTipsShowCount < upperBorder) {
                    flag = DateUtil.daysBetween(lastNotificationTipsShowTime, System.currentTimeMillis()) >= interval
                    // Stored state changes only when the tip is actually shown, so a plain check
                    // has no side effect.
                    if (flag && isNeedCount) {
                        notificationTipsShowCount++
                        lastNotificationTipsShowTime = System.currentTimeMillis()
                    }
                    break
                }
            }
        }
        return flag
    }

    fun getNotiTipDialogInterval(context: Context, sceneType: String = "1"): Int {
        // Kept when notifications are on or no rules exist.
        var result = 3
        val config = CommonConfig.instance.getJson()?.optJSONObject("notification")
        val notificationConfig = config?.optJSONArray(sceneType)
        if (!PermissionUtil2.isNotificationOpen(context)) {
            // The last rule's interval is the one returned.
            for (i in 0..(notificationConfig?.length()?.dec() ?: 0)) {
                val showLimit = notificationConfig?.getJSONObject(i)
                result = showLimit?.optInt("interval") ?: 3
                if (i == (notificationConfig?.length()?.dec() ?: 0)) {
                    break
                }
            }
        }
        return result
    }
}
