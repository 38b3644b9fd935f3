/*
 * Binds a feedback-guide card that only wires a click on its guide button and never reads its
 * data. A FeedbackGuideClickBehavior, given this holder, is added after the base behaviors.
 * Exposure is reported with a fixed operation object id.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.feeds.data.FeedbackGuideData
import com.tencent.nijigen.navigation.feeds.epoch.item.behavior.FeedbackGuideClickBehavior
import com.tencent.dorlevel.report.data.PvExposureParam

class FeedbackGuideViewHolder(itemView: View) : BaseFeedViewHolder<FeedbackGuideData>(itemView) {

    override fun onBindData(data: FeedbackGuideData?) {

        // The click is wired even when data is null.
        bindViewClick(R.id.feedback_guide_btn)
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(FeedbackGuideClickBehavior(this))
    }

    override fun getExposureParam(): PvExposureParam? = PvExposureParam(operObjId = "39735")

}
