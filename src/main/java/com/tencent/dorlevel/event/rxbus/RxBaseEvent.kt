package com.tencent.dorlevel.event.rxbus

/**
 * Rx交互的基类。
 */

open class RxBaseEvent
