package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.view.data.BaseData

interface OnNegativeFeedbackSendListener {
    /**
     * The data is nullable, so implementations must handle a null item.
     */
    fun removeFeedsListData(baseData: BaseData?)

    /** The ext2 column of the page's negative feedback report on [data]; empty unless the page names one. */
    fun getFeedbackExt2(data: BaseData?): String = ""

    /** The fourth id, the author and the ft column of the page's negative feedback report. */
    fun getForthId(data: BaseData?): String = ""

    fun getToUin(data: BaseData?): String = ""

    fun getFeedbackFt(): String = ""

    /** Whether the menu offers to dislike the post's topic, and the topic names it leaves out. */
    fun shouldShowDislikeTopicInMenu(): Boolean = true

    fun needFilterTopicName(): MutableList<String> = mutableListOf()
}
