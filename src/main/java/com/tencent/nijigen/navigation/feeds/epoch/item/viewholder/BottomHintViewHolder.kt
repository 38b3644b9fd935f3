/*
 * Binds the end-of-feed hint row: unless the data is present with bottomHintType 1, it shows a
 * placeholder image in the view_animator view, and with type 1 it leaves the row as it is.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.view.View
import com.facebook.drawee.view.DraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.display
import com.tencent.dorlevel.view.builder.ImagePlaceholder
import com.tencent.dorlevel.view.data.PostToBottomExtendData

class BottomHintViewHolder(itemView: View) : BaseFeedViewHolder<PostToBottomExtendData>(itemView) {
    override fun onBindData(data: PostToBottomExtendData?) {
        if (data == null || data.bottomHintType != 1) {
            itemView.findViewById<DraweeView<*>>(R.id.view_animator)
                    .display(ImagePlaceholder.build(), 0, 0, null, true)
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        // This row reports no exposure.
        return null
    }

}
