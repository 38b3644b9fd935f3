/*
 * Binds a thanks entry as one line of text built in a StringOptimizer builder: the name, the
 * contributed text, the amount, then the electricity text. The contributor's avatar is loaded at
 * 16dp square. Null data leaves the views unchanged, and this item reports no exposure parameter.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.data.ThanksData

class ThanksItemViewHolder(itemView: View) : BaseFeedViewHolder<ThanksData>(itemView) {

    override fun onBindData(data: ThanksData?) {
        data?.let {
            val thanksTxt = itemView.findViewById<TextView>(R.id.thanks_txt)
            thanksTxt.text = StringOptimizer.obtainStringBuilder()
                .append(it.name)
                .append(itemView.context.resources.getString(R.string.contributed))
                .append(it.amount)
                .append(itemView.context.resources.getString(R.string.electricity))
                .let {
                    // toString reads the builder after it has been handed back to StringOptimizer,
                    // so the text has to be taken here, before any other code obtains a builder.
                    StringOptimizer.recycleStringBuilder(it)
                    it.toString()
                }
            val thanksHead = itemView.findViewById<DraweeView<*>>(R.id.thanks_head)
            ImageLoader.load(thanksHead, Uri.parse(it.avatarUrl), Dimen.dip16, Dimen.dip16)
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        return null
    }
}
