/*
 * Binds the "more" tile at the end of a ranking row. The image height is derived from its current
 * width and the data's ratio, the image is loaded from imgUrl, and the view is made clickable.
 * Exposure and lifecycle behavior are supplied through the base holder's hooks.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic

import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.RankingComicMoreBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.data.CoverImageViewData

class RankingComicMoreViewHolder(itemView: View) : BaseFeedViewHolder<CoverImageViewData>(itemView) {

    override fun onBindData(data: CoverImageViewData?) {
        data?.let {
            val more = itemView.findViewById<SimpleDraweeView>(R.id.ranking_item_more)
            (more.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
                val height = (lp.width / it.ratio).toInt()
                // The params are reassigned only when height or margin differ, which avoids a
                // layout pass when a recycled view already has the right size.
                if (lp.height != height || lp.topMargin != it.topMargin) {
                    lp.height = height
                    lp.topMargin = it.topMargin
                    more.layoutParams = lp
                }
            }
            ImageLoader.load(more, it.imgUrl, 0, 0)
            bindClick(more)
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        // The data's ext1 is passed on as the exposure's ext4.
        return PvExposureParam(
                sesId = data2.sesId, exOper = data2.exOper, ext4 = data2.ext1
        )
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(RankingComicMoreBehavior())
    }
}
