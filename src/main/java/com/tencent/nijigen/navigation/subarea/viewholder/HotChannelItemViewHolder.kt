/*
 * Binds one ranked post row of a hot-channel list. onBindData runs four binders in turn, each
 * reading the holder's data property rather than its parameter and finding views by id on each
 * bind: view count, title and author, a rank medal from the adapter position, and a cover with a
 * count or text chosen by postType.
 */
package com.tencent.nijigen.navigation.subarea.viewholder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.nijigen.navigation.subarea.behavior.PostItemClickBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.PostData

class HotChannelItemViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView) {
    override fun getExposureParam(): PvExposureParam? {
        // The ranking is one-based, so the row at adapter position 0 reports "1".
        return PvExposureParam(
                "30003", data.reportObjType, host?.name ?: "", ranking = "${adapterPosition + 1}")
    }

    override fun onBindData(data: PostData?) {
        bindHotView()
        bindContent()
        bindRankView()
        bindCoverAndCountView()
    }

    private fun bindContent() {
        val title = itemView.findViewById<TextView>(R.id.post_title)
        title.text = data.title
        // The avatar loads only when a URL exists; with a null URL the avatar view is left
        // unchanged.
        data.author.avatarUrl?.let {
            val avatarView : DraweeView<GenericDraweeHierarchy> = itemView.findViewById(R.id.post_author_header)
            ImageLoader.load(avatarView, Uri.parse(it), Dimen.dip16, Dimen.dip16)
        }
        // The verified mark shows only when bit 0x2 of the author flags is set, so flags 3 shows
        // it and flags 5 hides it.
        setVisibility(itemView.findViewById(R.id.post_author_v_flag),
                (data.author.flags and 0x2) == 0x2
        )
        itemView.findViewById<TextView>(R.id.post_author_name).apply {
            text = data.author.name ?: ""
        }
    }

    private fun bindHotView() {
        val view = itemView.findViewById<TextView>(R.id.post_view_count)
        view.text = ConvertUtil.number2String(data.viewCount)
        // Type 3 gets the video view-count icon and every other type the fire icon; both branches
        // set an icon, so a recycled row never keeps the old one.
        if (data.postType == 3) {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_video_post_view_count, 0, 0, 0)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hot_fire, 0, 0, 0)
        }
    }

    private fun bindRankView() {
        // Only positions 0 to 2 get a medal; position 3 and later get resource 0, which clears a
        // medal left from a recycled row.
        val rankRes = when (adapterPosition) {
            0 -> R.drawable.icon_ranking_1
            1 -> R.drawable.icon_ranking_2
            2 -> R.drawable.icon_ranking_3
            else -> 0
        }
        itemView.findViewById<ImageView>(R.id.ranking_icon).setImageResource(rankRes)
    }

    private fun bindCoverAndCountView() {
        val countView = itemView.findViewById<TextView>(R.id.post_image_count)
        val imageView: DraweeView<GenericDraweeHierarchy> = itemView.findViewById(R.id.post_cover)
        val textView = itemView.findViewById<TextView>(R.id.post_text)
        // Each handled branch sets the visibility of both the count and text views, since a
        // recycled row may still carry another type's state.
        when (data.postType) {
            // Types 1 and 6 show the image count, such as "4" for four images, over the first
            // image that FeedDataConverter returns.
            1, 6 -> {
                countView.visibility = View.VISIBLE
                countView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.feeds_img_count, 0, 0, 0)
                countView.text = "${data.images.size}"
                textView.visibility = View.INVISIBLE
                val url = FeedDataConverter.firstImage(data)?.url ?: ""
                ImageLoader.load(imageView, Uri.parse(url),
                        Dimen.dip130, Dimen.dip73)
            }
            // Type 2 shows the post text in place of a count and loads no cover.
            2 -> {
                countView.visibility = View.INVISIBLE
                textView.visibility = View.VISIBLE
                textView.text = data.text
            }
            3 -> {
                countView.visibility = View.VISIBLE
                countView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // The duration comes from the first video, or 0 seconds when there is none; the
                // drawable is cleared because type 1 rows set an image-count icon.
                countView.text = ConvertUtil.duration2StringBySec(data.videos.getOrNull(0)?.duration ?: 0L)
                textView.visibility = View.INVISIBLE
                val url = data.videos.firstOrNull()?.coverUrl ?: ""
                ImageLoader.load(imageView, Uri.parse(url),
                        Dimen.dip130, Dimen.dip73)
            }
            4 -> {
                countView.visibility = View.VISIBLE
                countView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                countView.text = ConvertUtil.duration2StringBySec(data.audios.getOrNull(0)?.duration ?: 0L)
                textView.visibility = View.INVISIBLE
                val url = data.audios.firstOrNull()?.coverUrl ?: ""
                ImageLoader.load(imageView, Uri.parse(url),
                        Dimen.dip130, Dimen.dip73)
            }
            else -> {
                // Unknown types are only logged with the class name and the type, and no view is
                // changed.
                LogUtil.error(ClassNameUtils.getSimpleName(this), data.postType.toString())
            }
        }
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(PostItemClickBehavior())
    }
}
