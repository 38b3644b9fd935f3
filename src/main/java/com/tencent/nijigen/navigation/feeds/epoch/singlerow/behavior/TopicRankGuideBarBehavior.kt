/*
 * Inserts a post's topic rank card list into the feed right after that post, once per card. A list
 * show triggers it with showFrom 1, which also needs the holder's detail-click flag. Other
 * showFrom values check only TopicRankHelper. Insertion needs a HeaderFooterWrapperAdapter, and
 * the show time is recorded only after an insert.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.adapter.wrapper.HeaderFooterWrapperAdapter
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendPostViewHolder
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.TopicRankHelper

class TopicRankGuideBarBehavior(val viewHolder: RecommendPostViewHolder) : BaseFeedBehavior<PostData>()  {
    override fun onListShow(list: RecyclerView?, channel: String?) {
        super.onListShow(list, channel)
        showTopicRankGuideBar(viewHolder, 1)
    }

    companion object {
        fun showTopicRankGuideBar(holder: BaseFeedViewHolder<out PostData>, showFrom: Int) {
            // Holders of any other type, and posts without a card, return silently.
            val viewHolder = holder as? RecommendPostViewHolder ?: return
            val postData = viewHolder.data
            val card = postData.topicRankCard ?: return
            // showFrom 1 additionally requires the holder's pending flag, which is cleared once used
            val canShow = when (showFrom) {
                1 -> TopicRankHelper.canShowTopicRankCardList() && viewHolder.clickedToDetail
                else -> TopicRankHelper.canShowTopicRankCardList()
            }
            // The isShown check stops a second insertion of the same card.
            if (!canShow || card.isShown) {
                return
            }

            // The flag is cleared only after every check has passed. A failed check leaves it set
            // for a later list show.
            if (showFrom == 1) {
                viewHolder.clickedToDetail = false
            }

            // The card is marked shown before the adapter type is checked. A holder without the
            // wrapper adapter still counts it as shown.
            card.isShown = true
            val dataAdapter = viewHolder.adapter
            if (dataAdapter is HeaderFooterWrapperAdapter) {
                // The card goes one slot after the post. For example, a post at data position 4
                // puts its card at 5.
                dataAdapter.replaceAdapterData(viewHolder.dataPosition + 1, postData.topicRankCard!!, true)
                TopicRankHelper.recordTopicRankCardListShowTime()
            }
        }
    }
}
