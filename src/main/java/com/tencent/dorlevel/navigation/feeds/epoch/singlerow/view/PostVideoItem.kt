/*
 * Stacks an optional UpperContent block above a VideoContent block in a vertical LinearLayout. The
 * constructor adds nothing, so children appear only when initWithUpperContent runs, and each call
 * appends another set.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view

import android.content.Context
import android.widget.LinearLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen

class PostVideoItem : _LinearLayout {
    public constructor(context: Context) : super(context)

    fun initWithUpperContent(needUpperContent: Boolean) {
        val sideMargin = dimen(R.dimen.base_feeds_side_margin)
        orientation = LinearLayout.VERTICAL
        // When false, only the video block is added, and the item has no view with
        // R.id.layout_follow_tab_text_content.
        if (needUpperContent) {
            ankoView({ UpperContent(it) }, 0) {
                id = R.id.layout_follow_tab_text_content
            }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) {
                marginStart = sideMargin
                marginEnd = sideMargin
                bottomMargin = Dimen.contentMarginBottom
            }
        }
        ankoView({ VideoContent(it) }, 0) {}
    }
}
