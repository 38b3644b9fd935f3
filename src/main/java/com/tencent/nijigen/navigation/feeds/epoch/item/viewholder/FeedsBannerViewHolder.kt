/*
 * Renders a promoted banner cell from BannerData. A separate helper binds each of the cover image,
 * title, tag and subtitle. When data is null nothing is bound, so a recycled cell keeps its old
 * content. Click and report behaviors are added after the base ones. Exposure parameters are built
 * from the current data, with empty strings for missing fields.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.BannerClickBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.BannerReportBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.BaseItemView
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.data.BannerData

class FeedsBannerViewHolder(itemView: View) : BaseFeedViewHolder<BannerData>(itemView) {



    override fun onBindData(data: BannerData?) {
        data?.let {
            bindImg(it)
            bindTitle(it)
            bindTag(it)
            bindSubTitle(it)
        }
    }

    private fun bindImg(bannerData: BannerData) {
        // The image is requested at the item width and the cover's height, so the decoded size
        // matches the banner cell.
        ImageLoader.loadImg(itemView.findViewById<SimpleDraweeView>(R.id.media_cover), ImageUrlUtils.getUrl(bannerData.imageUrl), getItemViewW(), BaseItemView.coverHeight)
    }

    private fun bindTitle(bannerData: BannerData) {
        with(itemView.findViewById<TextView>(R.id.banner_title)) {
            // When actionName is null or empty, the title is hidden with GONE, so it takes no
            // space in the layout.
            if (TextUtils.isEmpty(bannerData.actionName)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = bannerData.actionName
            }
        }
    }

    private fun bindTag(bannerData: BannerData) {
        // When contentType is null or empty, the tag falls back to the localized popularize string
        // instead of showing the raw value.
        val tagText = if (TextUtils.isEmpty(bannerData.contentType)) context.resources.getString(R.string.popularize) else bannerData.contentType
        itemView.findViewById<TextView>(R.id.tagText).text = tagText
    }

    private fun bindSubTitle(bannerData: BannerData) {
        with(itemView.findViewById<TextView>(R.id.subtitleText)) {
            if (TextUtils.isEmpty(bannerData.subTitle)) {
                // Unlike the title, an empty subtitle uses INVISIBLE, so it keeps its space and
                // the rest of the cell does not shift.
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                text = bannerData.subTitle
            }
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(BannerClickBehavior())

        behaviors?.add(BannerReportBehavior())
    }

    /**
     * Data is read when this is called, not when the cell is bound. With no data bound, every
     * field becomes an empty string, so objId is "" rather than null, and only the id 30154 stays
     * fixed.
     */
    override fun getExposureParam(): PvExposureParam = PvExposureParam("30154", objType = data?.reportObjType ?: "",
        objId = data?.actionName ?: "", fourthId = data?.reportFourthId ?: "",
        objPos = data?.reportPosition ?: "", ext5 = data?.ext5 ?: "")

}
