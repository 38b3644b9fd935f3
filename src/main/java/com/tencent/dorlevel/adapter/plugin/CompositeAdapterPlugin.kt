/*
 * Fans adapter callbacks out to a set of registered plugins, acting itself as one plugin for the
 * adapter. addPlugin sorts each plugin by the interfaces it implements into four lists (data,
 * lifecycle, write-back, view holder), so one plugin can sit in several lists. Each callback is
 * then forwarded, in registration order, only to the list that handles it. Plugins should not be
 * added or removed from inside a callback, because the dispatch loops iterate these ArrayLists
 * directly and their iterators fail fast.
 */
package com.tencent.dorlevel.adapter.plugin

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.view.data.BaseData

class CompositeAdapterPlugin<T : BaseData> : AdapterPlugin<T> {

    /**
     * Each list keeps insertion order, which is also the order in which its plugins receive
     * callbacks.
     */
    private val dataPlugins: ArrayList<AdapterDataPlugin<T>> = ArrayList()
    private val lifecyclePlugins: ArrayList<AdapterLifecyclePlugin<T>> = ArrayList()
    private val writeBackPlugins: ArrayList<AdapterWriteBackPlugin<T>> = ArrayList()
    private val viewHolderPlugins: ArrayList<AdapterViewHolderPlugin<T>> = ArrayList()

    /**
     * Each interface check is independent, so a plugin implementing both data and lifecycle
     * callbacks is added to both lists. The casts to T are unchecked because `is X<*>` cannot
     * check the type argument at runtime.
     */
    fun addPlugin(plugin: BaseAdapterPlugin<T>) {
        if (plugin is AdapterDataPlugin<*>) {
            // If a different instance of the same class is already in this list, the new plugin is
            // skipped here with no error. For example, a second instance of a class implementing
            // data and lifecycle callbacks is skipped in both lists.
            if (canAddPlugin(dataPlugins, plugin)) {
                dataPlugins.add(plugin as AdapterDataPlugin<T>)
            }
        }
        if (plugin is AdapterLifecyclePlugin<*>) {
            if (canAddPlugin(lifecyclePlugins, plugin)) {
                lifecyclePlugins.add(plugin as AdapterLifecyclePlugin<T>)
            }
        }
        if (plugin is AdapterWriteBackPlugin<*>) {
            if (canAddPlugin(writeBackPlugins, plugin)) {
                writeBackPlugins.add(plugin as AdapterWriteBackPlugin<T>)
            }
        }

        if (plugin is AdapterViewHolderPlugin<*>) {
            if (canAddPlugin(viewHolderPlugins, plugin)) {
                viewHolderPlugins.add(plugin as AdapterViewHolderPlugin<T>)
            }
        }
    }

    /**
     * Removal uses equals on each list the plugin's interfaces qualify it for; if the instance was
     * rejected earlier by canAddPlugin, the remove calls return false and nothing changes.
     * Removing one instance does not bring back a sibling that was skipped before.
     */
    fun removePlugin(plugin: BaseAdapterPlugin<T>) {
        if (plugin is AdapterDataPlugin<*>) {
            dataPlugins.remove(plugin as AdapterDataPlugin<T>)
        }
        if (plugin is AdapterLifecyclePlugin<*>) {
            lifecyclePlugins.remove(plugin as AdapterLifecyclePlugin<T>)
        }
        if (plugin is AdapterWriteBackPlugin<*>) {
            writeBackPlugins.remove(plugin as AdapterWriteBackPlugin<T>)
        }

        if (plugin is AdapterViewHolderPlugin<*>) {
            viewHolderPlugins.remove(plugin as AdapterViewHolderPlugin<T>)
        }
    }

    /**
     * A plugin is only added once, and at most one plugin of each class is kept per list.
     */
    private fun canAddPlugin(plugins: List<out BaseAdapterPlugin<T>>, plugin: BaseAdapterPlugin<T>): Boolean {
        // javaClass compares the exact runtime class, so a subclass instance and an instance of
        // its parent class can both be kept.
        return plugins.contains(plugin).not() && plugins.none { plugin.javaClass == it.javaClass }
    }

    /**
     * The same mutable list is handed to each data plugin in turn, so a later plugin sees any
     * changes an earlier one made to addedDataList.
     */
    override fun onPreSetAdapterData(addedDataList: MutableList<T>) {
        dataPlugins.forEach {
            it.onPreSetAdapterData(addedDataList)
        }
    }

    override fun onSetAdapterData(dataList: List<T>) {
        dataPlugins.forEach {
            it.onSetAdapterData(dataList)
        }
    }

    /**
     * addedDataList is shared across plugins here as well; changes pile up in registration order.
     */
    override fun onAddAdapterData(dataList: List<T>, addedDataList: MutableList<T>) {
        dataPlugins.forEach {
            it.onAddAdapterData(dataList, addedDataList)
        }
    }

    /**
     * The Pre and Post insert callbacks receive the same arguments, so plugins tell the two stages
     * apart only by which callback is called.
     */
    override fun onPreInsertAdapterData(dataList: List<T>, addedDataList: List<T>, position: Int) {
        dataPlugins.forEach {
            it.onPreInsertAdapterData(dataList, addedDataList, position)
        }
    }

    override fun onPostInsertAdapterData(dataList: List<T>, addedDataList: List<T>, position: Int) {
        dataPlugins.forEach {
            it.onPostInsertAdapterData(dataList, addedDataList, position)
        }
    }

    override fun onRemoveAdapterData(dataList: List<T>, removedData: T, position: Int) {
        dataPlugins.forEach {
            it.onRemoveAdapterData(dataList, removedData, position)
        }
    }

    override fun onMoveAdapterData(dataList: List<T>, movedData: T, fromIndex: Int, toIndex: Int) {
        dataPlugins.forEach {
            it.onMoveAdapterData(dataList, movedData, fromIndex, toIndex)
        }
    }

    override fun onReplaceAdapterData(dataList: List<T>, oldData: T, newData: T, replaceIndex: Int) {
        dataPlugins.forEach {
            it.onReplaceAdapterData(dataList, oldData, newData, replaceIndex)
        }
    }

    /**
     * The Pre and Post create callbacks go only to view holder plugins; createStart is passed on
     * unchanged so each plugin can measure against the same start value.
     */
    override fun onPreCreateViewHolder(parent: ViewGroup, viewType: Int) {
        viewHolderPlugins.forEach { plugin ->
            plugin.onPreCreateViewHolder(parent, viewType)
        }
    }

    override fun onPostCreateViewHolder(parent: ViewGroup, viewType: Int, holder: RecyclerView.ViewHolder,
                                        createStart: Long) {
        viewHolderPlugins.forEach { plugin ->
            plugin.onPostCreateViewHolder(parent, viewType, holder, createStart)
        }
    }

    override fun onPreBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        viewHolderPlugins.forEach { plugin ->
            plugin.onPreBindViewHolder(holder, position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        viewHolderPlugins.forEach { plugin ->
            plugin.onViewRecycled(holder)
        }
    }

    /**
     * bindStart is forwarded as given; each plugin gets the same value and the same bound data
     * item.
     */
    override fun onPostBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, bindStart: Long, data: T) {
        viewHolderPlugins.forEach { plugin ->
            plugin.onPostBindViewHolder(holder, position, bindStart, data)
        }
    }

    /**
     * Scroll-in and scroll-out events go only to lifecycle plugins, with the data item and its
     * holder passed through.
     */
    override fun onDataScrolledIn(data: T, holder: RecyclerView.ViewHolder) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onDataScrolledIn(data, holder)
        }
    }

    override fun onDataScrolledOut(data: T, holder: RecyclerView.ViewHolder) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onDataScrolledOut(data, holder)
        }
    }

    override fun onAdapterScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onAdapterScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onAdapterScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onAdapterScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * recyclerView may be null here and is forwarded as is; lifecycle plugins must handle null.
     */
    override fun onAdapterPageHide(recyclerView: RecyclerView?) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onAdapterPageHide(recyclerView)
        }
    }

    override fun onAdapterScrolledToBottom(recyclerView: RecyclerView) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onAdapterScrolledToBottom(recyclerView)
        }
    }

    override fun onAdapterPageAllShow() {
        lifecyclePlugins.forEach { plugin ->
            plugin.onAdapterPageAllShow()
        }
    }

    override fun onAdapterPageShow() {
        lifecyclePlugins.forEach { plugin ->
            plugin.onAdapterPageShow()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onAttachedToRecyclerView(recyclerView)
        }
    }

    override fun onAdapterScrolledToTop(recyclerView: RecyclerView) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onAdapterScrolledToTop(recyclerView)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        lifecyclePlugins.forEach { plugin ->
            plugin.onDetachedFromRecyclerView(recyclerView)
        }
    }

    /**
     * Write-back data goes only to write-back plugins, together with the adapter that received it.
     */
    override fun onListWriteBack(data: ListWriteBackData, adapter: AbstractAdapter<T, *>) {
        writeBackPlugins.forEach { plugin ->
            plugin.onListWriteBack(data, adapter)
        }
    }

    /**
     * Destruction is sent through the lifecycle list only, so a plugin registered solely for data,
     * write-back or view holder callbacks does not get onListDestroy from here.
     */
    override fun onListDestroy() {
        lifecyclePlugins.forEach { plugin ->
            plugin.onListDestroy()
        }
    }
}
