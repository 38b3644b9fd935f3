package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.view.data.BaseData

interface OnNegativeFeedbackSendListener {
    /**
     * The data is nullable, so implementations must handle a null item.
     */
    fun removeFeedsListData(baseData: BaseData?)

    /** The ext2 column of the page's negative feedback report on [data]; empty unless the page names one. */
    fun getFeedbackExt2(data: BaseData?): String = ""
}
