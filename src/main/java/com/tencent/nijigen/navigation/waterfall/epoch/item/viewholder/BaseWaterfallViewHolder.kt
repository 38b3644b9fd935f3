package com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.nijigen.navigation.waterfall.epoch.item.behavior.WaterfallReportBehavior

/**
 * The picture tab's post cells (view types 55-58, two per row): a tap on a cell's picture, cover or
 * text opens the post, and the tap goes on to the cells' behaviours (the waterfall report).
 */
open class BaseWaterfallViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView) {

    override fun onBindData(data: PostData?) {
        bindClick()
    }

    /** Binds the clicks of the cell's own views; each cell adds its views. */
    open fun bindClick() {
    }

    /** A tap on [view] opens [data]'s post and is told to the behaviours. */
    protected fun bindItemClick(view: View, data: PostData) {
        view.setOnClickListener {
            PostHelper.openPostDetailPage(it.context, data, data.page_Id)
            onItemClick(it, this)
        }
    }

    override fun getExposureParam(): PvExposureParam? = PvExposureParam(
            operObjId = "30003",
            objType = data.reportObjType,
            retId = data.reportRetId,
            objPos = data.reportPosition,
            toUin = data.reportToUin)

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(WaterfallReportBehavior())
    }
}
