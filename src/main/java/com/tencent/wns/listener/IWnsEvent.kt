package com.tencent.wns.listener

import com.qq.taf.jce.JceStruct
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsReportParams

/**
 * Wns内部发出请求和返回事件的抽象接口层，主要用于宿主应用监控请求状态行为
 */
interface IWnsEvent {

    /**
     * 将服务器的当前时间同步给宿主应用
     *
     * @param serverTime
     */
    fun onSetServerTime(serverTime: Long)

    /**
     * 开始请求时调用
     *
     * @param request 发送的请求
     */
    fun <T : JceStruct> onRequestStart(request: ToServiceMsg<T>)

    /**
     * 返回返回包时调用
     *
     * @param event
     */
    fun onRequestEnd(event: WnsReportParams)

    /**
     * 中断出错时调用
     *
     * @param event
     */
    fun onInterruptError(event: WnsReportParams): Boolean
}
