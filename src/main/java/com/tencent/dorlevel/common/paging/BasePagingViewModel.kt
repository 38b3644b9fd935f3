/*
 * Base ViewModel that turns a swappable data-source factory into a PagedList stream. Each factory
 * posted to dataSourceFactory builds a fresh LivePagedListBuilder pipeline through switchMap, and
 * the factory's current data source feeds the load-state and extra-result LiveData. The init
 * observer registers this ViewModel as the factory's hook callback, so page callbacks arrive here.
 * refresh invalidates the current source, and a bottom-hint item can be appended to the last page
 * once per refresh.
 */
package com.tencent.dorlevel.common.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import java.util.concurrent.Executor

/**
 * 分页叶的viewModel基类
 */
abstract class BasePagingViewModel<Key, Value, Param> : ViewModel(), BasePagingDataSource.DataHookCallback<Value> {
    /**
     * Lazy, so the open size getters run when the first pipeline is built, not inside the base
     * constructor.
     */
    private val config by lazy {
        getPagedListConfig()
    }
    private val initKey by lazy {
        getInitialLoadKey()
    }
    private val boundary by lazy {
        getBoundaryCallback()
    }
    // 当前数据源的factory，并非是paging内部的mChangeLiveData，它内部数据改变时，paging的mChangeLiveData也会变
    val dataSourceFactory = MutableLiveData<BasePagingDataSource.Factory<Key, Value, Param>>()
    // 分页的数据livedata
    val pagingLiveData: LiveData<PagedList<Value>> = Transformations.switchMap(dataSourceFactory) {
        getPagingLiveData(it)
    }
    // 分页的数据源的livedata
    private val dataSource = Transformations.switchMap(dataSourceFactory) { it.liveDataSource }
    // 分页的数据加载状态livedata
    val pagingLoadState: LiveData<PagingLoadState> = Transformations.switchMap(dataSource) { it.dataLoadingState }
    // 分页附加数据（相对于pagingData）的livedata
    val pagingLoadExtraResult: LiveData<Any> = Transformations.switchMap(dataSource) { it.dataLoadExtraResult }

    init {
        // observeForever needs no lifecycle owner, so every factory posted gets this ViewModel as
        // its hook, even before any UI observes.
        dataSourceFactory.observeForever(object : Observer<BasePagingDataSource.Factory<Key, Value, Param>> {
            override fun onChanged(factory: BasePagingDataSource.Factory<Key, Value, Param>) {
                factory.dataHookCallback = this@BasePagingViewModel
            }
        })
    }

    // 设置请求参数
    fun setParams(param: Param) {
        // Does nothing until a factory has been posted.
        dataSourceFactory.value?.parameter = param
    }

    // 刷新数据，在参数改变或一些主动刷新页面的action时调用
    fun refresh(keepDataWhenRefreshEmpty: Boolean = false) {
        // Before invalidating, the current list snapshot and the source's next key are stored on
        // the factory, so they are held there when the source is replaced.
        if (keepDataWhenRefreshEmpty) {
            dataSourceFactory.value?.refreshDataList = pagingLiveData.value?.snapshot()
            dataSourceFactory.value?.initNextKey = dataSource.value?.initNextKey
        }
        // Invalidation makes Paging ask the factory for a new data source. onRefresh then resets
        // the bottom-hint state.
        dataSource.value?.invalidate()
        onRefresh()
    }

    // 中断当前页面加载数据的请求
    fun stopDataLoad() {
        dataSource.value?.stopCurrentRequest()
    }

    // 移除某条数据
    open fun remove(data: Value) {
        pagingLiveData.value?.let {
            dataSourceFactory.value?.remove(data, it)
        }
    }

    private fun getPagingLiveData(factory: BasePagingDataSource.Factory<Key, Value, Param>): LiveData<PagedList<Value>> {
        // A custom fetch executor is set only when a subclass returns one. Otherwise the builder's
        // default is used.
        getFetchExecutor()?.let {
            return LivePagedListBuilder(factory, config).setInitialLoadKey(initKey).setBoundaryCallback(boundary).setFetchExecutor(it).build()
        }
        return LivePagedListBuilder(factory, config).setInitialLoadKey(initKey).setBoundaryCallback(boundary).build()
    }

    private fun getPagedListConfig(): PagedList.Config {
        // Placeholders are off. With the defaults, pages are 20 items, the first load asks for 20,
        // prefetch starts 20 items from the end, and the max size is 300.
        return PagedList.Config.Builder()
                .setPageSize(getPageSize())
                .setInitialLoadSizeHint(getInitialLoadSize())
                .setMaxSize(getMaxSize())
                .setPrefetchDistance(getPrefetchDistance())
                .setEnablePlaceholders(false)
                .build()
    }

    abstract fun getInitialLoadKey(): Key?

    abstract fun getBoundaryCallback(): PagedList.BoundaryCallback<Value>?

    protected open fun getPageSize(): Int {
        return PAGE_SIZE
    }

    protected open fun getInitialLoadSize(): Int {
        return PAGE_SIZE
    }

    protected open fun getMaxSize(): Int {
        return MAX_SIZE
    }

    protected open fun getPrefetchDistance(): Int {
        return PAGE_SIZE
    }

    protected open fun getFetchExecutor(): Executor? {
        return null
    }

    override fun onReceivedFirstPageData(dataList: MutableList<Value>) {
    }

    override fun onReceivedPageData(dataList: MutableList<Value>, isLoadInit: Boolean) {
        // Keeps only the size of the most recent page, not a running total.
        updatedSize = dataList.size
    }

    override fun onReceivedRankingData(rankingListInfo: BasePagingDataSource.RankingListInfo<Value>) {
    }

    protected open fun onRefresh() {
        isBottomHintShowed = false
        bottomHintView?.setAnimationViewVisible(false)
    }

    /**
     * Shows and starts the bottom-hint animation, if a view has been assigned.
     */
    fun onLastPageDataShow() {
        bottomHintView?.let {
            it.setAnimationViewVisible(true)
            it.startAnimation()
        }
    }

    override fun onReceivedLastPageData(dataList: MutableList<Value>) {
        // The hint item is added at most once between refreshes. For example, a second last-page
        // callback is skipped until onRefresh clears the flag. Nothing is added when
        // getBottomHintData returns null.
        getBottomHintData()?.let {
            if (!isBottomHintShowed) {
                isBottomHintShowed = true
                dataList.add(it)
            }
        }
    }

    protected open fun getBottomHintData(): Value? {
        return null
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val MAX_SIZE = 300
    }

    var updatedSize = 0
    private var isBottomHintShowed = false
    var bottomHintView: NoMoreDataAnimationView? = null
}
