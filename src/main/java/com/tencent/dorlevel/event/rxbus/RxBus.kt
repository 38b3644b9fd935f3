/*
 * Keeps one app-wide event bus: post and post2UiThread push any object into a serialized
 * PublishProcessor, and toFlowable hands each subscriber only events of one class, dropping them
 * under backpressure.
 */
package com.tencent.dorlevel.event.rxbus

import io.reactivex.processors.PublishProcessor
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

/**
 * Rx消息总线
 */
object RxBus {
    /** The bus itself, for callers that write `RxBus.instance.post(...)`. */
    val instance: RxBus
        get() = this
    /**
     * 系统中唯一的有效Bus
     */
    private val bus by lazy { PublishProcessor.create<Any>().toSerialized() }
    /**
     * 发送事件
     */
    fun post(obj: Any) {
        // Only subscribers attached at this moment get obj; the processor keeps no past events for
        // later ones.
        bus.onNext(obj)
    }
    /** Posts [obj] from the main thread. */
    fun post2UiThread(obj: Any) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { post(obj) }
    }

    /**
     * 转为flowable
     */
    fun <T> toFlowable(tClass: Class<T>) = bus.ofType(tClass).onBackpressureDrop { value ->
        val builder = StringOptimizer.obtainStringBuilder().append("flowable on backpressure drop: ").append(value)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.warn("RxBus", builder.toString())
    }
}
