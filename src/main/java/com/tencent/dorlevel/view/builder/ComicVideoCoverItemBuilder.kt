/*
 * Builds a full-width cover for a comic feed item. The base comic builder supplies the surrounding
 * item, and this subclass fills the content layout returned by getContentLayoutId. bindContainer
 * sets loading and error placeholders, sizes the image from the screen width, loads the cloud url,
 * sends taps on the image to the listener, and shows the title only when it has text.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * 视频封面（横版，全屏宽 16:9）
 */
class ComicVideoCoverItemBuilder : BaseComicItemBuilder() {

    companion object {
        /**
         * Height-to-width ratio of 9/16. A screen 1080px wide gives 1080 * 0.5625 = 607.5, which
         * toInt truncates to 607.
         */
        const val scale = 0.5625f
    }

    override fun getContentLayoutId() = R.layout.comic_cover_item

    override fun bindContainer(context: Context, holder: LaputaViewHolder, data: ComicFeedItemData,
                               mOnViewClickListener: OnViewClickListener?,
                               mRVScrollListen: RecyclerView.OnScrollListener?,
                               businessId: Int, tabName: String, thirdId: String,
                               itemStyle: ItemStyle?) {
        val videoViewHolder = holder.findView(R.id.videoView) as SimpleDraweeView
        // The placeholder and failure images are set before loadImg runs, so they apply to this
        // load.
        videoViewHolder.hierarchy?.setPlaceholderImage(
                PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
        videoViewHolder.hierarchy?.setFailureImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l))
        val width = ConvertUtil.screenWidth()
        val height = (width * scale).toInt()
        LogUtil.debug("ComicVideoCoverItemBuilderurl", "url: ${data.cloudUrl}")
        // A null cloudUrl is passed on as an empty string.
        loadImg(videoViewHolder, data.cloudUrl ?: "", width, height)
        // Only the image is clickable here. adapterPosition is read at tap time, not at bind time.
        videoViewHolder.setOnClickListener {
            mOnViewClickListener?.onViewClick(it, data, holder.adapterPosition)
        }
        val titleView = holder.findView(R.id.titleView) as TextView
        // When the title is blank, the view is hidden and its old text is left in place.
        titleView.visibility = if (data.title.isNotBlank()) {
            titleView.text = data.title
            View.VISIBLE
        } else View.GONE
    }
}
