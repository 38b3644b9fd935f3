/*
 * Fills the search empty-state card with up to three recommended manga, each shown in its own
 * fixed slot with a cover, type badge, name and colored info line. onBindData takes the group row,
 * sends it to bindSlots and registers the refresh control. bindSlots walks the items by position
 * and uses each index to pick the matching slot layout. Clicks and reporting are handled by the
 * two behaviors added in onRegisterLifecycleBehavior, not in this class.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.SearchEmptyMangaClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchEmptyMangaReportBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.view.data.GroupMangaData
import com.tencent.dorlevel.view.data.GroupMangaItemData

/**
 * e.g.
 * 没有好的作品
 * 精选作品
 * 换一批
 */
class SearchEmptyMangaViewHolder(itemView: View) : BaseFeedViewHolder<GroupMangaData>(itemView) {

    /**
     * Slot containers by position: item 0 goes to recommend_manga_item0, and so on. Data with more
     * than three items would index past this array.
     */
    private val mRecommendMangaLayoutId = arrayOf(R.id.recommend_manga_item0, R.id.recommend_manga_item1, R.id.recommend_manga_item2)

    /**
     * The report behavior is added before the click behavior, after whatever the base class
     * registers.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchEmptyMangaReportBehavior())
        behaviors?.add(SearchEmptyMangaClickBehavior())
    }

    /**
     * Returns no page-view exposure parameter for this row.
     */
    override fun getExposureParam(): PvExposureParam? = null

    /**
     * Null data binds nothing, so the views keep whatever they showed before.
     */
    override fun onBindData(data: GroupMangaData?) {
        data?.also {
            bindSlots(it)
            bindViewClick(R.id.recommend_refresh)
        }
    }

    // (BaseFeedViewHolder's bindData(data) hands the row to onBindData, which calls this)
    fun bindSlots(data: GroupMangaData) {
        // The index counts every item, including ones that are skipped. For example, if item 1 is
        // not GroupMangaItemData, slot 1 is left as it was and item 2 still fills slot 2.
        data.items.withIndex().forEach { (index, item) ->
            if (item is GroupMangaItemData) {
                // The cover view must be a SimpleDraweeView, because the cast needs its hierarchy
                // to set the placeholder and failure images.
                findView<View>(mRecommendMangaLayoutId[index]).findViewById<View>(R.id.cover).let { imageView ->
                    (imageView as SimpleDraweeView).hierarchy.apply {
                        setPlaceholderImage(R.drawable.ic_module_item_long_placeholder)
                        setFailureImage(R.drawable.ic_module_item_long_fail)
                    }
                    // Loads the image at 108×144 dp (a 3:4 shape) converted to pixels for this
                    // context.
                    ImageLoader.load(
                            view = imageView,
                            uri = ImageUrlUtils.toUri(item.coverUrl),
                            width = ConvertUtil.dp2px(108f, context),
                            height = ConvertUtil.dp2px(144f, context)
                    )
                }
                // Always shows the switcher's second child, index 1, in the bottom bar.
                findView<View>(mRecommendMangaLayoutId[index]).findViewById<View>(R.id.bottom_bar).let {
                    (it as ViewSwitcher).displayedChild = 1
                }
                BaseItemBuilder.setMangaTypeDrawable(context, item.type, findView<View>(mRecommendMangaLayoutId[index]).findViewById(R.id.type))
                findView<View>(mRecommendMangaLayoutId[index]).findViewById<TextView>(R.id.name).text = item.name
                findView<View>(mRecommendMangaLayoutId[index]).findViewById<TextView>(R.id.info).apply {
                    text = item.info
                    setTextColor(item.getMangaInfoColor())
                }
                // Each filled slot is registered by its container id so the click behavior can
                // tell which item was tapped.
                bindViewClick(mRecommendMangaLayoutId[index])
            }
        }
    }
}
