package com.tencent.nijigen.list

import android.view.View
import com.tencent.nijigen.feeds.BaseFeedViewHolder
import com.tencent.nijigen.report.data.PvExposureParam
import com.tencent.nijigen.view.data.BaseData

/**
 * Binds nothing and reports no exposure parameters, so the row stays blank and unreported.
 */
class EmptyViewHolder(itemView: View) : BaseFeedViewHolder<BaseData>(itemView)  {

    override fun onBindData(data: BaseData?) {}

    override fun getExposureParam(): PvExposureParam? = null
}
