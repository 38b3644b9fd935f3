package com.tencent.dorlevel.event

private typealias AccountLambda<T> = T.(GlobalEventManager.AccountState) -> Unit

/**
 * 订阅账号状态变化的事件，接收者与[task]均以弱引用持有，任一被回收后取消订阅
 * @param task 回调实现。回调触发后运行在主线程上
 * (the first commit's GlobalEventManagerKt.subscribeAccountChange, as Kotlin callers name it)
 */
infix fun <T> T.subscribeAccountChange(task: AccountLambda<T>) = GlobalEventManagerKt.subscribeAccountChange(this, task)

/** The same subscription with the receiver passed as the first argument. */
@JvmName("subscribeAccountChangeOf")
fun <T> subscribeAccountChange(owner: T, task: AccountLambda<T>) = owner.subscribeAccountChange(task)
