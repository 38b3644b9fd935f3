/*
 * A view holder for an empty item whose only bound property is its width: each bind applies
 * ThanksEmptyData.width to the item view, with the height left as wrap content, and it reports no
 * exposure parameter.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.ThanksEmptyData
import org.jetbrains.anko.wrapContent

class ThanksEmptyViewHolder(itemView: View) : BaseFeedViewHolder<ThanksEmptyData>(itemView) {
    override fun onBindData(data: ThanksEmptyData?) {
        data?.let {
            // On the first bind the params are created. After that they are changed only when the
            // width differs, and reassigning them makes the view lay out again. Null data changes
            // nothing.
            if (itemView.layoutParams == null) {
                itemView.layoutParams = ViewGroup.LayoutParams(data.width, wrapContent)
            } else if (itemView.layoutParams.width != data.width) {
                itemView.layoutParams.width = data.width
                itemView.layoutParams = itemView.layoutParams
            }
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        return null
    }
}
