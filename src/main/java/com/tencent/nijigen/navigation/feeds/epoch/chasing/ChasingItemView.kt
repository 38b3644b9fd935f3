/*
 * Builds the fixed-size card for one chasing item in code, using Anko. The card has a rounded
 * cover image with an update badge laid over its bottom-start corner, then a one-line bold name
 * and a one-line description stacked below. The children get resource ids that
 * ChasingItemViewHolder looks up when it binds data, so the ids here and there must stay in step.
 */
package com.tencent.nijigen.navigation.feeds.epoch.chasing

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView

/**
 * 这里不只是生成View 还包括对View的初始设置
 */
class ChasingItemView(context: Context) : _RelativeLayout(context) {

    init {
        // The card is 120 by 114 dip, and the children fill exactly that height: cover 67, gap 7,
        // name 21, gap 1, description 18. A taller row would push the description past the bottom
        // edge.
        layoutParams = ViewGroup.LayoutParams(Dimen.dip120, Dimen.dip114)
    }

    companion object {
        private const val COMIC_NAME_SIZE = 15f
        private const val DES_TEXT_SIZE = 13f
        private const val UPDATE_TEXT_SIZE = 10f
    }

    /**
     * 布局层级：
     * (封面图)
     * (更新提示， 漫画名称，更新进度)
     */
    init {
        ankoView(::SimpleDraweeView, 0) {
            id = R.id.chasing_item_cover
            // The 4 dip corner radius and the loading placeholder stay until ImageLoader supplies
            // the real cover.
            hierarchy.roundingParams = RoundingParams.fromCornersRadius(Dimen.dip4.toFloat())
            hierarchy.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
        }.lparams(width = Dimen.dip120, height = Dimen.dip67)
        textView {
            id = R.id.chasing_item_update
            textSize = UPDATE_TEXT_SIZE
            textColorResource = R.color.white
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.chasing_update_notice, 0, 0, 0)
            compoundDrawablePadding = Dimen.dip2
            gravity = Gravity.CENTER
        }.lparams {
            // Aligning bottom and start with the cover puts the badge on top of the image instead
            // of in a row of its own. The margins move it 4 dip in and 3 dip up.
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.chasing_item_cover)
            addRule(RelativeLayout.ALIGN_START, R.id.chasing_item_cover)
            leftMargin = Dimen.dip4
            bottomMargin = Dimen.dip3
        }

        textView {
            id = R.id.chasing_item_name
            maxLines = 1
            textSize = COMIC_NAME_SIZE
            textColorResource = R.color.base_gray_333333
            ellipsize = TextUtils.TruncateAt.END
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            gravity = Gravity.CENTER_VERTICAL
        }.lparams(width = matchParent, height = Dimen.dip21) {
            topMargin = Dimen.dip7
            // Placed below the cover with a 7 dip gap, the name starts 74 dip from the top.
            addRule(RelativeLayout.BELOW, R.id.chasing_item_cover)
        }

        textView {
            id = R.id.chasing_item_des
            maxLines = 1
            gravity = Gravity.CENTER_VERTICAL
            textSize = DES_TEXT_SIZE
            textColorResource = R.color.base_gray_666666
            ellipsize = TextUtils.TruncateAt.END
        }.lparams(width = matchParent, height = Dimen.dip18) {
            topMargin = Dimen.dip1
            addRule(RelativeLayout.BELOW, R.id.chasing_item_name)
        }
    }
}
