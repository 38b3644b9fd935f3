package com.tencent.dorlevel.im.conversation.report

/**
 * The recent messages of a chat sent with a complaint about it, as {"chatting_records": [...]}.
 */
class ChatMessageReportList {
    val chatting_records: ArrayList<ChatItemMessageReportData> = ArrayList()
}
