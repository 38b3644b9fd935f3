package com.tencent.dorlevel.event.rxbus

import O00000o0.O00000Oo.O0000OOo.O00000Oo_2
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

/**
 * Rx消息总线
 */
object RxBus {
    /**
     * 系统中唯一的有效Bus
     */
    private val bus by lazy { O00000Oo_2.O0000O0o<Any>().O00000oo() }
    /**
     * 发送事件
     */
    fun post(obj: Any) {
        // The bus is created lazily on the first post or toFlowable call.
        bus.onNext(obj)
    }
    /**
     * 转为flowable
     */
    fun <T> toFlowable(tClass: Class<T>) = bus.O00000Oo(tClass).O000000o { value ->
        val builder = StringOptimizer.obtainStringBuilder().append("flowable on backpressure drop: ").append(value)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.warn("RxBus", builder.toString())
    }
}
