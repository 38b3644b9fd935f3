/*
 * Adapts a WNS request/response service to the paging library's page-keyed loading. All three load
 * entry points go through one blocking routine. It builds a request through subclass hooks and
 * subscribes to the handler's response stream. It then parks the paging thread on a lock condition
 * until the response consumer, the error consumer or an outside cancel calls stopCurrentRequest.
 * The subscriber turns a response into a list, a next key and a load state, passes them to the
 * paging callback and dispatches the state. The request disposable, the stopped flag and the lock
 * belong to one source and are shared by its loads, while the companion tracks every live source
 * so they can all be cancelled together.
 */
package com.tencent.dorlevel.common.paging

import androidx.paging.PageKeyedDataSource
import com.qq.taf.jce.JceStruct
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.common.paging.PagingLoadState.State as LoadState
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.BaseWnsHandler
import com.tencent.wns.exception.WnsException
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class PagingWnsDataSource<Key, Value, Param, WnsReq : JceStruct, WnsRsp : JceStruct> : BasePagingDataSource<Key, Value, Param>() {

    companion object Companion {

        private const val TAG = "PagingWnsDataSource"

        /** The live sources, held weakly: a source that is no longer used drops out by itself. */
        private val liveSources: MutableSet<PagingWnsDataSource<*, *, *, *, *>> =
            Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<PagingWnsDataSource<*, *, *, *, *>, Boolean>()))

        /**
         * Stops the pending request of every live source (its waiting paging thread resumes without
         * a result) and forgets them; called when the main screen goes away.
         */
        fun clear() {
            // Copies the set while holding its own monitor, as iterating a synchronized set
            // requires, so stopCurrentRequest then runs outside that monitor.
            val sources = synchronized(liveSources) { liveSources.toList() }
            liveSources.clear()
            sources.forEach { it.stopCurrentRequest() }
        }
    }

    init {
        // Registers in the weak set so clear can reach this source without keeping it alive.
        liveSources.add(this)
    }

    protected val handler = BaseWnsHandler()
    /**
     * Subscription of the request in flight, or null when none is pending.
     */
    private var request: Disposable? = null
    private val lock: ReentrantLock = ReentrantLock()
    private val condition: Condition = lock.newCondition()
    /**
     * Set to true only under lock; the waiting loop re-checks it, so a signal sent before the wait
     * began is not lost.
     */
    private var stopped = false

    /**
     * Can run more than once: a later call finds request null and only sets the flag and signals
     * again.
     */
    override fun stopCurrentRequest() {
        // Disposes only a subscription that is still live, so neither consumer runs after a
        // cancel.
        if (request?.isDisposed?.not() == true) {
            request?.dispose()
        }
        request = null
        lock.withLock {
            stopped = true
            condition.signalAll()
        }
    }

    override fun doLoadInitial(params: PageKeyedDataSource.LoadInitialParams<Key>, callback: PageKeyedDataSource.LoadInitialCallback<Key, Value>) {
        // The initial load passes a null key, which the subscriber treats as a refresh, and loads
        // in the after direction.
        sendWnsRequest(null, params.requestedLoadSize, true, true,
            object : PageKeyedDataSource.LoadCallback<Key, Value>() {
                override fun onResult(data: MutableList<Value>, adjacentPageKey: Key?) {
                    // The initial callback also needs a previous-page key, which is null unless a
                    // subclass overrides getPreviousPageKey.
                    callback.onResult(data, getPreviousPageKey(), adjacentPageKey)
                }
            })
    }

    override fun doLoadAfter(params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Value>): Key? {
        // Returns the key the response produced, or null if the request failed or was cancelled.
        return sendWnsRequest(params.key, params.requestedLoadSize, true, false, callback)
    }

    override fun doLoadBefore(params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Value>): Key? {
        return sendWnsRequest(params.key, params.requestedLoadSize, false, false, callback)
    }

    /**
     * 发送Wns请求
     *
     * 注意：这里会无限阻塞当前线程，直到信号量被唤醒
     */
    private fun sendWnsRequest(key: Key?, loadSize: Int, isLoadAfter: Boolean, isInitialReq: Boolean,
        callback: PageKeyedDataSource.LoadCallback<Key, Value>): Key? {
        val cmd = getCmdString()
        val req = getRequest(key, loadSize, isLoadAfter, isInitialReq)
        val sendLog = StringOptimizer.obtainStringBuilder()
            .append("[paging] send wns request: cmd=").append(cmd)
            .append(", request=").append(getReqLogString(req))
        StringOptimizer.recycleStringBuilder(sendLog)
        LogUtil.info(TAG, sendLog.toString())
        var nextKey: Key? = null
        // Reset before subscribing so the wait below blocks for this request rather than passing
        // on the flag left by the previous one.
        stopped = false
        request = handler.sendWnsRequest(cmd, req, getRspClass())
            .subscribe(Consumer {
                var list = getDataListFromRsp(req, it, isLoadAfter)
                nextKey = getNextKeyFromRsp(it, isLoadAfter)
                dataHookCallback?.onReceivedPageData(list, isInitialReq)
                // A null key marks a refresh; any other key is a page load in one direction.
                val state: LoadState = if (null == key) {
                    // An empty refresh falls back to refreshDataList. For example, an empty
                    // response with 3 cached items yields those 3 items, nextKey reset to
                    // initNextKey, and REFRESH_SUCCESS.
                    if (list.isEmpty()) {
                        refreshDataList?.let {
                            if (it.isNotEmpty()) {
                                list.addAll(it)
                                nextKey = initNextKey
                            }
                        }
                    } else {
                        // A non-empty refresh discards the fallback list.
                        refreshDataList = null
                    }
                    if (list.isEmpty()) LoadState.REFRESH_EMPTY else LoadState.REFRESH_SUCCESS
                } else {
                    // On a last page, load-after reports LOAD_LAST_PAGE while load-before still
                    // reports LOAD_SUCCESS; each direction calls its own hook.
                    if (isLastPage(it, isLoadAfter)) {
                        if (isLoadAfter) {
                            // this is load after request
                            dataHookCallback?.onReceivedFirstPageData(list)
                            LoadState.LOAD_LAST_PAGE
                        } else {
                            // this is load before request
                            dataHookCallback?.onReceivedLastPageData(list)
                            LoadState.LOAD_SUCCESS
                        }
                    } else {
                        LoadState.LOAD_SUCCESS
                    }
                }

                val receiveLog = StringOptimizer.obtainStringBuilder()
                    .append("[paging] receive wns response: cmd=").append(cmd)
                    .append(", state=").append(state)
                    .append(", rsp=").append(getRspLogString(it))
                StringOptimizer.recycleStringBuilder(receiveLog)
                LogUtil.info(TAG, receiveLog.toString())

                // Hands over the data before dispatching the state. stopCurrentRequest comes last
                // because it wakes the waiting thread, which then reads nextKey, so nextKey must
                // already be final.
                callback.onResult(list, nextKey)
                dispatchState(state)
                stopCurrentRequest()
            }, Consumer {
                // Errors that are not WnsException report code 0 and an empty message.
                val code = if (it is WnsException) it.errorCode else 0
                val msg = if (it is WnsException) it.errorMsg else ""
                // Uses the same null-key rule: a refresh error versus a page-load error.
                val state = if (null == key) LoadState.REFRESH_ERROR else LoadState.LOAD_ERROR

                val errorLog = StringOptimizer.obtainStringBuilder()
                    .append("[paging] wns error: cmd=").append(cmd)
                    .append(", code=").append(code)
                    .append(", message=").append(msg)
                    .append(", state=").append(state)
                StringOptimizer.recycleStringBuilder(errorLog)
                LogUtil.error(TAG, errorLog.toString())

                dispatchState(state, code, msg)
                // Releases the waiting thread without calling the paging callback, so the load
                // returns a null key.
                stopCurrentRequest()
            })

        // Blocks the paging thread until stopCurrentRequest has run, from either consumer or an
        // outside cancel, even when that happened before the wait. This lets
        // doLoadAfter/doLoadBefore return the key the subscriber wrote.
        // On interrupt or cancel it returns whatever nextKey holds, null if no response arrived.
        lock.withLock {
            try {
                while (!stopped) condition.await()
            } catch (e: InterruptedException) {
            }
        }

        return nextKey
    }

    open fun getPreviousPageKey(): Key? {
        return null
    }

    /**
     * Builds the request for one page; key is null on the initial load.
     */
    abstract fun getRequest(key: Key?, loadSize: Int, isLoadAfter: Boolean, isInitialReq: Boolean): WnsReq

    abstract fun getDataListFromRsp(req: WnsReq, rsp: WnsRsp, isLoadAfter: Boolean): MutableList<Value>

    abstract fun isLastPage(rsp: WnsRsp, isLoadAfter: Boolean): Boolean

    /**
     * The key handed to the paging callback; null tells the paging library there are no more pages
     * in that direction.
     */
    abstract fun getNextKeyFromRsp(rsp: WnsRsp, isLoadAfter: Boolean): Key?

    abstract fun getRspClass(): Class<WnsRsp>

    abstract fun getCmdString(): String

    /**
     * Defaults to empty, so the send log shows no request details unless overridden.
     */
    protected open fun getReqLogString(req: WnsReq): String {
        return ""
    }

    protected open fun getRspLogString(rsp: WnsRsp): String {
        return ""
    }
}
