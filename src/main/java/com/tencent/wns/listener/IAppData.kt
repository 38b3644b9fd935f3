package com.tencent.wns.listener

import com.qq.taf.jce.JceStruct
import com.tencent.wns.ToServiceMsg

/**
 * Wns内部应用的提供的数据接口，主要用于应用接入
 */
interface IAppData {
    /**
     * 获取当前用户的会话信息
     */
    fun getUidSession(): Any

    /**
     * 根据请求命令字获取对应的Wns命令字
     */
    fun getWnsCmd(requestCmd: String): String

    /**
     * 获取请求对应的应用信息
     *
     * @param msg 待发送的请求
     */
    fun <T : JceStruct> getAppInfo(msg: ToServiceMsg<T>): Any
}
