/*
 * Binds the chasing "more" card. It ignores the data passed in and always loads the same bundled
 * default drawable, sized like an item cover. Taps are handled by ChasingMoreBehavior. Exposure is
 * reported with only a fixed operation code and no object type or id.
 */
package com.tencent.nijigen.navigation.feeds.epoch.chasing

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData

class ChasingMoreViewHolder(itemView: View) : BaseFeedViewHolder<GuessYouChasingMoreItemData>(itemView) {

    override fun onBindData(data: GuessYouChasingMoreItemData?) {
        itemView.findViewById<SimpleDraweeView>(R.id.cover).apply {
            // 120 by 67 dip matches the cover size in ChasingItemView, so this card's image lines
            // up with the item covers.
            layoutParams.height = Dimen.dip67
            layoutParams.width = Dimen.dip120
            this.let {
                ImageLoader.load(it, ImageLoader.DrawableUriUtil.getUri(R.drawable.bg_guess_what_yout_chasing_default))
            }
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(ChasingMoreBehavior())
    }

    override fun getExposureParam(): PvExposureParam {
        return PvExposureParam(
                operObjId = "30502")
    }

}
