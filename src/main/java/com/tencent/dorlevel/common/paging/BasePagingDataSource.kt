/*
 * A paged data source that reports load progress through LiveData and can start from a preloaded
 * page instead of fetching. Subclasses do the real fetching in doLoadInitial, doLoadAfter and
 * doLoadBefore. The nested Factory holds the parameter, hook callback, seeded list and keys, and
 * create() copies them into each new source. It then drops the seeded list, next key and refresh
 * list, so only the next source created reuses them. clear() seeds an empty list and invalidates,
 * so the following source starts empty but keeps paging from the last key.
 */
package com.tencent.dorlevel.common.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

abstract class BasePagingDataSource<Key, Value, Param> : PageKeyedDataSource<Key, Value>() {

    interface DataHookCallback<Value> {
        fun onReceivedRankingData(info : RankingListInfo<Value>)

        fun onReceivedFirstPageData(dataList: MutableList<Value>)

        fun onReceivedPageData(dataList: MutableList<Value>, isLoadInit: Boolean)

        fun onReceivedLastPageData(dataList: MutableList<Value>)
    }

    class RankingListInfo<Value>(val id: Long, val name: String, val time: String,
                                 val dataList: MutableList<Value>)

    val dataLoadingState: MutableLiveData<PagingLoadState> = MutableLiveData()

    val dataLoadExtraResult: MutableLiveData<Any> = MutableLiveData()

    var parameter: Param? = null

    var dataHookCallback: DataHookCallback<Value>? = null

    var initDataList: MutableList<Value>? = null

    var refreshDataList: MutableList<Value>? = null

    var initNextKey: Key? = null

    var initPreviousKey: Key? = null

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Key>,
                             callback: PageKeyedDataSource.LoadInitialCallback<Key, Value>) {
        // When a seeded list exists, the subclass is skipped and no REFRESH_START is sent; the
        // page is delivered with a null previous key and initNextKey as the next key.
        if (initDataList != null) {
            callback.onResult(initDataList ?: emptyList(), null, initNextKey)
        } else {
            dispatchState(PagingLoadState.State.REFRESH_START)
            doLoadInitial(params, callback)
        }
    }

    abstract fun doLoadInitial(params: PageKeyedDataSource.LoadInitialParams<Key>,
                               callback: PageKeyedDataSource.LoadInitialCallback<Key, Value>)

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Value>) {
        dispatchState(PagingLoadState.State.LOAD_START)
        // The key returned by the subclass is kept on the source so that clear() can carry it into
        // the restarted source.
        initNextKey = doLoadAfter(params, callback)
    }

    abstract fun doLoadAfter(params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Value>): Key?

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Value>) {
        dispatchState(PagingLoadState.State.LOAD_START)
        initPreviousKey = doLoadBefore(params, callback)
    }

    abstract fun doLoadBefore(params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Value>): Key?

    abstract fun stopCurrentRequest()

    protected fun dispatchState(state: PagingLoadState.State, code: Int = 0, message: String = "") {
        // postValue lets loads on background threads report state, but several posts made before
        // the main thread runs may reach observers as only the latest.
        dataLoadingState.postValue(PagingLoadState(state, code, message))
    }

    abstract class Factory<Key, Value, Param> : DataSource.Factory<Key, Value>() {

        var parameter: Param? = null

        var dataHookCallback: DataHookCallback<Value>? = null

        val liveDataSource: MutableLiveData<BasePagingDataSource<Key, Value, Param>> = MutableLiveData()

        var initDataList: MutableList<Value>? = null

        var refreshDataList: MutableList<Value>? = null

        var initNextKey: Key? = null

        var initPreviousKey: Key? = null

        abstract fun createDataSource(): DataSource<Key, Value>

        // Restarts the current data source with an empty initial list, keeping its next key.
        fun clear() {
            liveDataSource.value?.apply {
                this@Factory.initDataList = mutableListOf()
                // Inside apply, the right-hand side is the current source's next key, as last set
                // by loadAfter.
                this@Factory.initNextKey = this.initNextKey
                // Invalidating makes the paging library call create(), which consumes the values
                // just seeded.
                invalidate()
            }
        }

        override fun create(): DataSource<Key, Value> {
            val result = createDataSource()
            // A source that does not extend this base gets no configuration, and null is posted to
            // liveDataSource.
            val dataSource = result as? BasePagingDataSource<Key, Value, Param>
            dataSource?.apply {
                this.parameter = this@Factory.parameter
                this.dataHookCallback = this@Factory.dataHookCallback
                this.initDataList = this@Factory.initDataList
                this.initNextKey = this@Factory.initNextKey
                this.initPreviousKey = this@Factory.initPreviousKey
                this.refreshDataList = this@Factory.refreshDataList
            }
            // These are reset after copying, so a later invalidation fetches fresh data unless
            // clear() seeds again.
            initDataList = null
            initNextKey = null
            refreshDataList = null
            liveDataSource.postValue(dataSource)
            return result
        }
    }
}
