/*
 * Binds one manga search result onto a recycled row view and builds its exposure record for
 * reporting. onBindData runs only for non-null data. It calls the private bind helpers in turn,
 * and each one looks up its own child view by id and sets an image, text or visibility from the
 * data. Report and click behaviours are added through the lifecycle hook, and the read button
 * sends its clicks to the holder's onButtonClick.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.SearchMangaClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchMangaReportBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.builder.ComicType
import com.tencent.dorlevel.view.builder.MangaItemBuilder
import com.tencent.dorlevel.view.data.MangaData
import com.tencent.dorlevel.view.reportValueOf

class SearchMangaViewHolder(itemView: View) : BaseFeedViewHolder<MangaData>(itemView) {

    /**
     * The report and click behaviours are appended after whatever the superclass registered, and a
     * null list is left unchanged.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchMangaReportBehavior())
        behaviors?.add(SearchMangaClickBehavior())
    }

    override fun onBindData(data: MangaData?) {
        // Null data leaves every child view as it was after the previous bind.
        data?.let {
            bindCover(data)
            bindType(data)
            bindHotValue(data)
            bindName(data)
            bindSubhead(data)
            bindSeparation(data)
            bindReadBtn(data)
            bindDiscount(data)
            bindSource(data)
        }
    }


    private fun bindCover(data: MangaData) {
        val cover = itemView.findViewById<DraweeView<GenericDraweeHierarchy>>(R.id.comic_cover)
        ImageLoader.loadImage(cover, ImageUrlUtils.getCoverUrl(data.coverUrl), Dimen.dip80, Dimen.dip104)
    }

    private fun bindType(data: MangaData) {
        val type = itemView.findViewById<ImageView>(R.id.comic_cover_type)
        // The icon is made visible on every bind, and any type other than VIDEO or NOVEL falls
        // back to the comic icon.
        type.visibility = View.VISIBLE
        when (data.type) {
            ComicType.VIDEO -> type.setImageResource(R.drawable.comic_type_video_icon)
            ComicType.NOVEL -> type.setImageResource(R.drawable.comic_type_novel_icon)
            else -> type.setImageResource(R.drawable.comic_type_comic_icon)
        }
    }

    private fun bindHotValue(data: MangaData) {
        // The icon variant depends only on whether the item is a video, and it is drawn to the
        // left of the count text.
        val hotValueIcon = MangaItemBuilder.getHotValueIcon(context, data.type == ComicType.VIDEO)
        val hotValue = itemView.findViewById<TextView>(R.id.comic_cover_count)
        hotValue.visibility = View.VISIBLE
        hotValue.setCompoundDrawablesWithIntrinsicBounds(hotValueIcon, null, null, null)
        hotValue.text = ConvertUtil.number2String(data.playNumber)
    }

    private fun bindName(data: MangaData) {
        val name = itemView.findViewById<TextView>(R.id.name)
        name.text = StringUtil.setHighLightText(data.name,data.keyword)
    }

    private fun bindSubhead(data: MangaData) {
        itemView.findViewById<TextView>(R.id.author).text = data.author

        val tag = itemView.findViewById<TextView>(R.id.tag)
        val sb = StringBuilder()
        // A slash goes only between tags, so [A, B, C] gives "A/B/C" and a single tag gives "A".
        var index = 0
        data.tags.forEach {
            sb.append(it)
            if (index < data.tags.size - 1) {
                sb.append("/")
            }
            index++
        }
        tag.text = sb.toString()
        // An empty tag list yields an empty string, which hides the tag view.
        tag.setVisibility(sb.isNotEmpty())
    }

    private fun bindSeparation(data: MangaData) {
        val separation = itemView.findViewById<View>(R.id.separation)
        val lastSeparation = itemView.findViewById<View>(R.id.manga_item_last_separation)

        // The row config picks which divider shows, and a missing key defaults to 1. For example,
        // 2 hides the inner separation and shows the last-item one, while any other value such as
        // 0 hides both.
        when (data.config.optInt("showSeparationType", 1)) {
            1 -> {
                separation.visibility = View.VISIBLE
                lastSeparation.visibility = View.GONE
            }
            2 -> {
                separation.visibility = View.GONE
                lastSeparation.visibility = View.VISIBLE
            }
            else -> {
                separation.visibility = View.GONE
                lastSeparation.visibility = View.GONE
            }
        }
    }

    private fun bindDiscount(data: MangaData) {
        val mangaMoicai = itemView.findViewById<TextView>(R.id.manga_discount)

        // The view is visible only when discount info exists and its text is non-empty, and null
        // discount info hides the view without changing its text.
        mangaMoicai.visibility = data.discountInfo?.let {
            mangaMoicai.text = it.text
            if (it.text.isNotEmpty()) View.VISIBLE else View.GONE
        } ?: View.GONE
    }

    private fun bindReadBtn(data: MangaData) {
        (itemView.findViewById<SUBaseButton>(R.id.read)).let {
            // The label is the play-video string for videos and the read-now string otherwise.
            it.setText(if (data.isVideo) it.context.getString(R.string.search_play_video) else it.context.getString(R.string.search_watch_manga_immediately))
            // Plain clicks go to onButtonClick with this holder, and selected or unselected clicks
            // keep the default behaviour.
            it.setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
                override fun onBaseButtonClick(v: View) {
                    onButtonClick(v, this@SearchMangaViewHolder)
                }

                override fun onSelectedClick(v: View) {
                    super.onSelectedClick(v)
                }

                override fun onUnSelectedClick(v: View) {
                    super.onUnSelectedClick(v)
                }
            })
        }
    }

    private fun bindSource(data: MangaData) {
        val sourceInfo = itemView.findViewById<TextView>(R.id.source_info)
        // Visibility follows hasSource, and the text is replaced only when outer_name is
        // non-empty.
        sourceInfo.setVisibility(data.hasSource)
        if (data.hasSource) {
            if (!data.sourceInfo?.outer_name.isNullOrEmpty()) {
                sourceInfo.text = data.sourceInfo?.outer_name
            }
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        // This reads the holder's data property rather than a bind argument. The source id is
        // empty when sourceInfo is null, and the flag is "1" only for marked items.
        val pageId = reportValueOf(listContext?.getPageId())
        val keyword = data.keyword
        val sourceId = data.sourceInfo?.let { reportValueOf(it.outer_id) } ?: ""
        val objType = data.reportObjType
        val flag = if (data.isMarked) "1" else ""
        val retId = data.reportRetId
        val position = data.reportPosition
        // operId is the same fixed value for every manga result exposure.
        return PvExposureParam(
            operId = "30003",
            objType = objType,
            retId = retId,
            keyword = keyword,
            sourceId = sourceId,
            position = position,
            flag = flag,
            pageId = pageId
        )
    }
}
