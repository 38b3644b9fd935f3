package com.tencent.dorlevel.event.rxbus;

/*
 * @do: RxBus事件基类
 */
public class RxBaseEvent{}
