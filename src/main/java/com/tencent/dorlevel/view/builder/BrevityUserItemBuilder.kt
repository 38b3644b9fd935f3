/*
 * Binds a user row in search results by inflating its layout, then filling the avatar, the VIP
 * frame and the highlighted name from a BrevityUserData. getItemView creates the view.
 * boundDataToItem runs on every bind: it may report, wires the row click, then calls the three
 * private bind helpers. Each helper looks up its own child view through the holder, so the helpers
 * share nothing but the holder and the data.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BrevityUserData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

class BrevityUserItemBuilder : BaseItemBuilder<BrevityUserData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View {
        val root = LayoutInflater.from(context).inflate(R.layout.brevity_user_item, parent, false)
        return root
    }

    override fun boundDataToItem(context: Context,
                                 holder: LaputaViewHolder,
                                 data: BrevityUserData,
                                 mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Reporting happens only for businessId 0, and it fires on every bind, not on click. The
        // position is sent as a decimal string, so 3 becomes "3".
        if (businessId == 0) {
            reportClickAboutSearch(tabName, third_id, objType = data.reportObjType, retId = data.reportRetId, type = data.position.toString())
        }
        // The profile is opened before the external listener is notified. If no top activity is
        // available, the profile step is skipped but the listener still fires. adapterPosition is
        // read at click time, so it reflects moves since binding and can be
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener {
            GlobalEventManager.topActivity?.get()?.let { activity ->
                ProfileActivity.openProfileActivity(activity, data.uin.toLongOrDefault())
            }
            mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }
        bindCover(holder, data)
        bindVip(holder, data)
        bindName(holder, data)
    }

    private fun bindCover(holder: LaputaViewHolder, data: BrevityUserData) {
        val head = holder.findView(R.id.head) as SimpleDraweeView
        var url = ImageUrlUtils.formatUrl(data.avatarUrl)
        ImageLoader.load(head, url, ConvertUtil.dp2px(50f), ConvertUtil.dp2px(50f))
    }

    private fun bindName(holder: LaputaViewHolder, data: BrevityUserData) {
        val view = holder.findView(R.id.brevity_user_name) as TextView
        // Occurrences of data.keyword inside the name are highlighted through StringUtil.
        view.text = StringUtil.setHighLightText(data.name, data.keyword)
    }

    private fun bindVip(holder: LaputaViewHolder, data: BrevityUserData) {
        val view = holder.findView<View>(R.id.head_cover)
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A new drawable is built on every bind. It always gets an opaque white border (argb
        // 255,255,255,255). Only vipType 2 also gets the 18dp by 20dp size and the VIP style, so
        // any other value keeps the drawable's defaults.
        val drawable = HeadCoverDrawable().apply {
            setBorderColor(Color.argb(255, 255, 255, 255))
            if (2 == data.vipType) {
                setSize(Point(ConvertUtil.dp2px(18f), ConvertUtil.dp2px(20f)))
                setVipStyle(true)
            }
        }
        view.background = drawable
    }
}
