/*
 * Binds one BannerData to the item_feeds_banner row and sends an exposure report for it.
 * getItemView inflates the layout, and boundDataToItem fills it on each bind. The width is the
 * screen width minus both side margins. The view box is fixed at 16:9, while the image's own
 * height follows picW and picH. The title, tag and subtitle views are shown only when their text
 * is present. Each bind ends with one BizReportData whose fields depend on whether the page id is
 * "138".
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.image.VisibleMultifunctionImageView
import com.tencent.mobileqq.dinifly.utils.Utils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BannerData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.visible.ImageTarget
import com.tencent.dorlevel.widget.visible.VisibleContainer

/**
 *@describe
 * item_feeds_banner数据显示
 */
class RecommendFeedsBannerItemBuilder : BaseItemBuilder<BannerData>() {

    val TAG = "RecommendFeedsBannerItemBuilder"
    /**
     * The loading and error drawables are fetched once per builder and reused for every banner it
     * binds.
     */
    private var placeholder: Drawable? = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l)
    private var failureImg: Drawable? = PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l)

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_feeds_banner, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: BannerData
                                 , mOnViewClickListener: OnViewClickListener?
                                 , mRVScrollListen: RecyclerView.OnScrollListener?
                                 , businessId: Int, tabName: String, third_id: String
                                 , itemStyle: ItemStyle?) {
        LogUtil.debug(TAG, "boundDataToItem picW is ${data.picW} and picH is ${data.picH}, " +
                "actionName: ${data.actionName}, contentType: ${data.contentType}, " +
                "subTitle: ${data.subTitle}, btnText: ${data.btnText}")
        // For example, a 1080px screen with a 16px side margin gives 1080 - 32 = 1048px.
        val screenWidth = Utils.getScreenWidth(context) -
                context.resources.getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2
        val imageWidth = screenWidth
        //标准的比例是16:9比列范围是0.5625
        //如果没有获取到比例长宽比例就按照标准的16/9显示
        val imageHeight =  (imageWidth * 0.5625f).toInt()
        // The height follows the picture's own ratio: picW 800 and picH 600 give 1048 * 0.75 =
        // 786px. When picW is zero or negative, the division is skipped to avoid dividing by zero,
        // and the height becomes 0.
        val calculateHeight = if (data.picW > 0) {
            (imageWidth * (data.picH / data.picW.toFloat())).toInt()
        } else {
            LogUtil.error(TAG, "get picWidth error value is ${data.picW}")
            0
        }
        val feedsBanner = (holder.findView(R.id.feeds_banner)) as VisibleMultifunctionImageView
        // size always gets the fixed 16:9 box, while imageSize gets the ratio-based height, which
        // is 0 when picW was unusable.
        feedsBanner.size[0] = imageWidth
        feedsBanner.size[1] = imageHeight
        feedsBanner.imageSize[0] = imageWidth
        feedsBanner.imageSize[1] = calculateHeight
        feedsBanner.setPlaceHolderDrawable(placeholder)
        feedsBanner.setFailedDrawable(failureImg)
        // The image is attached to a visible container only when the holder is a
        // LaputaVisibleVIewHolder with a non-null container. Other holders just load the URL.
        feedsBanner.setImageUrl(data.imageUrl)
        (holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder)?.
                container?.bindChild(feedsBanner as ImageTarget)

        // isNotBlank hides a title made only of whitespace, whereas the tag and subtitle checks
        // below use TextUtils.isEmpty and would still show whitespace.
        if (data.actionName.isNotBlank()) {
            (holder.findView(R.id.feeds_banner_title) as TextView).apply {
                visibility = View.VISIBLE
                text = data.actionName
            }
        } else {
            (holder.findView(R.id.feeds_banner_title) as TextView).visibility = View.GONE
        }

        val tagTextView = holder.findView(R.id.tagText) as TextView
        val subTitle = holder.findView(R.id.subtitleText) as TextView

        if (!TextUtils.isEmpty(data.contentType)) {
            tagTextView.visibility = View.VISIBLE
            tagTextView.text = data.contentType
        } else {
            tagTextView.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.subTitle)) {
            subTitle.text = data.subTitle
            subTitle.visibility = View.VISIBLE
        } else {
            subTitle.visibility = View.GONE
        }

        // Both reader-feed values are read on every bind but used only when the page id is "138".
        val fourthId = ReportParamFactory.getReportReaderFeedsFourthId(context)
        val ext1 = ReportParamFactory.getReportReaderFeedsExt1(context)
        val reportData = BizReportData()
        reportData.apply {
            pageId = data.getPage_Id()
            // These object type and id strings are the same for every banner.
            operObjType = "3"
            operObjId = "30154"
            retId = data.actionName
        }
        // On page "138" the reader-feed fourth id and ext1 are used. Every other page takes the
        // fourth id from the data and sends an empty ext1.
        reportData.fourthId = if (reportData.pageId == "138")
            fourthId else data.getReportFourthId()
        reportData.objType = data.getReportObjType()
        reportData.ext1 = if (reportData.pageId == "138")
            ext1 else ""
        reportData.resLocation = data.getReportPosition()
        // Each call to boundDataToItem sends one report, so a rebound row is reported again.
        ExposureReportUtils.report(reportData)
    }


}
