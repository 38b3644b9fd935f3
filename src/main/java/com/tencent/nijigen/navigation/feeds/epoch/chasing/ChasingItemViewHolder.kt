/*
 * Fills a ChasingItemView card from GuessYouChasingItemData, finding each child by the ids that
 * view assigns. When data is null, binding does nothing and the card keeps what it showed before.
 * The holder also registers ChasingItemClickBehavior so that taps navigate and report. Its
 * exposure parameters carry the item's report type and id.
 */
package com.tencent.nijigen.navigation.feeds.epoch.chasing

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.data.GuessYouChasingItemData

class ChasingItemViewHolder(itemView: View) : BaseFeedViewHolder<GuessYouChasingItemData>(itemView) {

    override fun onBindData(data: GuessYouChasingItemData?) {
        data?.let {
            bindCover(it)
            bindComicName(it)
            bindProgressInfo(it)
        }
    }

    private fun bindCover(data: GuessYouChasingItemData) {
        itemView.findViewById<SimpleDraweeView>(R.id.chasing_item_cover).apply {
            // The cover URL comes from sPicId, and the image is loaded at the view's layout size,
            // which ChasingItemView sets to 120 by 67 dip.
            ImageLoader.load(this, ImageUrlUtils.getCoverUrl(data.sPicId), layoutParams.width, layoutParams.height)
        }
    }

    private fun bindComicName(data: GuessYouChasingItemData) {
        itemView.findViewById<TextView>(R.id.chasing_item_name).text = data.comicName
    }

    private fun bindProgressInfo(data: GuessYouChasingItemData) {
        itemView.findViewById<TextView>(R.id.chasing_item_update).apply {
            // Both branches set visibility so that a card bound again does not keep a badge left
            // over from an earlier item.
            if (data.isUpdate) {
                visibility = View.VISIBLE
                text = data.progressInfo
            } else {
                visibility = View.INVISIBLE
            }
        }

        itemView.findViewById<TextView>(R.id.chasing_item_des).apply {
            text = StringOptimizer.obtainStringBuilder().append("")
                    .append(data.sectionName)
                    .apply {
                        StringOptimizer.recycleStringBuilder(this)
                    }.toString()
        }

    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(ChasingItemClickBehavior())
    }


    override fun getExposureParam(): PvExposureParam {
        // operObjId is a fixed code used for every chasing item, while objType and objId come from
        // the holder's bound data.
        return PvExposureParam(
                operObjId = "30501",
                objType = data.reportObjType,
                objId = data.reportRetId)
    }
}
