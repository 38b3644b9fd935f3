/*
 * Binds one ranking list entry: cover image, temperature count, name, description, action button,
 * discount tag and a rank medal. onBindData does nothing for null data; otherwise it adjusts
 * margins, then runs the bind helpers in a fixed sequence, each looking up its own view by id on
 * every bind. Several helpers read switches from the item's config JSON and fall back to defaults
 * when a key is absent. The medal and rank number come from adapterPosition, not from the data.
 * getExposureParam sends its two reports itself and returns null.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.RankingComicItemBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.builder.RankingComicItemBuilder
import com.tencent.dorlevel.view.data.RankingComicItemData

class RankingComicItemViewHolder(itemView: View) : BaseFeedViewHolder<RankingComicItemData>(itemView) {

    override fun onBindData(data: RankingComicItemData?) {
        data?.let {
            RankingComicItemBuilder.adjustMargin(this, itemView.context)
            val cover: SimpleDraweeView = itemView.findViewById(R.id.ranking_comic_item_cover)
            FeedImageBinder.loadImage(cover, FeedImageBinder.FeedImgParams(it.coverUrl, cover.layoutParams.width, cover.layoutParams.height))
            // The temperature is widened to Long before ConvertUtil.number2String formats it.
            itemView.findViewById<TextView>(R.id.ranking_comic_item_temperature).text = ConvertUtil.number2String(it.temperature.toLong())
            bindName(it)
            bindDescribe(it)
            bindReadingBtn(it)
            bindDiscount(it)
            bindMedal()
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        ReportManager2.report(data2.page_Id,
                exOper = data2.attachRankingId,
                ext1 = data2.attachRankingName,
                objType = data2.reportObjType,
                retId = data2.reportRetId)

        ReportManager2.report(data2.page_Id, exOper = "",
                ext1 = data2.attachRankingId,
                objType = if (data2.isVideo()) "" else "",
                retId = data2.id,
                ext2 = data2.attachRankingName)

        return null
    }

    private fun bindName(it: RankingComicItemData) {
        val nameTextView = itemView.findViewById<TextView>(R.id.ranking_comic_item_name)
        nameTextView.text = it.name
        // A dataFrom of 1 limits the name to one line; any other value allows two lines.
        val maxLines = when (it.dataFrom) {
            1 -> 1
            else -> 2
        }
        nameTextView.maxLines = maxLines
    }

    private fun bindDescribe(it: RankingComicItemData) {
        val describe = itemView.findViewById<TextView>(R.id.ranking_comic_item_desc)
        // describe_content defaults to 1 when missing. Only 2 selects the joined label list; every
        // other value shows the section count.
        when (it.config.optInt("describe_content", 1)) {
            2 -> {
                val stringBuilder = StringBuilder()
                val size = it.labels.size
                // The labels are joined with "/" between them and none after the last, so
                // ["A","B","C"] gives "A/B/C".
                for ((index, content) in it.labels.withIndex()) {
                    stringBuilder.append(content)
                    if (index < size - 1) stringBuilder.append("/")
                }
                describe.text = stringBuilder.toString()
            }
            else -> {
                val prefix = when (it.state) {
                    2 -> ""
                    else -> ""
                }
                describe.text = when (it.isVideo()) {
                    false -> {
                        // Non-video items get prefix, then sectionCount, then '话', so 12 sections
                        // read as the prefix followed by "12话". Video items use '集' instead.
                        val stringBuilder = StringOptimizer.obtainStringBuilder().append(prefix).append(it.sectionCount).append('话')
                        StringOptimizer.recycleStringBuilder(stringBuilder)
                        stringBuilder.toString()
                    }
                    else -> {
                        val stringBuilder = StringOptimizer.obtainStringBuilder().append(prefix).append(it.sectionCount).append('集')
                        StringOptimizer.recycleStringBuilder(stringBuilder)
                        stringBuilder.toString()
                    }
                }
            }
        }
    }

    private fun bindReadingBtn(it: RankingComicItemData) {
        //是否显示
        val btn = itemView.findViewById<Button>(R.id.ranking_comic_item_btn)
        // The button shows by default when the key is absent. When the key is false, the button is
        // hidden and no click is bound.
        if (!it.config.optBoolean("reading_btn_visibility", true)) {
            btn.visibility = View.GONE
        } else {
            // The click is bound before visibility is decided, so a non-video item shown to a
            // logged-out user still gets the listener while hidden.
            bindClick(btn)
            if (!it.isVideo()) {
                // For non-video items the button appears only for logged-in users. Its text
                // depends on whether ticketCount is positive.
                if (AccountUtil.isLogin()) {
                    val ticketCount = it.ticketCount
                    val tag = when (ticketCount > 0) {
                        true -> ""
                        else -> ""
                    }
                    btn.visibility = View.VISIBLE
                    btn.text = tag
                } else {
                    btn.visibility = View.GONE
                }
            } else {
                btn.visibility = View.VISIBLE
                btn.text = ""
            }
        }
    }

    private fun bindDiscount(it: RankingComicItemData) {
        //优惠
        val discountTv = itemView.findViewById<TextView>(R.id.ranking_comic_discount)
        // Visibility is first set from whether welfare exists. An unrecognised welfareType hides
        // the tag again below.
        discountTv.visibility = if (it.welfare != null) View.VISIBLE else View.GONE
        it.welfare?.let {
            when (it.welfareType) {
                // Types 1 and 2 show the plain text with 0.6dp of bottom padding.
                1, 2 -> {
                    discountTv.text = it.text
                    discountTv.setPadding(0, 0, 0, ConvertUtil.dp2px(0.6f))
                }
                3 -> {
                    // Type 3 enlarges only the character at index 2 (range 2 until 3) to 14sp. The
                    // text needs at least three characters, since setSpan rejects a range past its
                    // end.
                    discountTv.text = SpannableStringBuilder(it.text).apply {
                        setSpan(AbsoluteSizeSpan(ViewUtil.sp2px(14f)), 2, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    discountTv.setPadding(0, 0, 0, 0)
                }
                else -> {
                    discountTv.visibility = View.GONE
                }
            }
        }
        // The background view copies the text view's final visibility, including the hide from an
        // unknown welfare type.
        itemView.findViewById<View>(R.id.ranking_comic_discount_bg).visibility = discountTv.visibility
    }

    private fun bindMedal() {
        @DrawableRes
        val drawableRes = when (adapterPosition) {
            0 -> R.drawable.ranking_comic_item_gold_medal
            1 -> R.drawable.ranking_comic_item_silver_medal
            2 -> R.drawable.ranking_comic_item_bronze_medal
            else -> R.drawable.ranking_comic_item_iron_medal
        }
        val top = itemView.findViewById<TextView>(R.id.ranking_comic_item_medal)
        // The rank text is one-based, so position 4 shows "5".
        top.text = (adapterPosition + 1).toString()
        top.background = top.context.resources.getDrawable(drawableRes)
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // RankingComicItemBehavior is appended after the base class registers its behaviors; a
        // null list adds nothing.
        behaviors?.add(RankingComicItemBehavior())
    }
}
