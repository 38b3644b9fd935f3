/*
 * Binds a recommended-feed banner card: it sizes the banner image from the screen width, then
 * shows or hides the title, tag and subtitle depending on whether their text is present. Click
 * handling and reporting go to the two registered behaviors, and the exposure parameter is built
 * from the bound banner's report fields.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tencent.image.VisibleMultifunctionImageView
import com.tencent.mobileqq.dinifly.utils.Utils
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.BannerClickBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.BannerReportBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.view.data.BannerData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper

class RecommendFeedsBannerViewHolder(itemView: View) : BaseFeedViewHolder<BannerData>(itemView)
{
    // 初始化数据和视图
    override fun onBindData(data: BannerData?) {
        data ?: return
        initBannerView(data)
        initTitle(data)
        val tagText = itemView.findViewById<TextView>(R.id.tagText)
        val subtitleText = itemView.findViewById<TextView>(R.id.subtitleText)
        // TextUtils.isEmpty hides only null or empty text, so a whitespace-only contentType or
        // subTitle is still shown, unlike the title, which uses isNullOrBlank.
        if (!TextUtils.isEmpty(data.contentType)) {
            tagText.visibility = View.VISIBLE
            tagText.text = data.contentType
        } else {
            tagText.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(data.subTitle)) {
            subtitleText.text = data.subTitle
            subtitleText.visibility = View.VISIBLE
        } else {
            subtitleText.visibility = View.GONE
        }
    }

    private fun initTitle(data: BannerData) {
        if (data.actionName.isNullOrBlank()) {
            itemView.findViewById<TextView>(R.id.feeds_banner_title).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.feeds_banner_title).let {
                it.visibility = View.VISIBLE
                it.text  = data.actionName
            }
        }
    }

    private fun initBannerView(data: BannerData) {
        // 计算图片大小
        val screenWidth = Utils.getScreenWidth(context)
        val margin = context.resources.getDimensionPixelSize(R.dimen.base_feeds_side_margin)
        val width = screenWidth - margin * 2 // 屏幕尺寸减去左右的间距
        // Example: a 1080 px screen with a 30 px margin gives width 1020 and height 573 after
        // truncation.
        val height = (width * (9f / 16)).toInt() // 16:9
        // Follows the picture's own aspect: picW 800 and picH 600 at width 1020 give 765. A picW
        // of 0 or less is logged and yields 0 instead of dividing by it.
        val realHeight = if(data.picW> 0) {
            (width * (data.picH.toFloat() / data.picW)).toInt()
        }
        else {
            LogUtil.error(ClassNameUtils.getClassName(this), "get picWidth error value is ${data.picW}")
            0
        }
        // Index 0 holds the width and index 1 the height; size gets the 16:9 box while imageSize
        // gets the picture's real height.
        itemView.findViewById<VisibleMultifunctionImageView>(R.id.feeds_banner).apply {
            size[0] = width
            size[1] = height
            imageSize[0] = width
            imageSize[1] = realHeight
            setPlaceHolderDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
            setFailedDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l))
            setImageUrl(data.imageUrl)
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(BannerClickBehavior())
        behaviors?.add(BannerReportBehavior())
    }

    /**
     * Built fresh on each call from the bound banner: objId is its actionName, and objType and
     * fourthId come from its report fields.
     */
    override fun getExposureParam(): PvExposureParam? {
        getData2().let {
            return PvExposureParam(operObjId = "30154",
                    objType = it.reportObjType,
                    objId = it.actionName,
                    fourthId = it.reportFourthId)
        }
    }
}
