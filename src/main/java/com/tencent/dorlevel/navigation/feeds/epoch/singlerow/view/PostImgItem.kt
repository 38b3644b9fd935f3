/*
 * Lays out one feed row of post images: an optional UpperContent block, a three-image
 * PostImgMediaWrapper below it, and a bottom mask and image-count hint placed against that wrapper
 * by id. Children are added only when initWithUpperContent runs, not on construction.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view

class PostImgItem(context: Context) : _RelativeLayout(context) {
    /**
     * Adds all children on each call, so it is meant to run once per instance; needUpperContent
     * decides only whether the upper block is created.
     */
    fun initWithUpperContent(needUpperContent: Boolean){
        val layoutPaddingHorizontal = context.dimen(R.dimen.base_feeds_side_margin)
        setPadding(layoutPaddingHorizontal, 0, layoutPaddingHorizontal, 0)
        // upper content
        if(needUpperContent){
            ankoView({ UpperContent(it) }, theme = 0) {
                id = R.id.layout_follow_tab_text_content
            }.lparams(width = MATCH_PARENT, height = MATCH_PARENT) {
                // These margins add to the row padding: with a 16px side margin the upper block
                // sits 32px from each edge, the images 16px.
                marginStart = layoutPaddingHorizontal
                marginEnd = layoutPaddingHorizontal
                bottomMargin = dip(8)
            }
        }
        // post image
        ankoView({ PostImgMediaWrapper(it) }, theme = 0) {
        }.lparams(width = MATCH_PARENT, height = WRAP_CONTENT) {
            // When no upper block was added, its id is absent and RelativeLayout ignores this
            // rule, so the images start at the top.
            addRule(RelativeLayout.BELOW, R.id.layout_follow_tab_text_content)
            bottomMargin = dip(8)
        }

        view {
            id = R.id.bottom_mask
            setBackgroundResource(R.drawable.epoch_feed_bottom_mask)
        }.lparams(width = 0, height = Dimen.dip50) {
            // post_img_container is the id PostImgMediaWrapper gives itself in its init, which
            // lets these rules anchor to it.
            addRule(RelativeLayout.ALIGN_END, R.id.post_img_container)
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.post_img_container)
        }

        textView {
            id = R.id.more_img_hint
            textColorResource = R.color.white
            textSizeResource = R.dimen.textSize11sp
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            setCompoundDrawablesWithIntrinsicBounds(
                    PlaceHolderHelper.getPlaceHolder(R.drawable.icon_image_count),
                    null,
                    null,
                    null)
            compoundDrawablePadding = Dimen.dip1
        }.lparams(width = WRAP_CONTENT, height = dip(15)) {
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.post_img_container)
            marginEnd = dip(5)
            bottomMargin = dip(5)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
    }

    companion object
}
