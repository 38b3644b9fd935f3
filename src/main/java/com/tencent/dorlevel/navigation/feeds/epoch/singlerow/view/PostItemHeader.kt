/*
 * Builds the header row of a post item from code. It has a fixed-size cover, then a text column
 * with a one-line name, a hidden medal after the name and a brief line under it. A wave image and
 * a follow label pinned to the end complete the row. All children share one RelativeLayout and are
 * placed by rules that name sibling ids, so these ids hold the layout together and let content be
 * set after construction.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.widget.SimpleTextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView

class PostItemHeader : _RelativeLayout {
    public constructor(context: Context) : super(context) {
        id = R.id.post_header
        // The cover has a fixed width and height and is centred vertically; the text column
        // anchors to its end through R.id.cover.
        ankoView({ CoverView(it) }, 0) {
            id = R.id.cover
        }.lparams(dimen(R.dimen.search_result_post_head_width), dimen(R.dimen.search_result_post_head_height)) {
            addRule(RelativeLayout.CENTER_VERTICAL)
            marginStart = dimen(R.dimen.base_feeds_side_margin)
        }
        relativeLayout {
            setGravity(Gravity.CENTER_VERTICAL)
            // The name is held to one line and a maximum width and ends in an ellipsis, so the
            // medal placed at its end stays on the row even for long names.
            textView {
                id = R.id.name
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                gravity = Gravity.CENTER_VERTICAL
                maxWidth = dimen(R.dimen.search_result_post_name_width)
                text = "nick"
                textColorResource = R.color.base_title_color
                textSizeDimen = R.dimen.textSize13sp
            }.lparams(RelativeLayout.LayoutParams.WRAP_CONTENT, Dimen.dip19)
            ankoView({ SimpleDraweeView(it) }, 0) {
                id = R.id.iv_medal
                // GONE by default, so the medal takes no space until it is made visible.
                visibility = View.GONE
            }.lparams(Dimen.dip19, Dimen.dip19) {
                addRule(RelativeLayout.END_OF, R.id.name)
                marginStart = Dimen.dip4
                // sets the gravity of the enclosing name row
                setGravity(Gravity.CENTER_VERTICAL)
            }
            // The brief sits below the name and aligns its start edge with the name's start, with
            // a Dimen.dip2 gap.
            ankoView({ SimpleTextView(it) }, 0) {
                id = R.id.brief
            }.lparams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) {
                addRule(RelativeLayout.ALIGN_START, R.id.name)
                addRule(RelativeLayout.BELOW, R.id.name)
                topMargin = Dimen.dip2
            }
        }.lparams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT) {
            // The column runs toward the parent's end but keeps Dimen.dip70 clear there, and
            // starts Dimen.dip10 after the cover.
            marginEnd = Dimen.dip70
            addRule(RelativeLayout.CENTER_VERTICAL)
            marginStart = Dimen.dip10
            addRule(RelativeLayout.END_OF, R.id.cover)
        }
        ankoView({ SimpleDraweeView(it) }, 0) {
            id = R.id.wave
        }.lparams(RelativeLayout.LayoutParams.MATCH_PARENT, dimen(R.dimen.search_content_wave_height)) {
            addRule(RelativeLayout.CENTER_VERTICAL)
            marginStart = dimen(R.dimen.search_content_wave_start_margin)
            // RelativeLayout resolves START_OF by id at layout time, so the wave can refer to
            // R.id.follow_wrapper even though that view is added later.
            addRule(RelativeLayout.START_OF, R.id.follow_wrapper)
        }
        frameLayout {
            id = R.id.follow_wrapper
            // The padding adds Dimen.contentSpacing around the fixed-size follow label, so the
            // wrapper is larger than the label.
            padding = Dimen.contentSpacing
            textView {
                id = R.id.follow
                gravity = Gravity.CENTER
                padding = Dimen.dip4
                text = resources.getString(R.string.btn_text_follow)
                textColorResource = R.color.feeds_unfollow_color
                textSizeDimen = R.dimen.textSize12sp
            }.lparams(dimen(R.dimen.search_result_post_button_width), dimen(R.dimen.search_result_post_button_height))
        }.lparams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
            marginEnd = Dimen.followMarginEnd
        }
    }
}
