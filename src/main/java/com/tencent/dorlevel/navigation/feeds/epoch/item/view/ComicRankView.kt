/*
 * Builds, in code, one feed item card for a comic ranking. It shows a background image, a title,
 * an update-time line, three rounded cover slots and a small oval below them. The root
 * RelativeLayout places every child relative to sibling ids, so each id must be set before a later
 * sibling refers to it. The cover views get no image here; they are only found later through their
 * ids.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.view.ui as runOnUi
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView

/**
 * Comic布局
 */
class ComicRankView : AnkoComponent<ViewGroup> {
    /**
     * The with(ui) block makes each builder call add its view to the AnkoContext. The root
     * relativeLayout is the last expression, so it is the View returned.
     */
    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        relativeLayout {
            id = R.id.comic_rank_item
            layoutParams = RelativeLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)

            org.O00000Oo.O000000o.O0000o0.O00000o0(this, -Dimen.dip6_5)

            // 背景
            val bgView = imageView {
                scaleType = ImageView.ScaleType.FIT_XY
                // The drawable is loaded on a ThreadManager thread and handed back to the UI
                // thread through runOnUi. Until that runs, the background shows nothing.
                ThreadManager.execute {
                    val cd = context.resources.getDrawable(R.drawable.rank_bg)
                    runOnUi {
                        setImageDrawable(cd)
                    }
                }
            }
            // Anko's dip with a Float multiplies by the screen density and truncates to whole
            // pixels. For example, 216.5 at density 2 gives 433 px.
            bgView.layoutParams = RelativeLayout.LayoutParams(matchParent, context.dip(BACKGROUND_HEIGHT)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            // Title
            textView {
                id = R.id.comic_rank_title
                textSizeDimen = R.dimen.textSize16sp
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                this.textColor = Color.WHITE
                typeface = Typeface.DEFAULT_BOLD
                setText(R.string.comic_rank_title)
            }.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = Dimen.dip13
                topMargin = Dimen.dip26_5
            }

            textView {
                id = R.id.comic_rank_update_time
                textSizeDimen = R.dimen.textSize13sp
                textColorResource = R.color.sub_title_color
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setText(R.string.comic_rank_update_time)
            }.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The rules point at comic_rank_title, so the title must keep that id. If it
                // changes, this line loses its anchor.
                addRule(RelativeLayout.ALIGN_START, R.id.comic_rank_title)
                addRule(RelativeLayout.BELOW, R.id.comic_rank_title)
                topMargin = Dimen.dip3
            }

            val defaultColor = Color.WHITE
            // One RoundingParams instance is assigned to all three covers. Each gets the same
            // corner radius and a 1dp white border.
            val roundingParams = RoundingParams.fromCornersRadius(Dimen.dip2.toFloat())
                .setBorder(defaultColor, context.dip(1).toFloat())
            // Children of a RelativeLayout draw in the order they are added. The first cover is
            // added after the two side covers, so it overlaps them. The gold badge comes after it
            // and sits on top of it.
            relativeLayout {
                id = R.id.comic_rank_cover_container
                ankoView({ SimpleDraweeView(it) }, theme = 0) {
                    id = R.id.comic_rank_cover_third
                    hierarchy.roundingParams = roundingParams
                }.layoutParams = RelativeLayout.LayoutParams(context.dip(SECOND_COVER_WIDTH), context.dip(SECOND_COVER_HEIGHT)).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    topMargin = Dimen.dip18
                    leftMargin = Dimen.dip13
                }
                ankoView({ SimpleDraweeView(it) }, theme = 0) {
                    id = R.id.comic_rank_cover_second
                    hierarchy.roundingParams = roundingParams
                }.layoutParams = RelativeLayout.LayoutParams(context.dip(SECOND_COVER_WIDTH), context.dip(SECOND_COVER_HEIGHT)).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    topMargin = Dimen.dip18
                    rightMargin = Dimen.dip13
                }

                ankoView({ SimpleDraweeView(it) }, theme = 0) {
                    id = R.id.comic_rank_cover_first
                    hierarchy.roundingParams = roundingParams
                }.layoutParams = RelativeLayout.LayoutParams(context.dip(FIRST_COVER_WIDTH), context.dip(FIRST_COVER_HEIGHT)).apply {
                    // Only a horizontal rule is set, so the centre cover stays at the container
                    // top plus its top margin.
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    topMargin = Dimen.dip3
                }

                imageView {
                    id = R.id.comic_rank_gold
                    setImageResource(R.drawable.comic_rank_gold)
                }.layoutParams = RelativeLayout.LayoutParams(context.dip(GOLD_WIDTH), context.dip(GOLD_HEIGHT)).apply {
                    addRule(RelativeLayout.ALIGN_START, R.id.comic_rank_cover_first)
                    leftMargin = Dimen.dip2
                }
            }.layoutParams = RelativeLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = Dimen.dip14
                addRule(RelativeLayout.BELOW, R.id.comic_rank_update_time)
            }

            // comic rank oval
            imageView {
                id = R.id.comic_rank_oval
                setImageResource(R.drawable.comic_rank_oval)
            }.layoutParams = RelativeLayout.LayoutParams(context.dip(OVAL_WIDTH), context.dip(OVAL_HEIGHT)).apply {
                topMargin = Dimen.dip10
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.BELOW, R.id.comic_rank_cover_container)
            }
        }
    }

    /**
     * All sizes are in dp and turned into pixels by dip. The Float values keep their fractional dp
     * until that conversion.
     */
    companion object {
        private const val BACKGROUND_HEIGHT = 216.5f
        private const val FIRST_COVER_HEIGHT = 96
        private const val FIRST_COVER_WIDTH = 72
        private const val GOLD_HEIGHT = 28
        private const val GOLD_WIDTH = 24
        private const val OVAL_HEIGHT = 12
        private const val OVAL_WIDTH = 51
        private const val SECOND_COVER_HEIGHT = 73.75f
        private const val SECOND_COVER_WIDTH = 55
    }
}
