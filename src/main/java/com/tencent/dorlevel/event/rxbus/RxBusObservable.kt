/*
 * Lets a caller register onNext for events of one class.
 */
package com.tencent.dorlevel.event.rxbus

interface RxBusObservable {
    fun <T> subscribe(eventClz: Class<T>, onNext: ((value: T) -> Unit))
}
