package com.tencent.dorlevel.list.adapter.wrapper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.list.framework.logic.IChannelPage
import com.tencent.dorlevel.view.data.BaseData

/**
 * An adapter around another one: holders, view types and data operations go to the inner
 * adapter, and the inner adapter's change notifications come back through the onItemRange*
 * hooks, which a wrapper overrides to shift positions (e.g. past its headers).
 */
abstract class BaseWrapperAdapter<T : BaseData, VH : RecyclerView.ViewHolder>(
        protected val innerAdapter: AbstractAdapter<T, VH>
) : RecyclerView.Adapter<VH>(), IAdapter<T> {

    private val innerObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            this@BaseWrapperAdapter.onItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            this@BaseWrapperAdapter.onItemRangeChanged(positionStart, itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            this@BaseWrapperAdapter.onItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            this@BaseWrapperAdapter.onItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            this@BaseWrapperAdapter.onItemRangeMoved(fromPosition, toPosition, itemCount)
        }
    }

    init {
        innerAdapter.registerAdapterDataObserver(innerObserver)
    }

    // change notifications of the inner adapter, as positions of this adapter

    open fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(positionStart, itemCount)
    }

    open fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    open fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(positionStart, itemCount)
    }

    open fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(positionStart, itemCount)
    }

    open fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (itemCount == 1) {
            notifyItemMoved(fromPosition, toPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    // RecyclerView.Adapter, delegated

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            innerAdapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        innerAdapter.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemViewType(position: Int): Int = innerAdapter.getItemViewType(position)

    override fun getItemCount(): Int = innerAdapter.itemCount

    /** The adapter this one wraps (list callbacks go to it). */
    fun getWrappedAdapter(): AbstractAdapter<T, VH> = innerAdapter

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        innerAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        innerAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        innerAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        innerAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        innerAdapter.onViewRecycled(holder)
    }

    // IAdapter, delegated

    override fun getItem(position: Int): T = innerAdapter.getItem(position)

    override fun getDataList(): List<T> = innerAdapter.getDataList()

    override fun getAdapterDataList(): List<T> = innerAdapter.getAdapterDataList()

    override fun setAdapterData(data: List<T>) = innerAdapter.setAdapterData(data)

    override fun addAdapterData(data: List<T>) = innerAdapter.addAdapterData(data)

    override fun addAdapterData(data: List<T>, notifyUI: Boolean) = innerAdapter.addAdapterData(data, notifyUI)

    override fun addItemToBottom(data: T) = innerAdapter.addItemToBottom(data)

    override fun addItemToBottom(data: T, notifyUI: Boolean) = innerAdapter.addItemToBottom(data, notifyUI)

    override fun addUniqueItemToLast(data: T): Boolean = innerAdapter.addUniqueItemToLast(data)

    override fun insertUniqueItem(position: Int, data: T) = innerAdapter.insertUniqueItem(position, data)

    override fun insertAdapterData(position: Int, data: T) = insertAdapterData(position, data, true)

    override fun insertAdapterData(position: Int, data: T, notifyUI: Boolean) =
            innerAdapter.insertAdapterData(position, data, notifyUI)

    override fun replaceAdapterData(position: Int, data: T) = replaceAdapterData(position, data, true)

    override fun replaceAdapterData(position: Int, data: T, notifyUI: Boolean) =
            innerAdapter.replaceAdapterData(position, data, notifyUI)

    override fun removeAdapterDataItem(position: Int) = removeAdapterDataItem(position, true)

    override fun removeAdapterDataItem(position: Int, notifyUI: Boolean) =
            innerAdapter.removeAdapterDataItem(position, notifyUI)

    override fun removeAdapterDataItem(data: T): Boolean = innerAdapter.removeAdapterDataItem(data)

    override fun removeAdapterDataItem(data: T, notifyUI: Boolean): Boolean = innerAdapter.removeAdapterDataItem(data, notifyUI)

    override fun moveAdapterData(fromIndex: Int, toIndex: Int) = innerAdapter.moveAdapterData(fromIndex, toIndex)

    override fun removeAllAdapterData() = innerAdapter.removeAllAdapterData()

    override fun addAdapterPlugin(plugin: BaseAdapterPlugin<T>) = innerAdapter.addAdapterPlugin(plugin)

    override fun removeAdapterPlugin(plugin: BaseAdapterPlugin<T>) = innerAdapter.removeAdapterPlugin(plugin)

    override fun getChannelPage(): IChannelPage? = innerAdapter.getChannelPage()

    override fun bindPageStatus(channelPage: IChannelPage) = innerAdapter.bindPageStatus(channelPage)
}
