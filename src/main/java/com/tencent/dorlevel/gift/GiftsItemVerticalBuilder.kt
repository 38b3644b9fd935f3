/*
 * Fills one gift row of a vertical RecyclerView in the same way as the horizontal builder, but
 * with a larger icon, its own layout and a different reveal animation. getItemView inflates the
 * row. Each boundDataToItem call resets the check mark and texts, writes the icon, title and
 * subtitle from data.content, and plays a pop-and-fade whose start is delayed by the row position.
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

@Suppress("DEPRECATION")
class GiftsItemVerticalBuilder() : BaseItemBuilder<GiftData>() {

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder,
                                 data: GiftData, mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String,
                                 third_id: String, itemStyle: ItemStyle?) {
        val mIcon = holder.findView(R.id.icon) as SimpleDraweeView
        val mTitle = holder.findView(R.id.title) as TextView
        val mDesc = holder.findView(R.id.desc) as TextView
        val choose = holder.findView(R.id.choose) as ImageView
        // Rows show these values during the start delay; once the animation begins, the texts jump
        // to 0 and fade up.
        choose.alpha = 0F
        mTitle.alpha = 0.5F
        mDesc.alpha = 0.5F

        data.content?.let {
            // The icon is requested at 35 by 40 dp.
            ImageLoader.loadImage(mIcon, Uri.parse(it.img_url ?: ""), ConvertUtil.dp2px(35F), ConvertUtil.dp2px(40F))
            // The title is built as in the horizontal row: desc "Gem" with award_num 5 and
            // award_type 4 gives "Gem x 5天", and a non-positive award_num shows the plain desc.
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
        // The check mark starts oversized at 1.1, dips to 0.9 and settles at 1.0. The final 1.0
        // keyframe in each alpha animator holds full opacity for the second half.
        mAnimatorSet.duration = GiftDialog.getAnimDuration()
        // This uses a fixed 200 ms step, independent of the animation length: position 0 waits 200
        // ms, and position 2 waits 600 ms.
        mAnimatorSet.startDelay = (holder.adapterPosition + 1) * 200L
        //添加播放项
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(choose,"scaleY",1.1f,0.9F,1.0f)
                , ObjectAnimator.ofFloat(choose,"scaleX",1.1f,0.9F,1.0f)
                , ObjectAnimator.ofFloat(choose,"alpha",0f,1.0F,1.0f)
                , ObjectAnimator.ofFloat(mTitle,"alpha",0F,1.0F,1.0f)
                , ObjectAnimator.ofFloat(mDesc,"alpha",0F,1.0F,1.0f)
        )
        mAnimatorSet.start()


    }

    override fun getItemView(context: Context,  parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.gift_vertical_item, parent, false)
    }

}
