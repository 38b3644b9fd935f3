/*
 * Feed view holder whose bind step does nothing and which returns no exposure parameter, so its
 * row shows only the view it was given.
 */
package com.tencent.dorlevel.list

import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.BaseData

class EmptyViewHolder(itemView: View) : BaseFeedViewHolder<BaseData>(itemView)  {

    override fun onBindData(data: BaseData?) {}

    override fun getExposureParam(): PvExposureParam? = null
}
