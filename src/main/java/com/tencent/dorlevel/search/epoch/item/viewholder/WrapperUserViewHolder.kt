/*
 * Binds a compact user row in search results: an avatar, a head-cover overlay and a name.
 * onBindData runs the three binders only for non-null data. Click and report behaviors are
 * registered on top of the superclass's. getExposureParam builds the row's exposure record from
 * the bound data's report fields.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.BrevityUserClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.BrevityUserReportBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.data.BrevityUserData
import com.tencent.dorlevel.widget.drawable.HeadCoverDrawable

class WrapperUserViewHolder (itemView: View): BaseFeedViewHolder<BrevityUserData>(itemView) {
    companion object {}

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(BrevityUserClickBehavior())
        // The click behavior is added before the report behavior.
        behaviors?.add(BrevityUserReportBehavior())
    }

    override fun onBindData(data: BrevityUserData?) {
        data?.let {
            bindCover(it)
            bindVip(it)
            bindName(it)
        }
    }

    private fun bindCover(data: BrevityUserData) {
        val headView = itemView.findViewById<SimpleDraweeView>(R.id.head)
        // The avatar is loaded at a 50 dp by 50 dp size.
        ImageLoader.loadImage(
                headView,
                ImageUrlUtils.getImageUrl(data.avatarUrl),
                ConvertUtil.dp2px(50F),
                ConvertUtil.dp2px(50F)
        )
    }

    private fun bindVip(data: BrevityUserData) {
        val headCover = itemView.findViewById<View>(R.id.head_cover)
        // A software layer is set on the cover before it gets its HeadCoverDrawable background.
        headCover.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val drawable = HeadCoverDrawable()
        // The cover drawable is opaque white, with every channel at 255.
        drawable.setColor(Color.argb(255, 255, 255, 255))
        // Only vipType 2 sets the tag size to 18 by 20 dp and shows the tag. Any other value keeps
        // a plain white cover.
        if (2 == data.vipType) {
            drawable.setSize(Point(ConvertUtil.dp2px(18f), ConvertUtil.dp2px(20f)))
            drawable.setShowTag(true)
        }
        headCover.background = drawable
    }

    private fun bindName(data: BrevityUserData) {
        val summary = itemView.findViewById<TextView>(R.id.brevity_user_name)
        // The searched keyword is highlighted inside the user's name.
        summary.text = StringUtil.setHighLightText(data.name, data.keyword)
    }

    override fun getExposureParam(): PvExposureParam? {
        // The keyword is passed as sesId, the session id of the exposure record.
        val algorithmId = data.keyword
        val objType = data.getReportObjType()
        var objId = data.getReportRetId()
        val position = data.getReportPosition()
        // operId is the fixed code "30003", and the other fields come from the data's report
        // getters.
        return PvExposureParam(operId = "30003", objType = objType, retId = objId, sesId = algorithmId, position = position)
    }
}
