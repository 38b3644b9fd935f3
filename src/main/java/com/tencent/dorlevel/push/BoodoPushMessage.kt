package com.tencent.dorlevel.push

/**
 * A pass-through push message parsed from its JSON payload. cmd is the command the message
 * carries: its "business" field (only "update_cmd" has an effect).
 */
class BoodoPushMessage(var title: String?, var content: String?) {
    var business: String = ""
    var notify: Boolean = false
    var type: String = ""
    var action: String = ""
    var rightIcon: String = ""
    var repT: String = ""
    var repV: String = ""

    val cmd: String
        get() = business

    override fun toString(): String =
        "BoodoPushMessage(title=$title, content=$content, business=$business, type=$type, action=$action)"
}
