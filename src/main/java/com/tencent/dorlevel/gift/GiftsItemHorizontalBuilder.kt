/*
 * Fills one gift row of a horizontal RecyclerView and animates it in. The base builder inflates
 * the row through getItemView and calls boundDataToItem on every bind. Each bind sets the icon,
 * title and subtitle from data.content, resets the check mark and texts to faded values, and then
 * animates them to full opacity, with rows at later adapter positions starting later.
 */
package com.tencent.dorlevel.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.builder.BaseItemBuilder
import com.tencent.dorlevel.widget.LaputaViewHolder

/**
 * 礼物 横版  recylerView用
 */
@Suppress("DEPRECATION")
class GiftsItemHorizontalBuilder(): BaseItemBuilder<GiftData>() {


    override fun boundDataToItem(context: Context, holder: LaputaViewHolder,
                                 data: GiftData, mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String,
                                 third_id: String, itemStyle: ItemStyle?) {
        val mIcon = holder.findView(R.id.icon) as SimpleDraweeView
        val mTitle = holder.findView(R.id.title) as TextView
        val mDesc = holder.findView(R.id.desc) as TextView
        val choose = holder.findView(R.id.choose) as ImageView
        // Alpha resets come first because a recycled row may still hold the finished state of an
        // earlier animation.
        choose.alpha = 0F
        mTitle.alpha = 0.5F
        mDesc.alpha = 0.5F
        data.content?.let {

            // The icon is requested at 25 by 28 dp.
            ImageLoader.loadImage(mIcon, Uri.parse(it.img_url ?: ""),ConvertUtil.dp2px(25F), ConvertUtil.dp2px(28F))
            // A positive award_num gives desc, " x ", the count and, for award_type 4, the suffix
            // 天, so desc "Coin" with award_num 3 reads "Coin x 3"; otherwise the title is the
            // plain desc.
            mTitle.text = if (it.award_num > 0) {
                StringOptimizer.obtainStringBuilder().append("${it.desc}").append(" x ")
                    .append(it.award_num).let { builder ->
                        val days = if(it.award_type == 4) "天" else ""
                        builder.append("$days")
                    }.let {
                        StringOptimizer.recycleStringBuilder(it);it
                    }.let {
                        it.toString()
                    }
            } else {
                it.desc
            }
            mDesc.text = it.sub_title
        }
        //添加动画
        val mAnimatorSet = AnimatorSet()
        // Each run lasts getAnimDuration. During it the check mark scales from 0 past full size,
        // dips to 0.8 and settles at 1.0, while it and both texts fade in.
        mAnimatorSet.duration = GiftDialog.getAnimDuration()
        // Rows are staggered by whole animation lengths: position 0 starts at once, and position 2
        // waits twice the duration.
        mAnimatorSet.startDelay = holder.adapterPosition * (GiftDialog.getAnimDuration())
        //添加播放项
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(choose,"scaleY",0F,0.5f,1.0F,0.9f,0.8F,1.0f)
                , ObjectAnimator.ofFloat(choose,"scaleX",0F,0.5f,1.0F,0.9f,0.8F,1.0f)
                , ObjectAnimator.ofFloat(choose,"alpha",0F,1.0F)
                , ObjectAnimator.ofFloat(mTitle,"alpha",0.5F,1.0F)
                , ObjectAnimator.ofFloat(mDesc,"alpha",0.5F,1.0F)
        )
        mAnimatorSet.start()
    }

    override fun getItemView(context: Context,  parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.gift_horizontal_item, parent, false)
    }


}
