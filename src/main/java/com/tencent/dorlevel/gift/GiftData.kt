package com.tencent.dorlevel.gift

import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.GiftContent

/**
 * One gift of a gift pack shown in GiftDialog's list; itemType picks the portrait (60) or
 * landscape (61) item builder.
 */
class GiftData(type: Int) : BaseData(type) {
    private var giftContent: GiftContent? = null

    val content: GiftContent?
        get() = giftContent

    fun setContent(content: GiftContent?) {
        giftContent = content
    }

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = giftContent?.gift_id?.toString() ?: ""
}
