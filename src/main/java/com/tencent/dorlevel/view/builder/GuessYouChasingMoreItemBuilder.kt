/*
 * Inflates and binds a cover row for a RecyclerView. On its first call, getItemView reads the
 * cover's pixel size from dimension resources and caches it in the builder, so one builder
 * instance shares that size across every holder it creates. Binding then loads a fixed default
 * drawable at that size and reports the row as shown, so getItemView must run before binding or
 * the size is still zero.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class GuessYouChasingMoreItemBuilder : BaseItemBuilder<GuessYouChasingMoreItemData>() {
    var imgWidth: Int = 0
    var imgHeight: Int = 0

    override fun getItemView(context: Context, parent: ViewGroup): View {
        // Both values at zero means the size is not loaded yet, and later calls skip this branch.
        if (imgHeight == 0 && imgWidth == 0) {
            imgHeight = context.resources.getDimensionPixelSize(R.dimen.guess_you_chasing_cover_height)
            imgWidth = context.resources.getDimensionPixelSize(R.dimen.guess_you_chasing_cover_width)
        }
        return LayoutInflater.from(context).inflate(R.layout.item_guess_you_chasing_more, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: GuessYouChasingMoreItemData, mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {

        ImageLoader.load(
                holder.findView<DraweeView<*>>(R.id.cover),
                ImageLoader.DrawableUriUtil.getUri(R.drawable.bg_guess_what_yout_chasing_default),
                imgWidth,
                imgHeight
        )



        // layoutPosition is the row's place in the current layout at bind time.
        mOnViewClickListener?.onViewShown("", holder.layoutPosition, 3, data)
    }
}
