package com.tencent.dorlevel.event.rxbus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RxBus: subscribe observable interface
 */
public interface RxBusObservable {

    /**
     * @param eventClz {@link RxBaseEvent}为{@link RxBus}的基类，但是本方法并不强制限制泛型为{@link RxBaseEvent}的子类
     * @param onNext   用于接收事件内容的观察者
     */
    <T> void subscribe(Class<T> eventClz, Function1<? super T, Unit> onNext);
}
