/*
 * Binds a feed row that shows two small-video posts side by side. boundDataToItem acts only when
 * the list holds at least two entries. It computes one cell size from the screen width. Then, for
 * each of the first two entries that is a PostData, it reports an exposure, tells the listener the
 * post was shown, sizes the cell, sets a click handler, loads the cover and fills in the title,
 * author and view count. The left and right halves run the same steps against separate view ids.
 * The private helpers hold the sizing, cover and reporting steps that both halves share.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.SmallVideoData
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import org.jetbrains.anko.dip

class SmallVideoItemBuilder : BaseItemBuilder<SmallVideoData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // Passing attachToRoot false lets the RecyclerView attach the view itself, while parent
        // still supplies the layout params.
        return LayoutInflater.from(context).inflate(R.layout.item_small_video, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: SmallVideoData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Rows with zero or one entries bind nothing, and nothing here resets views that a
        // recycled holder filled before.
        if ((data.list?.size ?: 0) > 1) {
            // Cell width is half of the screen width minus 44dp. For example, on a 1080px screen
            // where 44dp is 132px, this gives (1080 - 132) / 2 = 474.
            val width = (context.resources.displayMetrics.widthPixels - ConvertUtil.dp2px(44F)) / 2
            // Dividing by 0.73 makes each cell taller than it is wide; 474 becomes 649.3, which
            // truncates to 649.
            val height = (width / 0.73f).toInt()
            // left
            data.list?.getOrNull(0)?.let { feedData ->
                (feedData as? PostData)?.let { postData ->
                    reportExposure(postData)
                    // The exposure report and onViewShown both run on every bind of this holder,
                    // so rebinding the same post reports it again.
                    mOnViewClickListener?.onViewShown(postData.pageId(), holder.adapterPosition, 3, postData)
                    // Only the first video's cover is used; an empty videos list gives null here,
                    // which bindCover replaces with the error image.
                    val coverUrl = postData.videos.firstOrNull()?.coverUrl
                    holder.findView<View>(R.id.small_video_left).apply {
                        adjustItemSize(this, width, height)
                        // The handler is replaced on every bind, so it captures the current
                        // postData, while holder.adapterPosition is read when the click happens
                        // rather than at bind time.
                        setOnClickListener(object : AvoidRepeatClickListener() {
                            override fun onViewClick(v: View?) {
                                v?.also { mOnViewClickListener?.onViewClick(it, postData, holder.adapterPosition) }
                            }
                        })
                    }
                    // The cover is requested at the same width and height as the cell.
                    bindCover(holder.findView(R.id.small_video_preview_left), coverUrl, width, height)
                    // The subtitle is shown when the title is null or empty, even if the subtitle
                    // is also null.
                    holder.findView<TextView>(R.id.small_video_title_left).let { textView ->
                        val title = if (postData.title.isNullOrEmpty()) postData.subtitle else postData.title
                        textView.text = title
                    }
                    holder.findView<TextView>(R.id.small_video_author_left).let { textView ->
                        textView.text = postData.author.nick ?: ""
                    }
                    // Counts of zero or below hide the field entirely; larger counts are formatted
                    // by number2String.
                    holder.findView<TextView>(R.id.small_video_count_left).let { textView ->
                        if (postData.viewCount > 0) {
                            textView.visibility = View.VISIBLE
                            textView.text = ConvertUtil.number2String(postData.viewCount)
                        } else {
                            textView.visibility = View.GONE
                        }
                    }
                }
            }
            // Right
            data.list?.getOrNull(1)?.let { feedData ->
                (feedData as? PostData)?.let { postData ->
                    reportExposure(postData)
                    // This block mirrors the left half, using the entry at index 1 and the _right
                    // view ids, so any change to one side needs the same change on the other.
                    mOnViewClickListener?.onViewShown(postData.pageId(), holder.adapterPosition, 3, postData)
                    val coverUrl = postData.videos.firstOrNull()?.coverUrl
                    holder.findView<View>(R.id.small_video_right).apply {
                        adjustItemSize(this, width, height)
                        setOnClickListener(object : AvoidRepeatClickListener() {
                            override fun onViewClick(v: View?) {
                                v?.also { mOnViewClickListener?.onViewClick(it, postData, holder.adapterPosition) }
                            }
                        })
                    }
                    bindCover(holder.findView(R.id.small_video_preview_right), coverUrl, width, height)
                    holder.findView<TextView>(R.id.small_video_title_right).let { textView ->
                        val title = if (postData.title.isNullOrEmpty()) postData.subtitle else postData.title
                        textView.text = title
                    }
                    holder.findView<TextView>(R.id.small_video_author_right).let { textView ->
                        textView.text = postData.author.nick ?: ""
                    }
                    holder.findView<TextView>(R.id.small_video_count_right).let { textView ->
                        if (postData.viewCount > 0) {
                            textView.visibility = View.VISIBLE
                            textView.text = ConvertUtil.number2String(postData.viewCount)
                        } else {
                            textView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Existing layout params are changed in place so their other settings, such as margins or
     * layout rules, are kept; only a view without params gets new RelativeLayout params.
     */
    private fun adjustItemSize(view: View, width: Int, height: Int) {
        if (view.layoutParams != null) {
            view.layoutParams.width = width
            view.layoutParams.height = height
        } else {
            view.layoutParams = RelativeLayout.LayoutParams(width, height)
        }
    }

    private fun bindCover(view: SimpleDraweeView, coverUrl: String?, width: Int, height: Int) {
        if (coverUrl.isNullOrEmpty()) {
            view.setActualImageResource(R.drawable.native_img_error_m)
        } else {
            loadImg(view, coverUrl, width, height)
        }
        // The 4dp corner rounding is applied after either branch, so the error image and a loaded
        // cover both get rounded corners.
        view.hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(view.context.dip(4).toFloat()))
    }

    /**
     * Builds one BizReportData from the post's report fields plus fixed codes and passes it to
     * ExposureReportUtils.report; the fixed codes are the same for both cells.
     */
    private fun reportExposure(data: PostData) {
        ExposureReportUtils.report(BizReportData().apply {
            pageId = data.page_Id
            operObjType = "3"
            operObjId = "30003"
            thirdId = data.reportSecondId
            objType = data.reportObjType
            retId = data.reportRetId
            fourthId = data.reportFourthId
            toUin = data.reportToUin
            exOper = data.sourceId
            ext2 = "6"
            resLocation = data.reportPosition
        })
    }
}
