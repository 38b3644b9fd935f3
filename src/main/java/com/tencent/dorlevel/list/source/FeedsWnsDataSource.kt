/*
 * Loads a feed page by page over wns requests. loadInitial and loadAfter call the callback's start
 * hook, set a loading flag, and post work that builds a request from subclass hooks and sends it
 * through handler. Each response is turned into UI data, a last-page flag and the next key. On the
 * Android main thread the success or failure hook runs, then the complete hook, and then the
 * matching flag is cleared. Subclasses supply the command, request, response class, data
 * conversion, next key and last-page test, and may override hooks to intercept a request or
 * inspect a parsed response.
 */
package com.tencent.dorlevel.list.source

import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.BaseWnsHandler
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 基于wns流处理框架的feeds流分页加载数据源抽象实现
 */
abstract class FeedsWnsDataSource<P : BaseFeedReq, D, WnsReq : JceStruct, WnsRsp : JceStruct, KEY> :
        BaseDataSource<P, D>(), FeedsPagingDataSource<P, D> {

    protected val handler = BaseWnsHandler()
    /**
     * Initial and later loads each have their own flag, so isLoadingInitial and isLoadingAfter
     * report separately and isLoading is true if either is set.
     */
    private val isLoadingInitial = AtomicBoolean(false)

    private val isLoadingAfter = AtomicBoolean(false)

    /**
     * Every successful response overwrites this, whether initial or later, so it reflects only the
     * most recently parsed page.
     */
    private var isLastPage = AtomicBoolean(false)
    /**
     * Null until the first successful response. It is written on the wns scheduler inside map, and
     * subclasses can read it when building the next request.
     */
    protected var nextKey: KEY? = null

    // 默认按首次加载处理
    override fun loadData(param: P, callback: LoadDataCallback<P, D>?) {
        loadInitial(param, callback)
    }

    override fun loadInitial(param: P, callback: LoadDataCallback<P, D>?) {
        callback?.onLoadDataStart(param)
        sendWnsRequest(param, true, callback)
    }

    override fun loadAfter(param: P, callback: LoadMoreCallback<P, D>?) {
        callback?.onLoadMoreStart(param)
        sendWnsRequest(param, false, callback)
    }

    /**
     * 主动取消请求和状态
     */
    override fun cancel() {
        super.cancel()
        // Both flags are reset whichever load was running, so isLoading reports false right after
        // cancel.
        isLoadingInitial.set(false)
        isLoadingAfter.set(false)
    }

    open fun isLoading(): Boolean {
        return isLoadingInitial() || isLoadingAfter()
    }

    override fun isLoadingAfter(): Boolean {
        return isLoadingAfter.get()
    }

    override fun isLoadingInitial(): Boolean {
        return isLoadingInitial.get()
    }

    override fun isLastPage(): Boolean {
        return isLastPage.get()
    }

    private fun sendWnsRequest(param: P, loadInitial: Boolean, callback: LoadCallback<P, D>?) {
        // The flag is set before the work is posted, so the matching isLoading check already
        // returns true when loadInitial or loadAfter returns.
        setLoadingState(loadInitial, true)

        ThreadManager2.doPost {
            //请求处理前预处理，处理特化逻辑
            if (onRequestPreProcess(param, loadInitial, callback)) {
                //请求被预处理逻辑拦截,不再继续执行
                setLoadingState(loadInitial, false)
                // An intercepted request only clears its flag; no success, failure or complete
                // hook is called here, so the override must report through the callback itself.
                return@doPost
            }

            val cmd = getCmdString()
            val req = getRequest(param, loadInitial)
            LogUtil.info(TAG, "[feeds] send wns request: cmd=${cmd}, loadInitial=$loadInitial, request=${getReqLogString(req)}")

            // The request is sent and the response mapped on the wns scheduler; observeOn then
            // moves the success and error handlers to the main thread.
            addDisposable(handler
                    .sendWnsRequest(cmd, req, getRspClass())
                    .subscribeOn(ThreadManager2.Schedulers.wns)
                    .map {
                        //response转化成UI需要的data
                        val data = getDataListFromRsp(param, it, loadInitial)
                        //保存下一页的加载key
                        val currentIsLastPage = isLastPage(it)
                        // The last-page flag and next key are stored before onResponsePostProcess
                        // runs, so an override sees the updated paging state.
                        isLastPage.set(currentIsLastPage)
                        nextKey = getNextKeyFromRsp(param, it)

                        //rsp解析完成后预处理，处理特化逻辑
                        onResponsePostProcess(param, it, data, loadInitial, currentIsLastPage)

                        LogUtil.info(TAG, "[feeds] on response success: response=${getRspLogString(it)} isLastPage=$currentIsLastPage")

                        // The pair carries the data and the last-page flag; only the load-more
                        // success hook uses the flag.
                        data to currentIsLastPage
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                onLoadSuccess(param, loadInitial, callback, it)                                                    //success
                                onLoadComplete(param, loadInitial, callback)
                                // The flag is cleared only after the success and complete hooks,
                                // so the loading check is still true inside those callbacks.
                                setLoadingState(loadInitial, false)
                            },
                            {
                                // Business errors keep the server's code and message; any other
                                // error becomes code -1 with the exception message, or "other
                                // exception" when that message is null.
                                if (it is WnsBusinessException) {
                                    onLoadFailed(param, loadInitial, callback, it.errorCode, it.errorMsg)                                  //failed
                                } else {
                                    onLoadFailed(param, loadInitial, callback, -1, it.message ?: "other exception")
                                }
                                onLoadComplete(param, loadInitial, callback)
                                setLoadingState(loadInitial, false)
                            }
                    ))
        }
    }

    private fun setLoadingState(loadInitial: Boolean, loading: Boolean) {
        if (loadInitial) {
            isLoadingInitial.set(loading)
        } else {
            isLoadingAfter.set(loading)
        }
    }

    private fun onLoadSuccess(param: P, loadInitial: Boolean, callback: LoadCallback<P, D>?, data: Pair<D, Boolean>) {

        if (loadInitial) {
            // as? yields null when the callback is not a LoadDataCallback, and then no hook is
            // called.
            val loadDataCallback = callback as? LoadDataCallback<P, D>
            loadDataCallback?.onLoadDataSuccess(param, data.first)
        } else {
            val loadMoreCallback = callback as? LoadMoreCallback<P, D>
            // A later page also reports whether it was the last page, for example data.second =
            // true when isLastPage(rsp) said so.
            loadMoreCallback?.onLoadMoreSuccess(param, data.first, data.second)
        }
    }

    private fun onLoadFailed(param: P, loadInitial: Boolean, callback: LoadCallback<P, D>?, code: Int, errorMessage: String) {
        if (loadInitial) {
            val loadDataCallback = callback as? LoadDataCallback<P, D>
            loadDataCallback?.onLoadDataFailed(param, code, errorMessage)
        } else {
            val loadMoreCallback = callback as? LoadMoreCallback<P, D>
            loadMoreCallback?.onLoadMoreFailed(param, code, errorMessage)
        }
    }

    private fun onLoadComplete(param: P, loadInitial: Boolean, callback: LoadCallback<P, D>?) {
        if (loadInitial) {
            val loadDataCallback = callback as? LoadDataCallback<P, D>
            loadDataCallback?.onLoadDataComplete(param)
        } else {
            val loadMoreCallback = callback as? LoadMoreCallback<P, D>
            loadMoreCallback?.onLoadMoreComplete(param)
        }
    }

    /**
     * wns请求前预处理
     * 用于上层对特定场景需要绕过wns请求通用逻辑特殊处理
     * @callback 用于外部通知结果给上层调用者，返回值需要去掉success和fail类型的参数
     * 如果预处理返回true，wns请求逻辑将被拦截，不再往下执行
     */
    protected open fun onRequestPreProcess(param: P, loadInitial: Boolean, callback: LoadCallback<P, D>?): Boolean {
        // By default no request is intercepted.
        return false
    }

    /**
     * rsp解析完成后预处理
     * 用于上层对response的返回结果进行特化处理
     * 注意！该函数中不应该对任何数据列表做修改操作，修改数据由上层自行实现
     */
    protected open fun onResponsePostProcess(param: P, rsp: WnsRsp, data: D, loadInitial: Boolean, lastPage: Boolean) {
    }

    /**
     * 返回request的log string,上层自行重写日志
     */
    protected open fun getReqLogString(req: WnsReq): String {
        // By default the request is logged as an empty string.
        return ""
    }

    /**
     * 返回rsp的log string
     */
    protected open fun getRspLogString(rsp: WnsRsp): String {
        return ""
    }


    /**
     * 构造wns 请求的req实例
     */
    protected abstract fun getRequest(param: P, loadInitial: Boolean): WnsReq


    /**
     * 从wns 返回rsp中取得下一页加载必须的key
     */
    protected abstract fun getNextKeyFromRsp(param: P, rsp: WnsRsp): KEY


    /**
     * 将rsp中返回的数据，转化成UI的list数据
     */
    protected abstract fun getDataListFromRsp(param: P, rsp: WnsRsp, loadInitial: Boolean): D

    /**
     * 返回request发送的cmd
     */
    protected abstract fun getCmdString(): String

    /**
     * 判断rsp为最后一页
     */
    protected abstract fun isLastPage(rsp: WnsRsp): Boolean

    /**
     * 返回WnsRsp的Class
     */
    protected abstract fun getRspClass(): Class<WnsRsp>

    /**
     * TAG is the tag on every log line in this class.
     */
    companion object {
        private const val TAG = "FeedsWnsDataSource"
    }
}
