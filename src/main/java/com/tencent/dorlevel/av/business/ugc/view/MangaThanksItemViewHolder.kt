/*
 * Binds a ThanksData to a thanks row. It loads the avatar as a square of avatarSize on each side,
 * shows the name followed by the contribute string, and shows the power followed by the
 * electricity_value string. Each text is built in a StringBuilder taken from StringOptimizer's
 * pool. Exposure reporting is off.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.data.ThanksData
import org.jetbrains.anko.find

class MangaThanksItemViewHolder(itemView: View) : BaseFeedViewHolder<ThanksData>(itemView) {
    companion object {}

    override fun onBindData(data: ThanksData?) {
        // Null data returns without touching the views, so they keep whatever they showed before.
        data?.let {
            ImageLoader.load(itemView.find<SimpleDraweeView>(R.id.thanks_head), Uri.parse(it.avatar),
                    Dimen.avatarSize, Dimen.avatarSize)

            val resources = itemView.context.resources
            val contribute = resources.getString(R.string.contribute)
            // Long names are cut to five characters followed by "..."
            val thanks = when (it.name.length > 6) {
                true -> {
                    val builder = StringOptimizer.obtainStringBuilder().append(it.name.subSequence(0, 5))
                            .append("...").append(contribute)
                    StringOptimizer.recycleStringBuilder(builder)
                    builder.toString()
                }
                false -> {
                    val builder = StringOptimizer.obtainStringBuilder().append(it.name).append(contribute)
                    StringOptimizer.recycleStringBuilder(builder)
                    builder.toString()
                }
            }

            itemView.find<TextView>(THANKS_TXT_ID).text = thanks

            val powerValue = itemView.find<TextView>(R.id.power_value)
            val power = StringOptimizer.obtainStringBuilder().append(it.power)
                    .append(itemView.context.resources.getString(R.string.electricity_value))
            StringOptimizer.recycleStringBuilder(power)
            powerValue.text = power.toString()
        }
    }

    override fun getExposureParam(): PvExposureParam? = null
}

/**
 * A private file-level alias for the thanks text id, used only by the holder above.
 */
private val THANKS_TXT_ID = R.id.thanks_txt
