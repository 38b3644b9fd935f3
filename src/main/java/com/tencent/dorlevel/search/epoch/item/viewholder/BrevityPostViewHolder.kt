package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.MediaClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.MediaReportBehavior
import com.tencent.dorlevel.view.convert
import com.tencent.dorlevel.view.data.BaseData

/**
 * Base for post-type search cells. Its exposure report sends item_type "1" and no refer_id or
 * data_links, unlike the manga cell.
 */
abstract class BrevityPostViewHolder<T : BaseData>(itemView: View) : BaseFeedViewHolder<T>(itemView) {

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(MediaReportBehavior())
        behaviors?.add(MediaClickBehavior())
    }

    override fun getExposureParam(): PvExposureParam? {
        return PvExposureParam("30003", data.reportObjType, data.reportRetId,
                attempt_id = data.reportPosition,
                item_type = "1", raw_data = host?.name2.convert())
    }

}
