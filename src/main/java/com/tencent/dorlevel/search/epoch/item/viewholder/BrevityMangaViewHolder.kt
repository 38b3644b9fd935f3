/*
 * Binds one comic search result into a row cell: a cover, a type badge, a popularity count, a
 * highlighted name and a one-line description. onBindData fans out to one private binder per view,
 * each looking up its own child view by id on every bind. The cover size is computed lazily once
 * per holder and reused for every image load. Click and report handling is registered as list
 * lifecycle behaviors rather than listeners set here, and exposure reporting reads the bound data
 * through getExposureParam.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.BrevityMangaClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.BrevityMangaReportBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.builder.MangaItemBuilder
import com.tencent.dorlevel.view.data.BrevityComicData

class BrevityMangaViewHolder(itemView: View) : BaseFeedViewHolder<BrevityComicData>(itemView) {

    // Three covers per row: screen width minus both side margins and both gaps.
    private val coverWidth: Int by lazy {
        // Lazy, so the screen and resource lookups run on the first cover load only; for example a
        // 1080 px screen, 16 px margins and 15 px gaps give (1080 - 32 - 30) / 3 = 339 after
        // integer division.
        val screenWidth = ViewUtil.instance.getScreenWidth();
        (
                screenWidth -
                        2 * BaseApplicationLike.getBaseApplication().application.resources.getDimensionPixelSize(R.dimen.base_feeds_side_margin) -
                        2 * ConvertUtil.dp2px(7.5f)
                ) / 3;
    }

    /**
     * Keeps a fixed 112:149 aspect ratio with integer math, so a 339 px width yields 339 * 149 /
     * 112 = 450 px.
     */
    private val coverHeight: Int by lazy {
        coverWidth * 149 / 112
    }

    /**
     * Super runs first, so the base behaviors come before these two; a null list is skipped
     * without error.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(BrevityMangaClickBehavior())
        behaviors?.add(BrevityMangaReportBehavior())
    }

    /**
     * A null item leaves every child view showing whatever it held from its previous binding.
     */
    override fun onBindData(data: BrevityComicData?) {
        data?.run {
            bindCover(data);
            bindType(data);
            // Passes the context along because the hot-value icon is built from resources.
            bindHotValue(data, context);
            bindName(data);
            bindDescribe(data);
        }
    }

    /**
     * Passing the precomputed size lets the loader decode the image at the on-screen size.
     */
    private fun bindCover(data: BrevityComicData) {
        val coverView = itemView.findViewById<SimpleDraweeView>(R.id.comic_cover);
        com.tencent.dorlevel.utils.ImageLoader.load(coverView, ImageUrlUtils.getImageUrl(data.coverUrl), coverWidth, coverHeight);
    }

    private fun bindType(data: BrevityComicData) {
        val typeView = itemView.findViewById<ImageView>(R.id.comic_cover_type);
        typeView.visibility = View.VISIBLE;
        // Any comicType outside 1 to 3 leaves the badge visible with the drawable it had from an
        // earlier binding.
        when (data.comicType) {
            1 -> {
                typeView.setImageResource(R.drawable.comic_type_comic_icon);
            }
            2 -> {
                typeView.setImageResource(R.drawable.comic_type_video_icon);
            }
            3 -> {
                typeView.setImageResource(R.drawable.comic_type_novel_icon);
            }
        }
    }

    private fun bindHotValue(data: BrevityComicData, context: Context) {
        // The flag is true for the same comicType 2 that bindType shows with the video badge.
        val hotIcon = MangaItemBuilder.getHotValueIcon(context, data.comicType == 2);
        val hotCount = itemView.findViewById<TextView>(R.id.comic_cover_count);
        hotCount.visibility = View.VISIBLE;
        hotCount.setCompoundDrawablesWithIntrinsicBounds(hotIcon, null, null, null);
        hotCount.text = ConvertUtil.number2String(data.hotValue);
    }

    private fun bindName(data: BrevityComicData) {
        val nameView = itemView.findViewById<TextView>(R.id.comic_item_name);
        nameView.text = StringUtil.setHighLightText(data.id, data.name);
    }

    private fun bindDescribe(data: BrevityComicData) {
        val tagView = itemView.findViewById<TextView>(R.id.comic_item_desc);
        val sb = StringBuilder();
        val tagsSize = data.tags.size;
        // Joins tags with a slash only between entries, so ["a", "b", "c"] becomes "a/b/c" and an
        // empty list gives "".
        for ((index, tag) in data.tags.withIndex()) {
            sb.append(tag);
            if (index < tagsSize - 1) {
                sb.append("/");
            }
        }
        val text = sb.toString();
        // Tags that are all whitespace count as empty and fall through to the source-name branch.
        if (!text.isBlank()) {
            tagView.visibility = View.VISIBLE;
            tagView.text = text;
        } else if (data.isOutSource() && !(data.comicSource?.outer_name.isNullOrEmpty())) {
            tagView.visibility = View.VISIBLE;
            tagView.text = data.comicSource?.outer_name;
        } else {
            tagView.visibility = View.GONE;
        }
    }

    /**
     * The nullable outer_id and page id go through FeedDataConverter.convert before being reported.
     */
    override fun getExposureParam(): PvExposureParam? {
        // Reads the holder's bound data property rather than a parameter, so it reflects the most
        // recent onBindData.
        return PvExposureParam(operId = "30003", objType = data.reportObjType, retId = data.reportRetId,
                keyword = data.name,
                sourceId = FeedDataConverter.convert(data.comicSource?.outer_id),
                position = data.reportPosition,
                pageId = FeedDataConverter.convert(listContext?.getPageId()))
    }

}
