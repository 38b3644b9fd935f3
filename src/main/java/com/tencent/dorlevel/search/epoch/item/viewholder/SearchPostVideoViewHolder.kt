/*
 * Shows a search-result post with a video that does not play automatically. A single bind helper,
 * wrapping a title-and-text helper, fills the item, and the video view is then wired for clicks.
 * Only the report and click behaviors are registered, with no play behavior.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostTextWithTitleBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.SearchPostVideoBindHelper
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostVideoClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostVideoReportBehavior
import com.tencent.dorlevel.view.data.PostData

class SearchPostVideoViewHolder(itemView: View) : SearchPostViewHolder(itemView) {

    private val bindHelper: SearchPostVideoBindHelper =
            SearchPostVideoBindHelper(PostTextWithTitleBindHelper())

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        // Base-class behaviors are registered first, then report and click.
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchPostVideoReportBehavior())
        behaviors?.add(SearchPostVideoClickBehavior())
    }

    override fun bindContainer(data: PostData) {
        bindHelper.bindView(data, this)
        // The click on the video view is bound after the content, through the base class's
        // bindViewClick.
        bindViewClick(R.id.post_video_view)
    }
}
