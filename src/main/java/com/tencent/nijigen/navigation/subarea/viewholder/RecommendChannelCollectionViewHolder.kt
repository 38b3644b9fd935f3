/*
 * Binds a recommended-channel collection item in a feed list by handing the list's host fragment
 * and item view to a controller, then passing the data on.
 */
package com.tencent.nijigen.navigation.subarea.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.subarea.channel.RecommendChannelCollectionData
import com.tencent.dorlevel.navigation.subarea.viewcontroller.RecommendChannelViewController
import com.tencent.dorlevel.report.data.PvExposureParam

class RecommendChannelCollectionViewHolder(itemView: View) : BaseFeedViewHolder<RecommendChannelCollectionData>(itemView) {

    private val controller = RecommendChannelViewController()

    override fun getExposureParam(): PvExposureParam? {
        return null
    }

    override fun onBindData(data: RecommendChannelCollectionData?) {
        val host = listContext
        // The controller is loaded only when the list context is a Fragment, yet bindData still
        // runs if data is non-null; null data skips bindData.
        if ((host) is Fragment) {
            controller.load((host), itemView)
        }
        if (data != null) {
            controller.bindData(data)
        }
    }
}
