package com.tencent.dorlevel.navigation.recommend

import android.view.View
import com.tencent.dorlevel.view.data.BaseData

/**
 * What a feed page does itself when its rows are tapped (RecommendClickUtil, ReaderFeedsHelper hand these
 * taps back): the negative feedback menu, the tags shown under an opened post, the refresh row, closing a tip.
 */
interface OnSpecialClickListener {
    fun showFeedbackMenuImpl(view: View, data: BaseData, position: Int)

    fun insertTagFeedImpl(data: BaseData, position: Int)

    fun clickRefreshBtnImpl()

    fun removeRecommendTipDataImpl(data: BaseData)
}
