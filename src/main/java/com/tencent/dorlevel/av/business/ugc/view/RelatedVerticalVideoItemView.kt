/*
 * Lays out the vertical related-video item at wrap-content size. It adds a small play-count label
 * inside the cover's bottom edge and a title under the cover. The title is bounded by the cover's
 * start and end edges, so long titles wrap within the cover's width. The post_view_count and
 * post_title ids are how view holders find these labels.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class RelatedVerticalVideoItemView(context: Context) : BaseRelatedVideoItemView(context) {

    init {
        this.layoutParams = ViewGroup.LayoutParams(wrapContent, wrapContent)
        // The count color is resolved once and then applied to the label below.
        val readCountTextColor = resources.getColor(R.color.feeds_num_color)
        textView {
            id = R.id.post_view_count
            gravity = Gravity.CENTER
            setTextColor(readCountTextColor)
            textSize = 11f
        }.lparams {
            // The label's bottom edge matches the cover's bottom, and bottomMargin lifts it 5dp
            // inside the cover.
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.media_cover)
            addRule(RelativeLayout.CENTER_VERTICAL)
            leftMargin = Dimen.dip5
            bottomMargin = Dimen.dip5
        }

        textView {
            id = R.id.post_title
            setTitleTextStyle(this, R.color.video_replay_title_text_color)
        }.lparams {
            // The title goes under the cover, with the same start and end edges, so its width
            // equals the cover width.
            addRule(RelativeLayout.BELOW, R.id.media_cover)
            addRule(RelativeLayout.ALIGN_START, R.id.media_cover)
            addRule(RelativeLayout.ALIGN_END, R.id.media_cover)
            topMargin = Dimen.dip10
            bottomMargin = Dimen.dip10
        }
    }
}
