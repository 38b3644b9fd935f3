/*
 * Binds a picture-top feed item whose item view is itself the image: the data's image URL is
 * loaded at the item width with a fixed 1.425 width-to-height ratio. It also supplies exposure
 * report parameters and adds a click behavior to the base lifecycle behaviors.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.feeds.epoch.item.behavior.PicTopClickBehavior
import com.tencent.nijigen.navigation.feeds.epoch.source.data.PicTopData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils

class PicTopViewHolder(itemView: View) : BaseFeedViewHolder<PicTopData>(itemView) {

    override fun onBindData(data: PicTopData?) {
        (itemView as? SimpleDraweeView)?.let { image ->
            val w = getItemViewW()
            // If itemView is not a SimpleDraweeView, nothing is bound. For example, w = 1000 gives
            // height 701, since 1000 / 1.425 = 701.75 is truncated.
            ImageLoader.loadImg(image, ImageUrlUtils.toImageUrl(data?.getImageUrl()), w, (w / 1.425f).toInt())
        }
    }

    /**
     * The element id is fixed, while the ret id and position come from the bound data.
     */
    override fun getExposureParam(): PvExposureParam? = PvExposureParam(
            elementId = "39795",
            retId = data.getReportRetId(),
            position = data.getReportPosition())

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        // The click behavior is appended after whatever behaviors the base class registers.
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(PicTopClickBehavior())
    }

    companion object {
    }
}
