/*
 * Binds the common parts of a two-column post card: it reports the card as shown, then fills in
 * the like counter and the author row. Subclasses override the bind steps and must call the base
 * bind. A long-press helper records where the finger last touched and hands that point to the
 * listener. Companion values give the column width and the allowed image height range.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColorResource

abstract class WaterfallBaseItemBuilder : BaseItemBuilder<PostData>() {
    /**
     * Raw screen X and Y of the latest touch on a view wired by bindNegativeLongClick. The same
     * array object is passed on each long press, so it holds whichever touch came last.
     */
    private var mLastTouchDownXY = IntArray(2)

    /**
     * override this method need to call super
     */
    @CallSuper
    override fun boundDataToItem(
        context: Context,
        holder: LaputaViewHolder,
        data: PostData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        third_id: String,
        itemStyle: ItemStyle?
    ) {
        // Reported before binding, using the adapter position at bind time.
        mOnViewClickListener?.onViewShown(data.postId, holder.adapterPosition, 3, data)

        bindPrise(holder, data, mOnViewClickListener)
        bindAuthor(context, holder, data)
    }

    open fun bindPrise(holder: LaputaViewHolder, data: PostData, onViewClickListener: OnViewClickListener?){
        val prise = holder.findView(R.id.prise) as TextView
        prise.text = ConvertUtil.number2StringForPlayNumber(data.priseCount)
        // A priseStatus of 1 selects the liked icon and colour, and any other value selects the
        // unliked ones.
        prise.setCompoundDrawablesWithIntrinsicBounds(if (data.priseStatus == 1) R.drawable.water_fall_like else R.drawable.water_fall_unlike, 0, 0, 0)
        // The animation view is put in the tag, so the click handler can reach it from the clicked
        // view alone.
        prise.tag = holder.findView(R.id.prise_anim)
        prise.setOnClickListener {
            // layoutPosition is read when the click happens, so it stays correct if items have
            // moved since binding.
            onViewClickListener?.onViewClick(prise, data, holder.layoutPosition)
        }
        prise.textColorResource = if (data.priseStatus == 1) R.color.like_after_text_color else R.color.like_before_text_color
    }

    open fun bindAuthor(context: Context, holder: LaputaViewHolder, data: PostData){
        val head = holder.findView<DraweeView<*>>(R.id.head)
        ImageLoader.load(head, ImageUrlUtils.getUrl(data.author.head),
                ConvertUtil.dp2px(16f, context), ConvertUtil.dp2px(16f, context))
        // The infix `and` binds tighter than `==`, so this tests bit 2 of userFlag. For example, a
        // flag of 6 gives 6 and 2 = 2, which is true.
        holder.findView<View>(R.id.head_flag).setVisibility(2 == data.author.userFlag and 2)

        val author = holder.findView(R.id.post_author) as TextView
        author.text = data.author.nick
    }

    open fun bindNegativeLongClick(view: View, holder: LaputaViewHolder, height: Int, width: Int, data: PostData, onViewClickListener: OnViewClickListener?) {
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                mLastTouchDownXY[0] = (event?.rawX ?: 0F).toInt()
                mLastTouchDownXY[1] = (event?.rawY ?: 0F).toInt()
                // Returning false lets the touch go on to the long-click handling below.
                return false
            }
        })

        view.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                onViewClickListener?.onViewLongClick(view, data, holder.layoutPosition, mLastTouchDownXY)
                // Returning true consumes the long press.
                return true
            }
        })
    }

    companion object {
        private val horizontalEdgeWidth = ViewUtil.dip2px(8f)
        private val horizontalDividerWidth = ViewUtil.dip2px(12f)
        /**
         * With a 1080 px screen at density 3, this is (1080 − 24 − 72) / 2 = 492 px.
         */
        val targetViewWidth = (ViewUtil.getScreenWidth() - horizontalEdgeWidth - horizontalDividerWidth * 2) / 2
        val imageMinHeight = BaseApplicationLike.getBaseApplication().application.dip(65)
        val imageMaxHeight = BaseApplicationLike.getBaseApplication().application.dip(408)
    }
}
