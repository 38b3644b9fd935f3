/*
 * Binds a horizontally scrolling list row. Each bind gives the inner RecyclerView a new
 * BaseAdapter whose entries wrap the data's items between a header entry and a "more" entry. The
 * data's isLoad flag limits onViewShown to the first bind of that object. The companion position
 * is shared by all instances and keeps the last reported 1-based row. The separator is collapsed
 * for the first row.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingHeaderItemData
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class GuessYouChasingLayoutItemBuilder : BaseItemBuilder<GuessYouChasingData>() {

    companion object {
        private val MARGIN_TOP_AT_FIRST = 5f
        private val MARGIN_TOP_AT_MIDDLE = 10f
        private val SEPARATION_HEIGHT = 6f

        /**
         * These pixel values are computed once, when the companion is initialised, by dp2px
         * without a context.
         */
        private val marginTopAtFirst = ConvertUtil.dp2px(MARGIN_TOP_AT_FIRST)
        private val marginTopAtMiddle = ConvertUtil.dp2px(MARGIN_TOP_AT_MIDDLE)
        private val separationHeight = ConvertUtil.dp2px(SEPARATION_HEIGHT)

        /*实际的位置*/
        var position: Int = 0
    }

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_layout_guess_what_you_chasing, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: GuessYouChasingData, listener: OnViewClickListener?,
                                 scrollListener: RecyclerView.OnScrollListener?, businessId: Int, tabName: String,
                                 third_id: String, itemStyle: ItemStyle?) {
        // Every bind builds the adapter, so a fresh or recycled holder shows this row's items. Only
        // the first bind of a given data object reports it shown.
        // 设置adapter
        val rv = holder.findView(R.id.rv_list) as RecyclerView
        rv.adapter = getGuessYouChasingAdapter(context, data, listener)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        if (!data.isLoad) {
            data.isLoad = true

            /*position*/
            position = holder.adapterPosition + 1
            // The row is reported with an empty first argument and its 1-based position. For
            // example, adapterPosition 0 gives position 1.
            listener?.onViewShown("", position, 3, data)
        }

        /*设置top */
        var topMargin = marginTopAtMiddle
        var height = separationHeight
        // The first row gets a 5dp top margin and a separator of height 0, so no band shows. Other
        // rows get 10dp above a 6dp separator.
        if (holder.adapterPosition == 0) {
            topMargin = marginTopAtFirst
            height = 0
        }
        holder.findView<View>(R.id.item_separation).apply {
            // New LayoutParams replace the old ones on every bind, so a recycled holder moved off
            // the first row gets the middle values back.
            this.layoutParams = (LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).apply {
                this.topMargin = topMargin
            }
        }
    }

    private fun getGuessYouChasingAdapter(context: Context,
                                          data: GuessYouChasingData, listener: OnViewClickListener?): BaseAdapter<BaseData> {
        val adapter = BaseAdapter<BaseData>(context).apply {
            // The inner adapter shares the outer listener, so clicks on inner items reach the same
            // handler.
            mOnViewClickListener = listener
        }
        // An empty list leaves the adapter without data, so neither a header nor a "more" entry
        // appears. With three items, the adapter gets five entries: the header, the three items,
        // then "more".
        if (data.list.size > 0) {
            val baseDataList = ArrayList<BaseData>()
            baseDataList.add(GuessYouChasingHeaderItemData())
            baseDataList.addAll(data.list)
            baseDataList.add(GuessYouChasingMoreItemData())
            adapter.resetAdapterData(baseDataList)
        }

        return adapter
    }

}
