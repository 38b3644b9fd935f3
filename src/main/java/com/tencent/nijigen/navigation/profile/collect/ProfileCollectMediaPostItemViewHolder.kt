/*
 * Renders a collected media post in the profile collect list. A RankingMediaItemBuilder draws into
 * a LaputaViewHolder that shares this item view.
 */
package com.tencent.nijigen.navigation.profile.collect

import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.builder.RankingMediaItemBuilder
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ProfileCollectMediaPostItemViewHolder(itemView: View) : ProfileCollectPostItemViewHolder(itemView) {

    private val oldItemBuilder = RankingMediaItemBuilder()
    private val oldViewHolder = LaputaViewHolder(itemView)

    override fun onBindData(data: PostData?) {
        data ?: return
        oldItemBuilder.boundDataToItem(context, oldViewHolder, data, null, null, -1, "tab_profile_collect_post", "", ItemStyle.TRADITIONAL)
        // Click handling is attached to ranking_item_view only after the builder has filled the
        // row. A null data argument returns before this point, so no click is bound.
        bindClick(findView(R.id.ranking_item_view), true)
    }
}
