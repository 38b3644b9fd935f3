package com.tencent.dorlevel.push

/**
 * What a push notification shows: title, text, the route opened on tap and an optional icon URL.
 */
interface PushMessage {
    val title: String?
    val content: String?
    val routeUrl: String
    val iconUrl: String?
}
