/*
 * Encodes outgoing requests into UniPacket byte arrays, sends them through WnsAgent's manager, and
 * decodes replies into typed structs delivered on an RxJava Observable. sendWnsRequest builds the
 * Observable. On subscription it calls getEncodedReqMsg, which assigns the next sequence number
 * and picks a coder through lookupCoder. When the transport reports a zero wnsCode, the reply
 * buffer goes to handlerNetworkResponse for decoding. The seq counter and the lazily created coder
 * map are shared state, guarded by the singleton's monitor. Outcomes are reported by filling a
 * WnsReportParams builder and passing it to appDataListener.onRequestEnd when that listener is
 * set.
 */
package com.tencent.wns

import android.annotation.SuppressLint
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.qq.jce.wup.TafUniPacket
import com.qq.jce.wup.UniPacket
import com.qq.taf.jce.JceStruct
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.exception.WnsLogicException
import com.tencent.wns.ipc.BundleBase
import com.tencent.wns.ipc.ResultCallbacks
import com.tencent.wns.jce.DefaultProtocolCoder
import com.tencent.wns.jce.IProtocolCoder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.ConcurrentHashMap

/**
 * The private constructor means instances come only from the companion's INSTANCE.
 */
class WnsClient private constructor() {

    /**
     * 序列号
     */
    @Volatile
    var seq: Int = 0
    /**
     * 编码器字典
     */
    private var coderMap: ConcurrentHashMap<String, IProtocolCoder>? = null
    /**
     * 是否初始化了Map
     */
    @Volatile
    private var isCoderInit = false
    /**
     * 默认编码器
     */
    private val defaultCoder = DefaultProtocolCoder()

    /**
     * 获取request的字节数组
     *
     * @param requestMsg
     * @param T
     * @return
     */
    fun <T : JceStruct> getEncodedReqMsg(requestMsg: ToServiceMsg<T>): ByteArray? {
        val pushCmd = requestMsg.cmd
        val coder = lookupCoder(requestMsg.cmd)
        // @Volatile alone would not make ++ atomic, so the increment runs under the lock and
        // concurrent callers get distinct numbers. The first request gets 1, and the value wraps
        // to negative after Int.MAX_VALUE.
        val reqSeq = synchronized(this) { ++seq }
        // The number is written back onto the message so that sendWnsRequest can read seqNo into
        // its report builder after encoding.
        requestMsg.seqNo = reqSeq
        val data = UniPacket(true)
        data.setEncodeName("utf-8")
        data.requestId = reqSeq
        // A null coder (a cmd without a prefix of two or more characters before '/') counts as an
        // encode failure, so null is returned.
        val encodeResultCode = coder?.encodeReqMsg(requestMsg.cmd, requestMsg.requestPacket, data)
                ?: false
        if (encodeResultCode) {
            //设置session_data_app
            val sessionData = WnsManager.wnsEventListener
            // Both optional fields come from wnsEventListener and are added only when it is set.
            if (sessionData != null)
                data.put("session_data_app", sessionData.appInfo)
            val appInfo = WnsManager.wnsEventListener
            if (appInfo != null)
                data.put("app_info", appInfo.sendRequest(requestMsg))
            return data.encode()
        } else {
            WnsManager.getLog3().warn(TAG, "getEncodedReqMsg fail, pushCmd = " + requestMsg.cmd)
            return null
        }
    }

    /**
     * app向服务器发送请求
     *
     * @param requestMsg 请求消息
     * @param responseClass return type
     * @param T  请求
     * @param F 响应
     * @return FromServiceMsg please see detail [FromServiceMsg]
     */
    fun <T : JceStruct, F : JceStruct> sendWnsRequest(requestMsg: ToServiceMsg<T>, responseClass: Class<F>): Observable<FromServiceMsg<F>> {
        val requestCmd = requestMsg.cmd
        //钩子数据，有可能为null
        val appDataListener = WnsManager.wnsEventListener
        // onRequestStart fires when sendWnsRequest is called, before anything subscribes, so it
        // runs even if the Observable is never subscribed.
        val appData = WnsManager.appDataListener
        val builder = WnsReportParams.newBuilder()
        builder.setCmd(requestCmd)
        if (appData != null) {
            appData.onRequestStart(requestMsg)
        }
        // The Observable is cold. Each subscription re-encodes the message, takes a new sequence
        // number and sends again, while sharing the one builder created above.
        return Observable.create<FromServiceMsg<F>> { subscriber ->
            WnsManager.getLog3().info(TAG, "sendRequestByWns cmd=" + requestCmd + ", isMainThread= " + (Looper.getMainLooper() == Looper.myLooper()))
            val requestByteArray = getEncodedReqMsg(requestMsg)
            val requestTime = System.currentTimeMillis()
            // elapsedRealtime is monotonic milliseconds and is used only for the cost. The
            // wall-clock time above is kept as the reported start time.
            val requestNanoTime = SystemClock.elapsedRealtime()
            builder.setStartTime(requestTime)
            builder.setSeq(requestMsg.seqNo)
            if (requestByteArray != null) {
                builder.setRequestSize(requestByteArray.size.toLong())
                try {
                    val request = BundleBase.TransferArgs()
                    request.setBusiData(requestByteArray)
                    request.setCommand(appDataListener?.getHeader(requestCmd))
                    request.setTimeout(requestMsg.timeout)
                    // The callback treats only wnsCode 0 as transport success. A null result gives
                    // a null code, which is reported as -1.
                    WnsAgent.getManager().sendBundle(request, object : ResultCallbacks.AckCallback() {
                        override fun onResult(args: BundleBase.TransferArgs?, result: BundleBase.TransferResult?) {
                            val elapsedTime = SystemClock.elapsedRealtime() - requestNanoTime
                            val wnsCode = result?.wnsCode
                            WnsManager.getLog3().info(TAG, "send wns method: " + requestCmd + " , cmd:" + appDataListener?.getHeader(requestCmd) + ", request result " + result + ", msg :" + result?.bizMsg)
                            if (wnsCode != null && wnsCode == 0) {
                                val responseMsg = FromServiceMsg.build<F> {
                                    setCmd(requestMsg.cmd)
                                    setData(result?.bizBuffer)
                                    setTimeout(requestMsg.timeout)
                                    setCost(elapsedTime)
                                    setStartTime(requestTime)
                                    setRequestSize(requestByteArray.size)
                                    setReqExtraIntent(requestMsg.reqExtraIntent)
                                }
                                handlerNetworkResponse(responseMsg, subscriber, responseClass)
                            } else {
                                builder.setCost(elapsedTime)
                                // The response size is 0 when no bizBuffer came back, for example
                                // when the result itself is null.
                                builder.setResponseSize(if (result?.bizBuffer == null) 0 else result.bizBuffer.size.toLong())
                                builder.setResultInfo(WnsReportParams.getResultLogicFailure(), wnsCode
                                        ?: -1, "wns error")
                                appData?.onRequestEnd(builder.build())
                                subscriber.onError(WnsBusinessException(wnsCode
                                        ?: -1, "wns error", requestCmd, null))
                            }
                        }
                    })

                } catch (e: Throwable) {
                    val errorInfo = "send request exception: " + e.message
                    subscriber.onError(WnsBusinessException(-1, errorInfo, requestCmd, null))
                    WnsManager.getLog3().error(TAG, errorInfo, e)
                }
            } else {
                // This is reached when getEncodedReqMsg returned null, either because no coder
                // matched or because encodeReqMsg reported failure.
                val errorInfo = WnsBusinessException.encodeError
                val encodeError = "encode request msg resultCode is empty"
                val errorMessage = "sendRequestByWns fail requestCmd=$requestCmd,errMsg=$encodeError"
                WnsManager.getLog3().warn(TAG, errorMessage)
                builder.setResultInfo(WnsReportParams.getResultFail(), errorInfo, encodeError)
                appData?.onRequestEnd(builder.build())
                subscriber.onError(WnsBusinessException(errorInfo, encodeError, requestCmd, null))
            }

        }
    }

    /**
     * loop up app decode obj
     *
     * @param cmd  cmd
     * @return [IProtocolCoder], null if cmd has no prefix
     */
    fun lookupCoder(cmd: String): IProtocolCoder? {
        // Double-checked initialization: the volatile flag lets later calls skip the lock, and the
        // second check stops two racing threads from both creating the map.
        if (!isCoderInit) {
            synchronized(this) {
                if (!isCoderInit) {
                    initCoders()
                }
            }
        }
        var coder: IProtocolCoder? = null
        val index = cmd.indexOf('/')
        // The prefix must be at least two characters. "ab/x" gives prefix "ab", while "a/x", "/x"
        // or a cmd with no '/' return null.
        if (index > 1) {
            val prefix = cmd.substring(0, index)
            // A prefix with no registered coder, or a missing map, falls back to the shared
            // defaultCoder.
            coder = coderMap?.get(prefix) ?: defaultCoder
        }
        return coder
    }

    /**
     * 初始化编码器字典
     */
    @Synchronized
    fun initCoders() {
        // Each call replaces the map, so calling this again discards any coders already stored in
        // it.
        coderMap = ConcurrentHashMap()
        isCoderInit = true
    }

    /**
     * 处理网络返回结果
     *
     * @param wnsResponse    网络返回
     * @param subscriber     subscriber
     * @param responseClass  response class
     * @param T
     */
    @SuppressLint("HardcodedStringDetector")
    private fun <T : JceStruct> handlerNetworkResponse(wnsResponse: FromServiceMsg<T>, subscriber: ObservableEmitter<in FromServiceMsg<T>>, responseClass: Class<T>) {
        val appData = WnsManager.appDataListener
        val pushCmd = wnsResponse.cmd
        val builder = WnsReportParams.newBuilder()
        builder.setCmd(pushCmd)
        builder.setCost(wnsResponse.cost)
        builder.setSeq(wnsResponse.seqNum)
        builder.setRequestSize(wnsResponse.requestSize)
        // The response size falls back to 0 when the decoded message carries no data.
        builder.setResponseSize(if (wnsResponse.data == null) 0 else wnsResponse.data.size.toLong())
        builder.setStartTime(wnsResponse.startTime)
        val coder = lookupCoder(pushCmd)
        if (coder != null) {
            val client = TafUniPacket()
            // decodeRespMsg also fills the TafUniPacket, whose result code and description are
            // read next to tell a business failure from success.
            val response: T? = coder.decodeRespMsg(wnsResponse.data, client, responseClass)
            val code = client.tafResultCode
            var logicErrMsg: String = client.tafResultDesc
            // A nonzero server code is a logic error. If onInterruptError returns true, the stream
            // completes without onNext or onError, so subscribers see an empty completion.
            if (code != 0) {
                if (TextUtils.isEmpty(logicErrMsg))
                    logicErrMsg = "business logic error"
                val errorMessage = "##@handlerNetworkResponse fail requestCmd=" + pushCmd + ", resultCode=" + code + " errMsg=" + logicErrMsg
                WnsManager.getLog3().warn(TAG, errorMessage)
                builder.setResultInfo(WnsReportParams.getResultFail(), code, logicErrMsg)
                if (appData != null && appData.onInterruptError(builder.build())) {
                    subscriber.onComplete()
                } else {
                    subscriber.onError(WnsLogicException(code, logicErrMsg, pushCmd, response))
                }
            } else {
                // Code 0 with a null decoded struct is treated as a decode failure, not as
                // success.
                if (response != null) {
                    wnsResponse.response = response
                    builder.setResultInfo(WnsReportParams.getResultSuccess(), code, "")
                    subscriber.onNext(wnsResponse)
                    subscriber.onComplete()
                } else {
                    val decodeError = WnsBusinessException.decodeError
                    val decodeErrorStr = "response package decode error"
                    val errorMessage = "handlerNetworkResponse fail requestCmd=$pushCmd,errMsg=$decodeErrorStr"
                    WnsManager.getLog3().warn(TAG, errorMessage)
                    builder.setResultInfo(WnsReportParams.getResultFail(), decodeError, decodeErrorStr)
                    subscriber.onError(WnsBusinessException(decodeError, decodeErrorStr, pushCmd, response))
                }
            }
        } else {
            val errorMessage = "handlerNetworkResponse fail requestCmd=$pushCmd,errMsg=not find coder may be cmd error"
            WnsManager.getLog3().warn(TAG, errorMessage)
            val errorInfo = WnsBusinessException.decodeError
            val decodeError = "not find coder may be cmd error"
            builder.setResultInfo(WnsReportParams.getResultFail(), errorInfo, decodeError)
            subscriber.onError(WnsBusinessException(errorInfo, decodeError, pushCmd, null))
        }
        // The report is sent once after every branch above, after the subscriber has already been
        // notified.
        appData?.onRequestEnd(builder.build())
    }

    /**
     * The lazy delegate uses its default synchronized mode, so concurrent first accesses still
     * create a single WnsClient.
     */
    companion object {

        const val TAG = "WnsClient"

        /**
         * 单例
         */
        val INSTANCE: WnsClient by lazy { WnsClient() }
    }
}
