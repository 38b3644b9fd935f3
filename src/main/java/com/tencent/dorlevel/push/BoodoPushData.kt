package com.tencent.dorlevel.push

/**
 * A push received over WNS. messageType "1" is a notification, anything else (default "2") a text
 * message; customContent holds the route ("schema") and icon the large icon URL.
 */
class BoodoPushData : PushMessage {
    var messageType: String = "2"
    override var title: String = ""
    override var content: String = ""
    var customContent: String = ""
    var icon: String = ""

    override val routeUrl: String
        get() = customContent

    override val iconUrl: String
        get() = icon

    override fun toString(): String =
        "BoodoPushData(messageType=$messageType, title=$title, content=$content, customContent=$customContent, icon=$icon)"
}
