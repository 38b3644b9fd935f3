/*
 * Runs one WNS request per load as background posted work, maps the JceStruct response to data,
 * and delivers the result on the Android main thread. Subclasses supply the cmd string, request,
 * response class and conversion. Optional hooks can stop a request before it is sent or act on
 * each converted response. The call order is onLoadDataStart, then the request, then either
 * success or failure, then onLoadDataComplete and clearing the loading flag.
 */
package com.tencent.dorlevel.list.source

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.qq.taf.jce.JceStruct
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.BaseWnsHandler
import java.util.concurrent.atomic.AtomicBoolean

abstract class WnsDataSource<P, D, WnsReq: JceStruct, WnsRsp: JceStruct>(): BaseDataSource<P, D>() {

    companion object {
        private const val TAG = "WnsDataSource"
    }

    protected val handler = BaseWnsHandler()

    /**
     * Set as soon as sendWnsRequest is called, before the posted work runs; cleared after either
     * result path finishes its callbacks, or by cancel.
     */
    private val isLoading = AtomicBoolean(false)

    /**
     * onLoadDataStart fires on the caller's thread before the request is posted, so it always
     * comes before success or failure.
     */
    override fun loadData(param: P, callback: LoadDataCallback<P, D>?) {
        callback?.onLoadDataStart(param)
        sendWnsRequest(param, callback)
    }

    open fun isLoading() = isLoading.get()

    override fun cancel() {
        super.cancel()
        isLoading.set(false)
    }

    protected fun sendWnsRequest(param: P, callback: LoadDataCallback<P, D>?) {
        // Set on the caller's thread so isLoading() already reports true while the posted work is
        // still queued.
        isLoading.set(true)
        ThreadManager2.doPost {
            // A true result stops here: no request is sent, and none of the callbacks fire from
            // this class.
            if(onRequestPreProcess(param, callback)) {
                return@doPost
            }
            val cmd = getCmdString()
            val req = getRequest(param)
            with(LogUtil) {
                info(TAG, StringOptimizer.obtainStringBuilder().append('[').append(getLogKey()).append("] send wns request: cmd=").append(cmd).append(", param=").append(param).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }

            // Both cost logs measure from this point, so the callback figure also includes
            // conversion and the switch to the main thread.
            val time2 = System.currentTimeMillis()
            addDisposable(
                    handler.sendWnsRequest(
                    cmd, req,
                    getRspClass()
                    ).subscribeOn(ThreadManager2.Schedulers.wns)
                            .map(object: Function<WnsRsp, D> {
                                // Exceptions thrown here by getDataFromRsp or
                                // onResponsePostProcess go to the error consumer below.
                                override fun apply(rsp: WnsRsp): D {
                                    with(LogUtil) {
                                        info(TAG, StringOptimizer.obtainStringBuilder().append('[').append(getLogKey()).append("] on response cost time: ").append(System.currentTimeMillis() - time2).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                                    }

                                    val data = getDataFromRsp(param, rsp)
                                    onResponsePostProcess(param, rsp, data)
                                    return data
                                }
                            })
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(object: Consumer<D> {
                                override fun accept(data: D) {
                                    callback?.onLoadDataSuccess(param, data)

                                    with(LogUtil) {
                                        info(TAG, StringOptimizer.obtainStringBuilder().append('[').append(getLogKey()).append("] on callback cost time: ").append(System.currentTimeMillis() - time2).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                                    }

                                    // Complete follows success, and the flag is cleared last, so
                                    // callbacks still see isLoading() as true.
                                    callback?.onLoadDataComplete(param)
                                    isLoading.set(false)
                                }
                            }, object: Consumer<Throwable> {
                                override fun accept(throwable: Throwable) {
                                    // Business errors keep the server's code and message; anything
                                    // else gets -1, e.g. an IOException with message timeout
                                    // becomes (-1, "other exception: timeout").
                                    if (throwable is com.tencent.wns.exception.WnsBusinessException) {
                                        callback?.onLoadDataFailed(param, throwable.errorCode, throwable.errorMsg)
                                    } else {
                                        StringOptimizer.obtainStringBuilder()
                                                .append("other exception: ")
                                                .append(throwable.message).also {
                                                    StringOptimizer.recycleStringBuilder(it)
                                                }.toString().let { errorMsg ->
                                                    callback?.onLoadDataFailed(param, -1, errorMsg)
                                                }
                                    }

                                    callback?.onLoadDataComplete(param)
                                    isLoading.set(false)
                                }
                            })
            )

        }
    }

    /**
     * 返回true就直接返回，不需要处理后续
     */
    protected open fun onRequestPreProcess(param: P, callback: LoadDataCallback<P, D>?): Boolean =
            false

    /**
     * Called after conversion and before delivery to the main thread; the default does nothing.
     */
    protected open fun onResponsePostProcess(param: P, rsp: WnsRsp, data: D) {

    }

    protected abstract fun getCmdString(): String

    protected abstract fun getRequest(param: P): WnsReq

    protected abstract fun getRspClass(): Class<WnsRsp>

    /**
     * Turns the typed response into the data passed to onLoadDataSuccess; param is passed for
     * context.
     */
    protected abstract fun getDataFromRsp(param: P, rsp: WnsRsp): D

    /**
     * Prefix in each info log, e.g. "[wns_source] send wns request: cmd=...".
     */
    protected open fun getLogKey() = "wns_source"
}
