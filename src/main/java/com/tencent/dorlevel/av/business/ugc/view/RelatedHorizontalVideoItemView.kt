/*
 * Lays out the horizontal related-video row on top of the base item view: a play icon over the
 * cover, a white title to the cover's right, a circular author avatar aligned with the cover's
 * bottom, and an inflated author block beside the avatar. Each child is placed with RelativeLayout
 * rules keyed by view ids, so the post_title and head ids set here must stay as they are, because
 * later children anchor to them and the view holder looks them up. USER_AVATAR_SIZE is shared with
 * the view holder, so the avatar's image load size matches its layout size.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class RelatedHorizontalVideoItemView(context: Context) : BaseRelatedVideoItemView(context) {

    init {
        this.layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        imageView {
            imageResource = R.drawable.btn_video_play
        }.lparams {
            // Aligning both the left and the right edge to the cover stretches the icon's bounds
            // to the cover's width.
            addRule(RelativeLayout.ALIGN_RIGHT, R.id.media_cover)
            addRule(RelativeLayout.ALIGN_LEFT, R.id.media_cover)
            addRule(RelativeLayout.CENTER_VERTICAL)
            leftMargin = Dimen.dip5
            bottomMargin = Dimen.dip5
        }

        textView {
            id = R.id.post_title
            // The title uses white text at TEXT_SIZE, which is 13.
            setTitleTextStyle(this, R.color.white, TEXT_SIZE)
        }.lparams {
            addRule(RelativeLayout.RIGHT_OF, R.id.media_cover)
            leftMargin = Dimen.dip13
        }

        // With theme 0, the view is built with the plain context and no theme wrapper.
        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.head
            // The three hierarchy blocks set CENTER_CROP scaling, a placeholder and circular
            // rounding, so the avatar shows as a filled circle even before its image arrives.
            hierarchy.run {
                actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            }
            hierarchy.run {
                setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.avatar_placeholder))
            }
            hierarchy.run {
                val roundingParams = RoundingParams()
                roundingParams.setRoundAsCircle(true)
                setRoundingParams(roundingParams)
            }
        }.lparams(USER_AVATAR_SIZE, USER_AVATAR_SIZE) {
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.media_cover)
            addRule(RelativeLayout.RIGHT_OF, R.id.media_cover)
            leftMargin = Dimen.dip13
        }

        // The layout is inflated with a null root, so the XML root's own layout params are dropped
        // and the lparams below set the size instead.
        ankoView({ context -> LayoutInflater.from(context).inflate(R.layout.video_replay_author_layout, null) }, theme = 0) {
        }.lparams(matchParent, wrapContent) {
            // The author block sits to the right of the avatar, and aligning its top and bottom
            // with the avatar ties its height to the 16dp circle.
            addRule(RelativeLayout.ALIGN_TOP, R.id.head)
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.head)
            addRule(RelativeLayout.BELOW, R.id.post_title)
            addRule(RelativeLayout.RIGHT_OF, R.id.head)
            marginStart = Dimen.dip10
        }
    }

    companion object {
        private const val TEXT_SIZE = 13f

        /**
         * Converted to pixels once, when the companion object is first used.
         */
        val USER_AVATAR_SIZE = ViewUtil.dip2px(16f)
    }
}
