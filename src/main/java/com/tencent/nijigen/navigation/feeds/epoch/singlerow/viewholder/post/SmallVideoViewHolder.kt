/*
 * Lays out a feed row of two equally sized small-video cells, left and right, filled from the
 * first two entries of the row's list. The cell size is worked out once per bind from the screen
 * width and handed to both cells. Each cell fills in the same way: it is resized, its cover is
 * loaded with rounded corners (or an error drawable when there is no URL), and it shows a title
 * with a subtitle fallback, the author nick and a view count. Both cells route clicks through the
 * base holder, and a FeedLifecycleBehavior is registered for list lifecycle events.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.FeedLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.SmallVideoData

class SmallVideoViewHolder(itemView: View) : BaseFeedViewHolder<SmallVideoData>(itemView) {

    override fun onBindData(data: SmallVideoData?) {
        data?.apply {
            // The width left after subtracting Dimen.dip44 is split between two cells, and integer
            // division drops an odd pixel, so 1001 available pixels give 500 per cell.
            val itemWidth = (context.resources.displayMetrics.widthPixels - Dimen.dip44) / 2
            // cover aspect ratio (width / height)
            val itemHeight = (itemWidth / 0.73f).toInt()
            // The height comes from the 0.73 ratio and is truncated: a 500 px width gives 500 /
            // 0.73 = 684.93, so 684.
            bindLeft(this, itemWidth, itemHeight)
            bindRight(this, itemWidth, itemHeight)

            bindViewClick(R.id.small_video_right)
            bindViewClick(R.id.small_video_left)
        }
    }

    /**
     * Fills the right cell from the second list entry. If the list is null, has fewer than two
     * entries or the entry is not a PostData, the right cell's views are left untouched.
     */
    private fun bindRight(data: SmallVideoData, width: Int, height: Int) {
        (data.list?.getOrNull(1) as? PostData)?.apply {
            // Only the first video's cover is used, and an empty videos list yields null, which
            // bindCover turns into the error drawable.
            val coverUrl = videos.firstOrNull()?.coverUrl

            findView<View>(R.id.small_video_right).adjustItemSize(width, height)
            (findView(R.id.small_video_preview_right) as SimpleDraweeView).bindCover(coverUrl, width, height)

            (findView(R.id.small_video_title_right) as TextView).text = title.takeIf { !it.isNullOrEmpty() } ?: subtitle

            (findView(R.id.small_video_author_right) as TextView).text = author.nick ?: ""

            (findView(R.id.small_video_count_right) as TextView).run {
                // Only a positive count is shown; zero or a negative count hides the view with
                // GONE, so it takes no space.
                if (viewCount > 0) {
                    visibility = View.VISIBLE
                    text = ConvertUtil.number2String(viewCount)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same steps as bindRight, using the first entry and the left-side view ids.
     */
    private fun bindLeft(data: SmallVideoData, width: Int, height: Int) {
        (data.list?.getOrNull(0) as? PostData)?.apply {
            val coverUrl = videos.firstOrNull()?.coverUrl

            findView<View>(R.id.small_video_left).adjustItemSize(width, height)
            (findView(R.id.small_video_preview_left) as SimpleDraweeView).bindCover(coverUrl, width, height)

            (findView(R.id.small_video_title_left) as TextView).text = title.takeIf { !it.isNullOrEmpty() } ?: subtitle

            (findView(R.id.small_video_author_left) as TextView).text = author.nick ?: ""

            (findView(R.id.small_video_count_left) as TextView).run {
                if (viewCount > 0) {
                    visibility = View.VISIBLE
                    text = ConvertUtil.number2String(viewCount)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * This row supplies no exposure parameters.
     */
    override fun getExposureParam(): PvExposureParam? = null

    /**
     * Existing layout params keep their other fields and only get the new size. New RelativeLayout
     * params are created only when the view has none.
     */
    private fun View.adjustItemSize(width: Int, height: Int) {
        if (layoutParams != null) {
            layoutParams.width = width
            layoutParams.height = height
        } else {
            layoutParams = RelativeLayout.LayoutParams(width, height)
        }
    }

    private fun SimpleDraweeView.bindCover(coverUrl: String?, width: Int, height: Int) {
        // A null or empty URL shows the local error image instead of starting a load.
        if (coverUrl.isNullOrEmpty()) {
            setActualImageResource(R.drawable.native_img_error_m)
        } else {
            val config = FeedImageBinder.FeedImgParams(coverUrl, width, height)
            FeedImageBinder.loadImage(this, config)
        }

        // Rounding is set after either branch, so the error image also gets the dip4 corners.
        hierarchy.roundingParams = RoundingParams.fromCornersRadius(Dimen.dip4.toFloat())
    }

    /**
     * The base behaviors are registered first and the feed behavior is appended after them.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(FeedLifecycleBehavior())
    }
}
