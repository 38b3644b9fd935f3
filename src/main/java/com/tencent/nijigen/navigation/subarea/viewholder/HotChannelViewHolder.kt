/*
 * Binds a hot-channel card made of an icon and name header, a subscribe button and a nested
 * vertical list of the channel's items. onBindData runs the binders in turn from the holder's
 * data. A channelId of 0 hides the button and gives no exposure parameter. onListWriteBack keeps
 * subscribeState in step with subscribe events raised elsewhere in the list and then redraws the
 * button.
 */
package com.tencent.nijigen.navigation.subarea.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.data.BaseChannelModel
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.list.framework.logic.SettingsProvider
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.nijigen.navigation.subarea.behavior.HotChannelViewBehavior
import com.tencent.nijigen.navigation.subarea.data.HotChannelData
import com.tencent.dorlevel.report.data.PvExposureParam

class HotChannelViewHolder(itemView: View) : BaseFeedViewHolder<HotChannelData>(itemView) {
    override fun getExposureParam(): PvExposureParam? {
        // A channelId of 0 reports no exposure; any other id reports the fixed parameter.
        return if (data.channelId == 0L) {
            null
        } else {
            PvExposureParam("39812")
        }
    }

    override fun onBindData(data: HotChannelData?) {
        bindTitle()
        bindSubscribeStatus()
        bindRecycleView()
        bindViewClick(R.id.btn_more)
        bindViewClick(R.id.icon)
        bindViewClick(R.id.channel_name)
    }

    private fun bindSubscribeStatus() {
        val subBtn = itemView.findViewById<SUBaseButton>(R.id.btn_subscribe)
        if (data.channelId == 0L) {
            subBtn.visibility = View.GONE
        } else {
            subBtn.visibility = View.VISIBLE
            /**
             * 设置订阅文案
             * */
            bindSubscribeText(subBtn)
        }
        // The listener is set even when the button is hidden, and it passes the click and this
        // holder to onItemClick.
        subBtn.setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
            override fun onBaseButtonClick(v: View) {
                onItemClick(v, this@HotChannelViewHolder)
            }
        })
    }

    private fun bindSubscribeText(textView: SUBaseButton) {
        val text: CharSequence
        // Only state 0 counts as unsubscribed; any other value shows the subscribed text with
        // style 7.
        if (data.subscribeState == 0) {
            textView.setButtonStyle(5)
            text = "订阅"
        } else {
            textView.setButtonStyle(7)
            text = "已订阅"
        }
        textView.setText(text)
    }

    override fun onListWriteBack(wData: ListWriteBackData) {
        super.onListWriteBack(wData)
        // An event applies only when its payload tagName equals this card's channel name. Action
        // "unSubscribe" sets state 0 and any other action sets 1, so a "subscribe" event for this
        // name makes the button read 已订阅.
        if (wData.eventName == "subscribeChannel") {
            if (wData.payload?.optString("tagName") == data.channelName) {
                data.subscribeState = if (wData.action == "unSubscribe") {
                    0
                } else {
                    1
                }
                // Only the button is redrawn from the new state, not the whole card.
                bindSubscribeStatus()
            }
        }
    }

    private fun bindTitle() {
        val icon: SimpleDraweeView = itemView.findViewById(R.id.icon)
        FeedImageBinder.bind(icon, FeedImageBinder.FeedImgParams(data.iconUrl, Dimen.dip30, Dimen.dip30))

        itemView.findViewById<TextView>(R.id.channel_name).text = data.channelName
    }

    private fun bindRecycleView() {
        val rv = itemView.findViewById<RecyclerView>(R.id.recycler_view)
        // A new layout manager and adapter are made on every bind, so a recycled card drops the
        // previous channel's items.
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        rv.adapter = BaseLifecycleAdapter<Any>().apply {
            addSettings(object : SettingsProvider {
                override val tags: Set<String> = HashSet()

                // The settings model takes the channel name once, when it is built, while name
                // reads data again on each access.
                override val settings: IChannelModel = BaseChannelModel("308", data.channelName, 0)

                override val priority: Int
                    get() = 0

                override val name: String
                    get() = data.channelName

                override val isEnabled: Boolean
                    get() = true
            })
            setItems(data.items)
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(HotChannelViewBehavior())
    }
}
