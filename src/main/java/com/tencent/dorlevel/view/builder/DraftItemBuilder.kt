/*
 * Binds saved drafts to one shared row layout, picking a variant from the draft's numeric type.
 * Types 1, 2 and 6 go to the image/text binder, types 3, 4 and 5 go to the video/audio binder, and
 * any other type leaves the recycled row as it was. Both binders look up the same seven views.
 * Each takes its display text from the title, or from the content if the title is blank, and reads
 * its cover from the first entry of the JSON media array. Each binder sets the visibility of every
 * view it uses, because a holder may last have shown the other variant.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.reportOfMusic
import com.tencent.dorlevel.im.model.utils.TimeUtils
import com.tencent.dorlevel.publisher.draft.DraftUIData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.widget.LaputaViewHolder
import org.json.JSONArray
import org.json.JSONObject

class DraftItemBuilder : BaseItemBuilder<DraftUIData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.draft_item, parent, false)
    }

    /**
     * Only data.type is read here; the listener, scroll listener, business id, tab name, third id
     * and item style are not used by this builder.
     */
    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: DraftUIData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        when (data.type) {
            1, 2, 6 ->{
                    bindImageOrTextItem(context, holder, data)
                }
            3, 4, 5 ->{
                bindVideoOrAudioItem(context, holder, data)
            }
            else ->{

            }
        }
    }

    /**
     * Shows an image cover taken from the first media entry's "source", with a count badge when
     * there are several entries. Without a cover it shows the text in the title view, and with
     * neither it loads a default drawable into the image cover.
     */
    private fun bindImageOrTextItem(context: Context, holder: LaputaViewHolder, data: DraftUIData) {
        val title = holder.findView(R.id.draft_item_title) as TextView
        val imageCover = holder.findView(R.id.draft_item_image_cover) as SimpleDraweeView
        val count = holder.findView(R.id.draft_item_image_count) as TextView
        val videoCover = holder.findView(R.id.draft_item_video_cover) as SimpleDraweeView
        val duration = holder.findView(R.id.draft_video_item_duration) as TextView
        val content = holder.findView(R.id.draft_item_content) as TextView
        val time = holder.findView(R.id.draft_item_time) as TextView

        // The video-only views are hidden because the same holder may have been bound to a video
        // or audio draft before.
        videoCover.visibility = View.GONE
        duration.visibility = View.GONE

        // Blank strings count as missing, so a title of "  " with content "hi" gives "hi". If both
        // are blank or null, the result is "".
        val contentStr: String = data.title?.takeIf { it.isNotBlank() } ?: data.content?.takeIf { it.isNotBlank() } ?: ""
        val coverImage: String
        val mediaInfo = data.mediaInfo
        val imageCount: Int
        if (mediaInfo != null) {
            // Every element of the parsed array is treated as a JSON object, and the size of the
            // whole list becomes the badge count.
            val mediaInfoList: List<JSONObject> = JSONArray(mediaInfo).toArrayList()
            val imageInfo: JSONObject? = mediaInfoList.firstOrNull()
            if (imageInfo != null) {
                // optString returns "" when the key is absent, which sends the row to the no-cover
                // branch below.
                coverImage = imageInfo.optString("source")
                imageCount = mediaInfoList.size
            } else {
                coverImage = ""
                imageCount = 0
            }
        } else {
            coverImage = ""
            imageCount = 0
        }
        if (!coverImage.isNullOrBlank()) {
            title.visibility = View.GONE
            imageCover.visibility = View.VISIBLE
            val coverSize = context.resources.getDimensionPixelSize(R.dimen.draft_item_image_cover_size)
            ImageLoader.loadImage(imageCover, ImageUrlUtils.toImageUrl(coverImage), coverSize, coverSize)
            // The badge appears only for two or more entries: three media objects show "3", while
            // a single one hides the badge.
            if (imageCount > 1) {
                count.visibility = View.VISIBLE
                count.text = imageCount.toString()
            } else {
                count.visibility = View.GONE
            }
        } else {
            if (!contentStr.isNullOrBlank()) {
                title.visibility = View.VISIBLE
                imageCover.visibility = View.GONE
                count.visibility = View.GONE

                title.text = contentStr
            } else {
                title.visibility = View.GONE
                count.visibility = View.GONE
                imageCover.visibility = View.VISIBLE

                ImageLoader.loadImage(imageCover, ImageLoader.DrawableUriUtil.getUri(R.drawable.draft_default_cover_of_image), 0, 0)
            }
        }

        // The content view always gets the chosen text, even when the title view shows the same
        // string.
        content.text = contentStr
        // createTime is divided by 1000 before it goes to the draft time formatter.
        time.text = TimeUtils.getDraftTimeStr(data.createTime / 1000)
        ReportManager2.reportOfMusic("", null, null, null, "", "", "")
    }


    /**
     * Shows the video cover view, loaded from the first entry's "coverSource", and a duration
     * label for types 3, 4 and 5, while keeping the title, image cover and count hidden.
     */
    private fun bindVideoOrAudioItem(context: Context, holder: LaputaViewHolder, data: DraftUIData) {
        val title = holder.findView(R.id.draft_item_title) as TextView
        val imageCover = holder.findView(R.id.draft_item_image_cover) as SimpleDraweeView
        val count = holder.findView(R.id.draft_item_image_count) as TextView
        val videoCover = holder.findView(R.id.draft_item_video_cover) as SimpleDraweeView
        val duration = holder.findView(R.id.draft_video_item_duration) as TextView
        val content = holder.findView(R.id.draft_item_content) as TextView
        val time = holder.findView(R.id.draft_item_time) as TextView

        // All five visibilities are set up front, so leftovers from an earlier image/text binding
        // of this holder are cleared.
        title.visibility = View.GONE
        imageCover.visibility = View.GONE
        count.visibility = View.GONE
        videoCover.visibility = View.VISIBLE
        duration.visibility = View.VISIBLE

        val contentStr: String = data.title?.takeIf { it.isNotBlank() } ?: data.content?.takeIf { it.isNotBlank() } ?: ""
        val coverImage: String
        val videoDuration: Long
        val mediaInfo = data.mediaInfo
        if (mediaInfo != null) {
            val mediaInfoList: List<JSONObject> = JSONArray(mediaInfo).toArrayList()
            val imageInfo: JSONObject? = mediaInfoList.firstOrNull()
            if (imageInfo != null) {
                coverImage = imageInfo.optString("coverSource")
                videoDuration = imageInfo.optLong("duration")
            } else {
                coverImage = ""
                videoDuration = 0
            }
        } else {
            coverImage = ""
            videoDuration = 0
        }
        if (!coverImage.isNullOrBlank()) {
            val imageCoverSize = context.resources.getDimensionPixelSize(R.dimen.draft_item_video_cover_width)
            val imageHeight = context.resources.getDimensionPixelSize(R.dimen.draft_item_video_cover_height)
            ImageLoader.loadImage(videoCover, ImageUrlUtils.toImageUrl(coverImage), imageCoverSize, imageHeight)

        } else {
            title.visibility = View.GONE
            count.visibility = View.GONE
            videoCover.visibility = View.VISIBLE

            ImageLoader.loadImage(videoCover, ImageLoader.DrawableUriUtil.getUri(R.drawable.draft_default_vover_of_video), 0, 0)
        }

        // Types 4 and 5 get a spectrum drawable, sized from the dimension resources, at the start
        // of the duration label. Type 3 has its compound drawables cleared, which also removes any
        // icon left over from a previous binding.
        if (data.type != 3/*视频类型不显示频谱*/) {
            val drawable = context.resources.getDrawable(R.drawable.draft_frequency_spectrum)
            drawable.setBounds(0, 0, context.resources.getDimensionPixelSize(R.dimen.draft_frequency_spectrum_width), context.resources.getDimensionPixelSize(R.dimen.draft_frequency_spectrum_height))
            duration.setCompoundDrawables(drawable, null, null, null)
        } else {
            duration.setCompoundDrawables(null, null, null, null)
        }
        // optLong gives 0 for a missing key. The value is divided by 1000 before formatting, so
        // 65000 reaches duration2StringBySec as 65.
        duration.text = ConvertUtil.duration2StringBySec(videoDuration / 1000)

        content.text = contentStr
        time.text = TimeUtils.getDraftTimeStr(data.createTime / 1000)
        // The last report argument is "2" for type 3 and "3" for types 4 and 5.
        ReportManager2.reportOfMusic("", null, null, null, "", "", if (data.type==3) "2" else "3")
    }
}
