/*
 * Binds a follow-tab layout with a headline and a body line. It shows the follow-tab text block
 * and hides the plain post_title view. A blank title falls back to the post content, so the
 * headline is never left blank while content exists. The body is shown only when the title is
 * non-blank, the cleaned content is not empty, and the data is not a ProfileDynamicItemData of a
 * type other than 2. For example, a post with an empty title and the content "hi" shows "hi" as
 * the headline and hides the body, so the same text does not appear twice.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.utils.view.removeRedundantEmptyLines
import com.tencent.dorlevel.view.data.PostData

class PostTextWithTitleBindHelper : BindHelper<PostData> {
    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        holder.findView<View>(R.id.layout_follow_tab_text_content).visibility = View.VISIBLE
        holder.findView<TextView>(R.id.post_title).visibility = View.GONE
        val isTitleBlank = data.title.isBlank()
        val title = if (isTitleBlank) {
            data.content
        } else {
            data.title
        }
        val titleTextView = holder.findView<TextView>(R.id.follow_post_title)
        titleTextView.text = FeedImageBinder.formatText(data.dataFrom, title.removeRedundantEmptyLines(), data.createTime)

        // content
        val textContentTv = holder.findView<TextView>(R.id.follow_post_content)
        val content = data.content.removeRedundantEmptyLines()
        // For profile items, only type 2 keeps the body line.
        val profileDynamicItemNotFocus = data is ProfileDynamicItemData && data.type != 2
        if (isTitleBlank || content.isEmpty() || profileDynamicItemNotFocus) {
            textContentTv.visibility = View.GONE
        } else {
            textContentTv.text = FeedImageBinder.formatText(data.dataFrom, content, data.createTime)
            textContentTv.visibility = View.VISIBLE
        }
    }
}
