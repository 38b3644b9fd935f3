/*
 * Shows one subscribed channel in a feed list. It loads the icon at 50dp square, sets the name,
 * and switches the count label and mask background between an update state and a no-update state.
 * When lifecycle behaviors are registered, it adds one behavior bound to this holder after those
 * the base class adds.
 */
package com.tencent.nijigen.navigation.subarea.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.nijigen.navigation.subarea.behavior.SubscribedChannelViewBehavior
import com.tencent.dorlevel.navigation.subarea.channel.SubscribedChannelData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader

/**
 * 我订阅的频道
 *
 */
class SubscribedChannelViewHolder(itemView: View) : BaseFeedViewHolder<SubscribedChannelData>(itemView) {
    /**
     * Both helpers read the holder's data property rather than the parameter passed in here.
     */
    override fun onBindData(data: SubscribedChannelData?) {
        bindImg()
        bindContent()
    }

    private fun bindImg() {
        ImageLoader.load(itemView.findViewById<SimpleDraweeView>(R.id.icon), data.iconUrl, Dimen.dip50, Dimen.dip50)
    }

    private fun bindContent() {
        itemView.findViewById<TextView>(R.id.channel_name).text = data.name
        // Both conditions are required: updateNum 3 with hasUpdate false takes the no-update
        // branch, and so does hasUpdate true with updateNum 0.
        if (data.updateNum > 0 && data.hasUpdate) {
            itemView.findViewById<TextView>(R.id.num).text = "${ConvertUtil.number2String(data.updateNum)}个新帖"
            itemView.findViewById<View>(R.id.mask_view).setBackgroundResource(R.drawable.shape_my_subscribe_item_mask_update)
        } else {
            onMedalClick()
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        return null
    }

    /**
     * Sets the no-update label and mask. Since bindContent also calls this, every bind writes both
     * views, so a recycled holder never keeps a stale count.
     */
    fun onMedalClick() {
        itemView.findViewById<TextView>(R.id.num).text = "尚无更新"
        itemView.findViewById<View>(R.id.mask_view).setBackgroundResource(R.drawable.shape_my_subscribe_item_mask_noupdate)
    }

    override fun onRegisterLifecycleBehavior(behaviorList: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviorList)
        // A null list skips the add; otherwise this behavior follows whatever super registered.
        behaviorList?.add(SubscribedChannelViewBehavior(this))
    }
}
