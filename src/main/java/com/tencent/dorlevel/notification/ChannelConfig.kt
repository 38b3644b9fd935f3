/*
 * Pairs a notification channel id with a display name for push, keep-alive, version-update and
 * other notifications, with the other channel as the default for NotificationUtil.buildNotify.
 */
package com.tencent.dorlevel.notification

object ChannelConfig {
    val CHANNEL_ID_PUSH = "CHANNEL_ID_PUSH"
    val CHANNEL_NAME_PUSH = "PUSH消息"
    val CHANNEL_ID_KEEP_ALIVE = "CHANNEL_ID_KEEP_ALIVE"
    val CHANNEL_NAME_KEEP_ALIVE = "拉活"
    val CHANNEL_ID_VERSION_UPDATE = "CHANNEL_ID_VERSION_UPDATE"
    val CHANNEL_NAME_VERSION_UPDATE = "版本升级"
    val CHANNEL_ID_OTHER = "CHANNEL_ID_OTHER"
    val CHANNEL_NAME_OTHER = "其它通知"
}
