package com.tencent.dorlevel.event

import com.tencent.dorlevel.utils.LogUtil
import java.lang.ref.WeakReference

private typealias AccountLambda<T> = T.(GlobalEventManager.AccountState) -> Unit

/**
 * 订阅账号状态变化的事件，接收者与[task]均以弱引用持有，任一被回收后取消订阅
 * @param task 回调实现。回调触发后运行在主线程上
 */
infix fun <T> T.subscribeAccountChange(task: AccountLambda<T>) {
    val holder = WeakHolder(WeakReference(this))
    // 优化Lambda语法中的强引用
    val taskRef = WeakReference(task)
    holder.subscribe(GlobalEventManager.createListener {
        try {
            val owner = holder.ref().get()
            val taskSafe = taskRef.get()
            if (owner == null || taskSafe == null) {
                LogUtil.error(GlobalEventManager.tag(), "reference ${holder.key()} is null and remove observable ")
                // Self-removal is queued on the main handler, not run inside this callback.
                MainThreadHolder.handler().post { GlobalEventManager.unregister(holder.listener()) }
                return@createListener
            }
            if (MainThreadHolder.mainThread() == Thread.currentThread()) {
                taskSafe(owner, it)
            } else {
                // Off the main thread, post so the task always runs on main.
                MainThreadHolder.handler().post { taskSafe(owner, it) }
            }
        } catch (e: Throwable) {
            GlobalEventManager.errorHandler().invoke(e)
        }
    })
}

/** The same subscription with the receiver passed as the first argument. */
@JvmName("subscribeAccountChangeOf")
fun <T> subscribeAccountChange(owner: T, task: AccountLambda<T>) = owner.subscribeAccountChange(task)
