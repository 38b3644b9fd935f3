/*
 * Shows the recommend tab's looping banner card by passing a LoopBannerData item list to a
 * LoopBannerView and registering this holder as the banner's callback. The slide index from
 * onBannerSelected is kept in currentPosition. Two paths report slide exposure: selecting a slide,
 * and the list's exposure callback, which comes in through a registered lifecycle behavior. Both
 * paths go through reportExposure, whose needExposure flag stops an item being reported again
 * while the flag stays false. Tapping a slide opens its jumpUrl in a hybrid activity and reports
 * the slide's 1-based position.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.list.framework.behavior.DefaultListLifecycleBehavior
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.data.RecommendLoopBannerItem
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.view.data.LoopBannerData
import com.tencent.dorlevel.widget.banner.BaseLoopBannerItem
import com.tencent.dorlevel.widget.banner.LoopBannerCallback
import com.tencent.dorlevel.widget.banner.LoopBannerView

/**
 * 路名    : com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder
 * 包含类名列表：
 * LoopBannerViewHolder.kt---recommendation preview card on recommend tab
 */
class LoopBannerViewHolder(itemView: View) : BaseFeedViewHolder<LoopBannerData>(itemView), LoopBannerCallback {

    /* current slide position */
    private var currentPosition: Int = -1

    /**
     * The holder gives no exposure parameter of its own; slide exposures go through reportExposure
     * instead.
     */
    override fun getExposureParam(): PvExposureParam? {
        return null
    }

    /**
     * A null data leaves the views as they were last bound.
     */
    override fun onBindData(data: LoopBannerData?) {
        data?.apply {
            // An empty item list hides the whole card, but the banner still gets the empty list.
            itemView.setVisibility(items.isNotEmpty())//hide / show
            (findView<View>(R.id.recommend_loop_banner) as LoopBannerView<RecommendLoopBannerItem>).apply {
                // Sets this holder as the banner's callback so it receives onItemClick and
                // onBannerSelected.
                callback = this@LoopBannerViewHolder
                setData(items)
            }
            findView<View>(R.id.recommend_loop_banner).apply {
                val lp = layoutParams as RelativeLayout.LayoutParams
                // Only the card at adapter position 0 has no top margin; for example, position 3
                // gets Dimen.dip9.
                lp.topMargin = if (adapterPosition != 0) Dimen.dip9 else 0
                // The changed params are assigned back so the new margin is applied to the view.
                layoutParams = lp
            }
        }
    }

    /**
     * A click does nothing unless the item is a RecommendLoopBannerItem with a non-empty jumpUrl
     * and the context resolves to an activity.
     */
    override fun onItemClick(position: Int, item: BaseLoopBannerItem?) {
        (item as? RecommendLoopBannerItem)?.let {
            if (it.jumpUrl.isNotEmpty()) {
                itemView.context.toActivity()?.let { activity ->
                    HybridHelper.openHybridActivity(
                        activity,
                        it.jumpUrl
                    )
                    //click report 上报点击事件
                    with(ReportHelper.ReportSender) {
                        // The banner position starts at 0, so the third slide (2) is reported as
                        // "3".
                        ReportManager2.send(
                            sEventId = "",
                            sPosition = (position + 1).toString(),//点击frame名称，位置，进行第几个轮播图的上报
                            sPageId = "",
                            sModuleId = "",
                            sReason = it.id//点击自身的ID
                        )
                    }
                }
            }
        }
    }



    override fun onBannerSelected(position: Int, item: BaseLoopBannerItem?) {
        // Saves the position so that a later list exposure reports the slide shown at that moment.
        currentPosition = position
        reportExposure(currentPosition, item as? RecommendLoopBannerItem)
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // Sends the list's exposure callback on to this holder's onExposure.
        behaviors?.add(object : DefaultListLifecycleBehavior() {
            override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
                    this@LoopBannerViewHolder.onExposure(list, viewHolder)
        })
    }

    fun onExposure(list: RecyclerView, viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        // A value of -1 means no slide has been selected yet, so nothing is reported before the
        // first onBannerSelected.
        if (currentPosition > -1) {
            val item: RecommendLoopBannerItem? =
                (viewHolder as? LoopBannerViewHolder)?.data?.items?.getOrNull(currentPosition)
            reportExposure(currentPosition, item)
        }
    }

    private fun reportExposure(position: Int, item: RecommendLoopBannerItem?) {
        item?.let {
            if (it.needExposure) {
                // The flag is cleared before sending, so repeat selections or exposures of the
                // same item send nothing more.
                it.needExposure = false
                with(ReportHelper.ReportSender) {
                    ReportManager2.send(
                        sEventId = "",
                        sPosition = (position + 1).toString(),
                        sPageId = "",
                        sModuleId = "",
                        sReason = it.id
                    )
                }
            }
        }
    }

}
