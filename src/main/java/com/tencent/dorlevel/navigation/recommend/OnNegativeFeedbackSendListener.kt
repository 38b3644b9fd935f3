package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.view.data.BaseData

interface OnNegativeFeedbackSendListener {
    /**
     * The data is nullable, so implementations must handle a null item.
     */
    fun removeFeedsListData(baseData: BaseData?)
}
