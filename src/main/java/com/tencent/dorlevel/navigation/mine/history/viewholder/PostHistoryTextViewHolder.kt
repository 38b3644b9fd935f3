/*
 * Shows the text of a post in the history list: the content has redundant empty lines removed,
 * then goes with its source and creation time through FeedImageBinder.formatText, and the result
 * is set on the content view. The class is open so other holders can extend it.
 */
package com.tencent.dorlevel.navigation.mine.history.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.utils.view.removeRedundantEmptyLines

open class PostHistoryTextViewHolder(itemView: View) : BasePostHistoryViewHolder(itemView) {

    override fun bindMediaView(data: ProfileDynamicItemData) {
        val postContent = itemView.findViewById<TextView>(R.id.su_post_content)
        postContent.text = FeedImageBinder.formatText(
            data.dataFrom,
            data.content.removeRedundantEmptyLines(),
            data.createTime
        )
        // When the formatted text comes out empty, GONE hides the view and drops its layout space.
        postContent.visibility = if (postContent.text.isEmpty()) View.GONE else View.VISIBLE
    }

}
