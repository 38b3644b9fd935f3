package com.tencent.dorlevel.im.conversation.report

/**
 * One chat message as it is attached to a complaint about the chat (serialized with Gson, so the
 * field names are the JSON keys): who sent it, its type, its text or picture url and when.
 */
class ChatItemMessageReportData {
    companion object {
        const val DEFAULT_TYPE = 0
        const val TEXT_TYPE = 1
        const val IMAGE_TYPE = 2
    }

    var author: String = ""
    var type: Int = DEFAULT_TYPE
    var content: String = ""
    /** "yyyy-MM-dd HH:mm:ss". */
    var time: String = ""
}
