/*
 * Binds one manga, novel or animation entry in the browse-history list. onBindData works out once
 * whether the work is on sale, then passes that flag to the title, read-count and sell-state
 * bindings. It also loads the cover and sets the source, the type label and the date header.
 * Report and click behaviors are added to the list's lifecycle behaviors, and the continue-reading
 * button gets a click binding.
 */
package com.tencent.dorlevel.navigation.mine.history.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseLabel
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.mine.history.behavior.MangaHistoryClickBehavior
import com.tencent.dorlevel.navigation.mine.history.behavior.MangaHistoryReportBehavior
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.formatTime
import com.tencent.dorlevel.utils.view.setVisibility

class MangaHistoryViewHolder(itemView: View) : BaseFeedViewHolder<MangaHistoryData>(itemView) {


    /**
     * @param behaviors 需要储存各Item内的Behavior
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        //加入上报Behavior
        behaviors?.add(MangaHistoryReportBehavior())
        //加入点击Behavior
        behaviors?.add(MangaHistoryClickBehavior())
    }


    override fun onBindData(data: MangaHistoryData?) {
        if (data == null) return
        // For example, mediaType 3 with subType 2 or 3 gives true. mediaType 3 with subType 1
        // gives false, and any other mediaType gives false.
        val isSelling = data.mediaType == 3L && (data.subType == 2L || data.subType == 3L)//是正在出售的作品
        // The cover is requested at 80 by 105 dp, converted to pixels for the current context.
        ImageLoader.loadImage(itemView.findViewById<DraweeView<*>>(R.id.su_manga_history_cover),
                ImageUrlUtils.toUri(data.coverUrl), ConvertUtil.dp2px(coverWidth, context), ConvertUtil.dp2px(coverHeight, context))
        bindManga(isSelling)
        bindSource()
        bindMangaType(data.type.toInt())
        bindDynamicTime()
        bindSellState(isSelling)
        bindViewClick(R.id.su_manga_history_continue_read)
    }

    /**
     * A new, empty parameter object is returned on every call, unlike the post rows, which return
     * null.
     */
    override fun getExposureParam(): PvExposureParam? {
        return PvExposureParam()
    }

    private fun bindManga(isSelling: Boolean) {
        // Example: a finished work with episodeCount 12 and isEpisodeUnit true reads 已完结，共12集. An
        // ongoing one with isEpisodeUnit false reads 更新至12话.
        val state = if (data.isUpdateFinish()) "已完结，共" else "更新至"
        itemView.findViewById<TextView>(R.id.su_manga_history_name).text = data.name
        itemView.findViewById<TextView>(R.id.su_manga_history_update).text =
                if (data.isEpisodeUnit) "$state${data.episodeCount}集" else "$state${data.episodeCount}话"
        itemView.findViewById<TextView>(R.id.su_manga_history_reading_history)
                .apply {
                    text = data.readCount.toString()
                    // The flag is false only when the entry both has a source and is on sale, so
                    // the read count is hidden exactly in that case.
                    setVisibility(!data.hasSource || !isSelling)
                }
    }

    private fun bindSource() {
        itemView.findViewById<TextView>(R.id.su_manga_history_source)
                .apply {
                    setVisibility(data.hasSource)
                    // Text is written only when a source exists. Otherwise the view is hidden and
                    // its old text is left in place.
                    if (data.hasSource) {
                        text = data.source.toString()
                    }
                }
    }

    private fun bindDynamicTime() {
        itemView.findViewById<TextView>(R.id.su_profile_dynamic_item).apply {
            if (data.showDate) {
                visibility = View.VISIBLE
                // The stored timeStamp is multiplied by 1000, turning seconds into milliseconds
                // before formatting.
                text = TimeUtils.formatTime(data.timeStamp * 1000)
            } else {
                visibility = View.GONE
            }
        }

    }

    private fun bindMangaType(type: Int) {
        itemView.findViewById<SUBaseLabel>(R.id.su_manga_history_type).apply {
            // 8 maps to label style 0 with the light-novel text, and 100 maps to style 4 with the
            // animation text. Any other value, including unknown ones, falls back to style 3 with
            // the comic text.
            when (type) {
                8 -> {
                    style = 0
                    text = "轻小说"
                }
                100 -> {
                    style = 4
                    text = "动画"
                }
                else -> {
                    style = 3
                    text = "漫画"
                }
            }
        }
    }

    /**
     * Exactly one of the two views is visible after each bind. On sale shows the continue-reading
     * container, and otherwise the sold-out icon shows.
     */
    private fun bindSellState(isSelling: Boolean) {
        val ivSoldOut = itemView.findViewById<ImageView>(R.id.su_manga_history_sold_out)
        val rltContinueRead = itemView.findViewById<RelativeLayout>(R.id.su_manga_history_selling_container)
        if (isSelling) {
            ivSoldOut.visibility = View.GONE
            rltContinueRead.visibility = View.VISIBLE
        } else {
            ivSoldOut.visibility = View.VISIBLE
            rltContinueRead.visibility = View.GONE
        }
    }

    /**
     * Cover size in dp, converted to pixels in onBindData.
     */
    companion object {
        private const val coverHeight = 105f
        private const val coverWidth = 80f
    }
}
