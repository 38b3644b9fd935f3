/*
 * Binds a feed card that can show a ranking section and a row of sub-category tags, and reports
 * when the ranking is seen. onBindData fills the ranking title, update time and item list, lets
 * dealRankingVisibility pick the banner or the full list, then builds the tag view. The attach,
 * detach and list show, hide and destroy callbacks keep the bound data's isListShown flag current,
 * and onListShow folds the card back to its banner form. The isRankingShown flag stays on the data
 * object between binds, so the full list is shown only once per data object. Tag changes and tag
 * exposures are reported through the tag listener callbacks.
 */
package com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.waterfall.ExpandableTagListView
import com.tencent.dorlevel.navigation.waterfall.epoch.event.ChannelExpandableTagEvent
import com.tencent.dorlevel.navigation.waterfall.epoch.item.behavior.ChannelRankingReportBehavior
import com.tencent.nijigen.navigation.waterfall.epoch.item.behavior.TagListBehavior
import com.tencent.dorlevel.navigation.waterfall.epoch.view.ChannelRankingView
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.BaseAdapter2
import com.tencent.nijigen.view.toNonNullString
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.view.data.ChannelRankingData

class ChannelRankingViewHolder(itemView: View) : BaseFeedViewHolder<ChannelRankingData>(itemView),
        ExpandableTagListView.TagListener {

    /**
     * Read on every access, so it always follows the currently bound data; a missing model or page
     * id is passed through toNonNullString to give a non-null value.
     */
    private val pageId: String
        get() = data?.channelModel?.pageId.toNonNullString()

    private val channelName: String
        get() = data?.channelModel?.channelName.toNonNullString()

    /**
     * The tag-list and ranking-report behaviors are added after the superclass's own entries, so
     * they get list lifecycle events along with it; a null list registers nothing.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(TagListBehavior())
        behaviors?.add(ChannelRankingReportBehavior())
    }

    override fun onBindData(channelData: ChannelRankingData?) {
        // A null bind returns early and leaves the views as the previous bind left them.
        if (channelData == null) {
            return
        }
        (itemView as? ChannelRankingView)?.rankingData = channelData
        val recommendForYou = findView<View>(R.id.recommend_for_you)
        val rankingBanner = findView<View>(R.id.ranking_banner)
        val rankingContent = findView<View>(R.id.ranking_content)
        // In this branch the banner and content visibility are set only through
        // dealRankingVisibility when isListVisible is true, so an invisible list keeps whatever
        // visibility those two views already had.
        if (channelData.isShowRanking) {
            recommendForYou.setVisibility(true)
            val contentTitle = findView<TextView>(R.id.ranking_content_title)
            contentTitle.text = channelData.title
            val updateTime = findView<TextView>(R.id.text_update_time)
            // The update time is inserted into the show_time_format string resource with
            // String.format.
            updateTime.text = String.format(context.getString(R.string.show_time_format), channelData.updateTime)
            val rankingItems = channelData.rankingItems
            if (rankingItems != null) {
                val recyclerView = findView<RecyclerView>(R.id.ranking_items)
                val adapter = recyclerView.adapter
                // Only a BaseAdapter2 gets the items; a missing or different adapter leaves the
                // list as it was.
                if (adapter is BaseAdapter2<*>) {
                    adapter.setItems(rankingItems)
                }
            }
            val bannerTitle = findView<TextView>(R.id.ranking_banner_title)
            bannerTitle.text = channelData.title
            if (channelData.isListVisible) {
                // dealRankingVisibility returns a non-empty scene on both of its branches, so in
                // practice the report runs every time the list is visible here.
                val pageScene = dealRankingVisibility()
                if (pageScene.isNotEmpty()) {
                    ReportManager2.report(pageId = pageId, extInfo = "", otherParam = pageScene, contentLabel = channelName)
                }
            } else {
                LogUtil.i(TAG, "[onBindData] channel:$channelName list is not visible view:${itemView.hashCode()}")
            }
        } else {
            // With ranking turned off, all three ranking sections are hidden, but the tag view and
            // click bindings below are still set up.
            recommendForYou.setVisibility(false)
            rankingBanner.setVisibility(false)
            rankingContent.setVisibility(false)

        }
        initExpandableTagListView()

        bindViewClick(R.id.text_update_time)
        bindViewClick(R.id.btn_show_more)
        bindViewClick(R.id.btn_expanse)
    }

    override fun onAttachedToWindow(viewHolder: RecyclerView.ViewHolder?) {
        super.onAttachedToWindow(viewHolder)
        LogUtil.d(TAG, "[onAttachedToWindow] channel:${data.channelModel?.channelName} view:${itemView.hashCode()}")
        // data is read without a null check here and in the other lifecycle callbacks, so they
        // rely on a bind having happened first.
        data.isListShown = true
    }

    override fun onListShow(list: RecyclerView?, channel: String?) {
        super.onListShow(list, channel)
        data.isListShown = true
        // Returning to the list always collapses to the banner and reports with an empty scene,
        // unlike a bind, which passes the scene from dealRankingVisibility.
        if (data.isShowRanking) {
            val recommendForYou = findView<View>(R.id.recommend_for_you)
            val rankingBanner = findView<View>(R.id.ranking_banner)
            val rankingContent = findView<View>(R.id.ranking_content)
            recommendForYou.setVisibility(true)
            rankingBanner.setVisibility(true)
            rankingContent.setVisibility(false)
            LogUtil.i(TAG, "channel:${data.channelModel?.channelName} onListShow, hide ranking list view:${itemView.hashCode()}")
            ReportManager2.report(pageId = pageId, extInfo = "", otherParam = "", contentLabel = channelName)
        }
        LogUtil.d(TAG, "[onListShow] channel:${data.channelModel?.channelName} view:${itemView.hashCode()}")
    }

    override fun onListHide(list: RecyclerView?, channel: String?) {
        super.onListHide(list, channel)
        data.isListShown = false
        LogUtil.d(TAG, "[onListHide] channel:${data.channelModel?.channelName} view:${itemView.hashCode()}")
    }

    override fun onDetachedFromWindow(viewHolder: RecyclerView.ViewHolder?) {
        super.onDetachedFromWindow(viewHolder)
        data.isListShown = false
        LogUtil.d(TAG, "[onDetachedFromWindow] channel:${data.channelModel?.channelName} view:${itemView.hashCode()}")
    }

    override fun onListDestroy(list: RecyclerView?, channel: String?) {
        super.onListDestroy(list, channel)
        // Besides clearing the flag, destroy resets the tag view's selection to index 0, so a
        // recreated list starts from the first tag.
        data.isListShown = false
        LogUtil.d(TAG, "[onListDestroy] channel:${data.channelModel?.channelName} view:${itemView.hashCode()}")
        (findView<ExpandableTagListView>(R.id.tag_container_inner)).setSelected(0)
    }

    /**
     * Shows either the ranking banner or the ranking list and returns the report scene for it.
     */
    private fun dealRankingVisibility(): String {
        val recommendForYou = findView<View>(R.id.recommend_for_you)
        val rankingBanner = findView<View>(R.id.ranking_banner)
        val rankingContent = findView<View>(R.id.ranking_content)
        val pageScene: String
        recommendForYou.setVisibility(true)
        // The first call for a given data object shows the full list, reports scene "30482" and
        // sets isRankingShown; every later call, such as a rebind after scrolling away and back,
        // shows the banner and reports "30483".
        if (data.isRankingShown) {
            rankingBanner.setVisibility(true)
            rankingContent.setVisibility(false)
            pageScene = "30483"
            LogUtil.i(TAG, "channel:${data.channelModel?.channelName} dealRankingVisibility, hide ranking list view:${itemView.hashCode()}")
        } else {
            data.isRankingShown = true
            rankingBanner.setVisibility(false)
            rankingContent.setVisibility(true)
            pageScene = "30482"
            LogUtil.i(TAG, "channel:${data.channelModel?.channelName} dealRankingVisibility, show ranking list view:${itemView.hashCode()}")
        }
        return pageScene
    }

    private fun initExpandableTagListView() {
        val tagsView = findView<ExpandableTagListView>(R.id.tag_container_inner)
        // A null model or null channel data gives null items, which the empty check below treats
        // like an empty list.
        val firstTabItems = (data.channelModel?.channelData as ChannelData?)?.subCategories
        // Sub-categories with blank names are dropped; if none remain, the listener is detached
        // and the view hidden, so no tag callbacks arrive.
        val validItems = firstTabItems?.filter { it.name.isNotBlank() }
        if (validItems.isNullOrEmpty()) {
            tagsView.setTagListener(null)
            tagsView.setVisibility(false)
        } else {
            tagsView.setTagListener(this)
            val tags = validItems.map { item -> getTag(item) }
            tagsView.setTagList(tags, R.drawable.waterfall_bg_tag)
            tagsView.setVisibility(true)
        }
        // The saved selection is applied even when the tag view was just hidden; it is rebuilt
        // with getTag, so it matches a listed tag only as far as Tag's equality allows.
        data.selectedItem?.let {
            tagsView.setSelected(getTag(it))
        }
    }

    /**
     * Each tag pairs its display name with the source item, so callbacks can get back to the
     * ChannelItemData.
     */
    private fun getTag(data: ChannelItemData): ExpandableTagListView.Tag {
        return ExpandableTagListView.Tag(data.name, data)
    }

    override fun onTagChanged(oldTag: ExpandableTagListView.Tag?, newTag: ExpandableTagListView.Tag) {
        // Only the new tag is reported; the first argument is 0 here and 1 in onTagShown, which
        // separates the two kinds of event.
        ChannelExpandableTagEvent.TagReporter.report(0,
                newTag,
                channelName)
    }

    override fun onTagShown(tag: ExpandableTagListView.Tag) {
        ChannelExpandableTagEvent.TagReporter.report(1,
                tag,
                channelName)
    }

    /**
     * This holder supplies no page-view exposure parameter.
     */
    override fun getExposureParam(): PvExposureParam? {
        return null
    }

    companion object {
        private const val TAG = "ChannelRankingViewHolder"
    }

}
