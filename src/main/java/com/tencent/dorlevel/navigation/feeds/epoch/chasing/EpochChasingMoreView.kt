/*
 * Builds a fixed-size vertical tile in code with Anko: a cover image on top and a bold caption
 * below it.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.chasing

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView

class EpochChasingMoreView(context: Context) : _LinearLayout(context) {

    init {
        orientation = VERTICAL
        // The children need 67 + 7 + 21 = 95 px of the 114 px height, so both fit without
        // clipping.
        layoutParams = ViewGroup.LayoutParams(Dimen.dip120, Dimen.dip114)
        // the cover that the "more" row's holder finds and loads
        ankoView(::SimpleDraweeView, 0) {
            id = R.id.cover
            // A bundled drawable is set here, so the cover shows an image even before anything
            // else is loaded into it.
            setImageResource(R.drawable.epoch_chasing_more)
        }.lparams(width = Dimen.dip120, height = Dimen.dip67)
        textView {
            text = "查看更多"
            textSize = 15f
            textColorResource = R.color.base_gray_333333
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            gravity = Gravity.CENTER_VERTICAL
        }.lparams(width = matchParent, height = Dimen.dip21) {
            // This margin is the only spacing between the cover and the caption.
            topMargin = Dimen.dip7
        }
    }
}
