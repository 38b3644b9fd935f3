package com.tencent.dorlevel.msgCenter.notice

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.qqlive.utils.AppUtils
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder

class NoticeItemBuilder : BaseItemBuilder<NoticeData>() {
    val TAG = "NoticeItemBuilder"
    val CERTIFICATION = 1
    val TALENT = 2

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false)
    }


    @SuppressLint("SetTextI18n")
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: NoticeData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Runs on every bind, so a recycled row that is rebound reports its exposure again.
        ExposureReportUtils.addReportData(
            BizReportData().apply {
                pageId = "170"
                operObjType = "3"
                operObjId = "30251"
                retId = data.msgId ?: ""
            }
        )
        (holder.findView(R.id.time) as TextView).text = AppUtils.changeTimeToDesc(data.time)
        (holder.findView(R.id.title) as TextView).text = data.title
        (holder.findView(R.id.desc) as TextView).text = data.content
        val rightView = holder.findView<View>(R.id.unReadPoint)
        val authorTagLayout = holder.findView(R.id.pic) as SimpleDraweeView
        // Placeholder and failure images are reapplied on each bind. This is skipped when there is
        // no hierarchy.
        authorTagLayout.hierarchy?.let {
            it.setFailureImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l))
        }
        authorTagLayout.hierarchy?.let {
            it.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
        }

        // Both branches set visibility because holders are reused and must not keep a previous
        // item's image.
        if (!TextUtils.isEmpty(data.pic)) {
            authorTagLayout.setVisibility(true)
            var pictureWidth = authorTagLayout.measuredWidth
            if (pictureWidth <= 0) {
                LogUtil.error(TAG, "pic mesuredWidth = $pictureWidth")
            }
            // Height keeps a 226:127 ratio to the width; for example, a width of 452 gives 254.
            // When the view is not yet measured, the width is 0 or less and so is the height. That
            // case is only logged, and the load still runs.
            val pictureHeight = pictureWidth * 127 / 226
            ImageLoader.load(
                authorTagLayout,
                Uri.parse(data.pic),
                pictureWidth,
                pictureHeight
            )
        } else {
            authorTagLayout.setVisibility(false)
        }
        // gone if read, show if unread
        if (data.hasRead) {
            rightView.visibility = View.GONE
        } else {
            rightView.visibility = View.VISIBLE
        }

        val buttonView = holder.findView(R.id.button_text) as TextView
        // Null or empty text hides the button; otherwise " >" is appended.
        if (data.buttonText?.isNotEmpty() == true) {
            buttonView.text = "${data.buttonText} >"
            buttonView.visibility = View.VISIBLE
        } else {
            buttonView.visibility = View.GONE
        }


    }
}
