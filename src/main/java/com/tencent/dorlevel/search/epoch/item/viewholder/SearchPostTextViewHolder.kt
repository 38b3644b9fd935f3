/*
 * Binds a text-only search result post, where the title and content have redundant empty lines
 * removed, are highlighted with the current search word, and are hidden when empty.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.view.removeRedundantEmptyLines
import com.tencent.dorlevel.view.data.PostData

class SearchPostTextViewHolder(itemView: View) : SearchPostViewHolder(itemView) {

    override fun bindContainer(data: PostData) {
        val demoTextView: TextView = itemView.findViewById(R.id.post_title)
        // A blank title skips setting text, so a reused view keeps its earlier text, and the
        // visibility line below hides it instead.
        if (data.title.isBlank().not()) {
            demoTextView.text = StringUtil.setHighLightText(data.title.removeRedundantEmptyLines(), getSearchWord())
        }
        demoTextView.visibility = if (data.title.isBlank()) View.GONE else View.VISIBLE
        val demoContent: TextView = itemView.findViewById(R.id.post_content)
        // Content is always set, so an empty value still replaces any earlier text before the
        // visibility check.
        demoContent.text = StringUtil.setHighLightText(data.content.removeRedundantEmptyLines(), getSearchWord())
        // Checks the processed text, so content that is empty after line cleanup also hides the
        // view.
        demoContent.visibility = if (demoContent.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
