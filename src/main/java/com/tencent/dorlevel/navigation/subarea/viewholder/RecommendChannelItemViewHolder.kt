package com.tencent.dorlevel.navigation.subarea.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.subarea.channel.RecommendChannelData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.nijigen.navigation.subarea.behavior.RecommendChannelViewBehavior

/**
 * A recommended channel of the zone page's channel classes (2046): its cover, name, subscribers and topics, and the
 * subscribe button; a tap on the row opens the channel's page (RecommendChannelViewBehavior).
 */
class RecommendChannelItemViewHolder(itemView: View) : BaseFeedViewHolder<RecommendChannelData>(itemView) {

    override fun getExposureParam(): PvExposureParam? = null

    override fun onBindData(data: RecommendChannelData?) {
        ImageLoader.load(findView<SimpleDraweeView>(R.id.icon), this.data.coverUrl, Dimen.dip50, Dimen.dip50)
        findView<TextView>(R.id.channel_name).text = this.data.tagName
        findView<TextView>(R.id.desc).text =
                "${ConvertUtil.number2String(this.data.subscribeUserCount)}人订阅 · ${ConvertUtil.number2String(this.data.topicCount)}个话题"
        findView<SUBaseButton>(R.id.btn_subscribe).setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
            override fun onBaseButtonClick(v: View) {
                onItemClick(v, this@RecommendChannelItemViewHolder)
            }
        })
        reset()
    }

    /** Shows the bound channel's subscribe state again (the list is shown anew). */
    fun reset() {
        getData2()?.let { findView<SUBaseButton>(R.id.btn_subscribe).text = if (it.subscribed) "已订阅" else "订阅" }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(RecommendChannelViewBehavior(this))
    }
}
