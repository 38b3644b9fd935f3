package com.tencent.dorlevel.msgCenter.notice

import com.tencent.dorlevel.view.data.BaseData

/**
 * One system notice of the message centre (NoticeItemBuilder's item), copied from an
 * STSysMsgItem: [time] is in seconds, [read] the server's read flag, and [hasRead] whether the
 * notice lies at or below the unread boundary the list was loaded with.
 */
class NoticeData : BaseData(ITEM_TYPE) {
    companion object {
        /** NoticeItemBuilder's item type. */
        const val ITEM_TYPE = 26
    }

    var msgId: String? = ""
    var templateId: Long = 0L
    var title: String? = ""
    var content: String? = ""
    var type: Int = 0
    var pic: String? = ""
    var buttonFlag: Int = 0
    var buttonText: String? = ""
    /** Opened (as a hybrid page) when the notice is clicked. */
    var buttonUrl: String? = ""
    var time: Long = 0L
    var read: Int = 0
    var hasRead: Boolean = false

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = msgId ?: ""
}
