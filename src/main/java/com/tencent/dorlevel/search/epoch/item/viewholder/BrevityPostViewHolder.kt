/*
 * Shared base for post-type search cells: subclasses such as the media cell bind their own views,
 * while this class registers the media report and click behaviors and builds exposure parameters
 * from the bound data and the list context.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.BrevityMediaClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.BrevityMediaReportBehavior
import com.tencent.dorlevel.view.reportValueOf
import com.tencent.dorlevel.view.data.BaseData

/**
 * Base for post-type search cells. Its exposure report sends item_type "1" and no refer_id or
 * data_links, unlike the manga cell.
 */
abstract class BrevityPostViewHolder<T : BaseData>(itemView: View) : BaseFeedViewHolder<T>(itemView) {

    /**
     * Calls super first so base behaviors stay registered, then appends report before click; a
     * null list gets nothing added.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(BrevityMediaReportBehavior())
        behaviors?.add(BrevityMediaClickBehavior())
    }

    override fun getExposureParam(): PvExposureParam? {
        // Report fields come from the bound data; pageName passes the channel name through
        // reportValueOf, and that name is null when listContext is null.
        return PvExposureParam(operId = "30003", objType = data.reportObjType, retId = data.reportRetId,
                position = data.reportPosition,
                contentType = "1", pageName = reportValueOf(listContext?.getChannelName()))
    }

}
