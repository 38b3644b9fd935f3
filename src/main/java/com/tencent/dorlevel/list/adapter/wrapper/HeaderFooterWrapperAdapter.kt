/*
 * Wraps an inner list adapter so the list shows header items first, then the inner adapter's
 * items, then footer items. Headers and footers are data objects kept in two lists and bound
 * straight to holders. Normal positions and data edits go to the inner adapter after the header
 * count is subtracted. Change callbacks coming back from the inner adapter are shifted up by the
 * header count before being passed on. On grid and staggered layouts, header and footer rows span
 * the full width.
 */
package com.tencent.dorlevel.list.adapter.wrapper

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.BoodoStaggeredLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.view.data.BaseData

class HeaderFooterWrapperAdapter<T : BaseData>(innerAdapter: AbstractAdapter<T, AbstractViewHolder>) : BaseWrapperAdapter<T, AbstractViewHolder>(innerAdapter) {

    /**
     * List order is display order: outer position i maps to mHeaderDataList[i].
     */
    private val mHeaderDataList = ArrayList<T>()
    private val mFooterDataList = ArrayList<T>()
    /**
     * Keeps the most recently bound item view for each header or footer view type, overwritten on
     * every bind.
     */
    private val mViewMap: SparseArray<View> = SparseArray()

    private fun getInnerItemCount(): Int {
        return innerAdapter.itemCount
    }

    fun getHeaderCount(): Int {
        return mHeaderDataList.size
    }

    private fun getFooterCount(): Int {
        return mFooterDataList.size
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position >= 0 && getHeaderCount() > position
    }

    private fun isFooterPosition(position: Int): Boolean {
        // Footers take the last getFooterCount() positions; with 2 headers, 5 inner items and 1
        // footer, itemCount is 8 and only position 7 matches.
        return itemCount - getFooterCount() <= position && itemCount > position
    }

    private fun isNormalPosition(position: Int): Boolean {
        // Normal positions run from getHeaderCount() up to but excluding getHeaderCount() +
        // getInnerItemCount(), so 2 through 6 in the 2/5/1 example.
        return getHeaderCount() <= position && getHeaderCount() + getInnerItemCount() > position
    }

    private fun toInnerPosition(position: Int): Int {
        return position - getHeaderCount()
    }

    fun addHeader(data: T) {
        // Data already present by equals is ignored, and no change is notified.
        if (mHeaderDataList.contains(data)) {
            return
        }
        mHeaderDataList.add(data)
        // The new header is the last header, so it lands just before the first inner item.
        notifyItemInserted(getHeaderCount() - 1)
    }

    operator fun contains(data: T): Boolean {
        return mHeaderDataList.contains(data)
    }

    fun addOrReplaceHeaderData(dataItem: T) {
        // Matches by view type, not equality, so a header of an existing type replaces the first
        // one of that type in place.
        val index = mHeaderDataList.indexOfFirst { it.realItemViewType == dataItem.realItemViewType }
        if (index == -1) {
            addHeader(dataItem)
        } else {
            mHeaderDataList[index] = dataItem
            notifyItemChanged(index)
        }
    }

    fun addFooter(data: T) {
        if (mFooterDataList.contains(data)) {
            return
        }
        mFooterDataList.add(data)
        // itemCount already counts the new footer, so this is the last outer position.
        notifyItemInserted(itemCount - 1)
    }

    fun removeHeader(data: T) {
        val index = mHeaderDataList.indexOf(data)
        if (index > -1) {
            mHeaderDataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun removeFooter(data: T) {
        val index = mFooterDataList.indexOf(data)
        if (index > -1) {
            mFooterDataList.removeAt(index)
            // Converts to an outer position; removing footer 0 with 2 headers and 5 inner items
            // notifies position 7.
            notifyItemRemoved(index + getHeaderCount() + getInnerItemCount())
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (isHeaderPosition(position)) {
            // A missing entry falls back to view type 0.
            return mHeaderDataList.getOrNull(position)?.realItemViewType ?: 0
        }
        if (isFooterPosition(position)) {
            // The footer index is the outer position minus headers and inner items.
            return mFooterDataList.getOrNull(position - getHeaderCount() - getInnerItemCount())?.realItemViewType ?: 0
        }
        return super.getItemViewType(toInnerPosition(position))
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int, payloads: MutableList<Any>) {
        if (isHeaderPosition(position)) {
            // Headers and footers are bound with the wrapper's own data and their outer position,
            // bypassing the inner adapter.
            val data = mHeaderDataList.getOrNull(position) ?: return
            val itemViewType = data.realItemViewType
            mViewMap.put(itemViewType, holder.itemView)
            bindHolderWithData(holder, position, payloads, data)
        } else if (isFooterPosition(position)) {
            val data = mFooterDataList.getOrNull(position - getHeaderCount() - getInnerItemCount()) ?: return
            val itemViewType = data.realItemViewType
            mViewMap.put(itemViewType, holder.itemView)
            bindHolderWithData(holder, position, payloads, data)
        } else {
            super.onBindViewHolder(holder, toInnerPosition(position), payloads)
        }
    }

    private fun bindHolderWithData(holder: AbstractViewHolder, position: Int, payloads: List<Any>, data: T) {
        // Holders that are not BaseViewHolder are skipped without binding.
        val baseHolder = holder as? BaseViewHolder<T>
        baseHolder?.setChannelPage(innerAdapter.getChannelPage())
        baseHolder?.bindData(data, position, payloads)
    }

    override fun getItemCount(): Int {
        return getHeaderCount() + getInnerItemCount() + getFooterCount()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The previous lookup is kept so that normal items keep their own span sizes,
            // defaulting to 1 when there is none.
            val originalLookup = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isHeaderPosition(position) || isFooterPosition(position)) {
                        layoutManager.spanCount
                    } else originalLookup?.getSpanSize(position) ?: 1
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: AbstractViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutPosition = holder.layoutPosition
        // Uses the holder's layout position to decide whether it shows a header or footer.
        if (isHeaderPosition(layoutPosition) || isFooterPosition(layoutPosition)) {
            val lp = holder.itemView.layoutParams
            // Only staggered layouts are handled here; grid layouts get full width from the span
            // lookup set on attach.
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
                holder.itemView.layoutParams = lp
            }
        }
    }

    override fun insertAdapterData(position: Int, data: T, notifyUI: Boolean) {
        // Only positions inside the inner range, or just after its last item, are forwarded,
        // translated to inner positions; others are ignored.
        if (getHeaderCount() <= position && getHeaderCount() + getInnerItemCount() >= position) {
            // With 2 headers and 5 inner items, outer position 7 becomes inner position 5, an
            // append.
            innerAdapter.insertAdapterData(toInnerPosition(position), data, notifyUI)
        }
    }

    override fun replaceAdapterData(position: Int, data: T, notifyUI: Boolean) {
        if (isNormalPosition(position)) {
            innerAdapter.replaceAdapterData(toInnerPosition(position), data, notifyUI)
        }
    }

    override fun removeAdapterDataItem(position: Int, notifyUI: Boolean) {
        if (isNormalPosition(position)) {
            innerAdapter.removeAdapterDataItem(toInnerPosition(position), notifyUI)
        }
    }

    override fun moveAdapterData(fromIndex: Int, toIndex: Int) {
        // Both ends must be normal positions, so items never move into the header or footer
        // ranges.
        if (isNormalPosition(fromIndex) && isNormalPosition(toIndex)) {
            innerAdapter.moveAdapterData(toInnerPosition(fromIndex), toInnerPosition(toIndex))
        }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // The inner adapter reports inner positions; with 2 headers, an inner change at 0 is
        // passed on as outer position 2.
        super.onItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart + getHeaderCount(), itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart + getHeaderCount(), itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart + getHeaderCount(), itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Both ends of the move are shifted by the same header count.
        super.onItemRangeMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount(), itemCount)
    }

}
