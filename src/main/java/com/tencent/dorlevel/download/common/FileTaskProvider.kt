/*
 * Pulls SectionDownloadTask items from a bound upstream provider, starts at most maxSize of them
 * at once, and hands out BaseTask items from those running tasks to its own consumers. Tasks move
 * from currentProvider through consume() into taskList and are served by get(), which picks the
 * task with the lowest priority value that has data. Each running task's listeners call pop() when
 * it ends, which frees its slot and refills it. isBooked records that a get() came up empty, so
 * the next refill that yields data notifies callbackListener.
 */
package com.tencent.dorlevel.download.common

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.comics.task.SectionDownloadTask
import com.tencent.dorlevel.download.interfaces.TaskConsumer
import com.tencent.dorlevel.download.interfaces.TaskProvider
import com.tencent.dorlevel.download.interfaces.TaskProviderListener
import com.tencent.dorlevel.utils.LogUtil
import java.util.ArrayList
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 文件下载任务提供者  主要负责从TaskProvider中取出任务 并且做多任务下载控制
 *
 */
class FileTaskProvider : TaskProvider<BaseTask>, TaskConsumer<SectionDownloadTask> {
    private val logInfo = "FileTaskProvider"
    private var currentProvider: TaskProvider<out SectionDownloadTask>? = null
    private val taskList = CopyOnWriteArrayList<SectionDownloadTask>()//当前下载队列
    private val callbackListener = CopyOnWriteArrayList<TaskProviderListener>()//能拿到数据之后的回调
    private var maxSize = 1//最大下载数量
    /**
     * Sorts ascending, so lower priority values are served first; for example, priorities 3 and 1
     * give 3 - 1 = 2, which puts the task with priority 1 first, and a null task counts as -1.
     */
    private val comparator = object : Comparator<SectionDownloadTask?> {//任务比较器  用来排序
        override fun compare(o1: SectionDownloadTask?, o2: SectionDownloadTask?): Int {
            return (o1?.priority ?: -1) - (o2?.priority ?: -1)
        }
    }
    private var isBooked = false//是否提前锁定callback

    private val providerListener = object : SimpleTaskContainerListener() {
        // Completion, pause, failure and deletion all free the task's slot, and pop refills it.
        override fun onTaskComplete(task: BaseTask) {
            (task as? SectionDownloadTask)?.let {
                pop(it)
            }
        }

        override fun onTaskPaused(task: BaseTask, paused: Boolean) {
            (task as? SectionDownloadTask)?.let {
                pop(it)
            }
        }

        override fun onTaskFailed(task: BaseTask) {
            (task as? SectionDownloadTask)?.let { pop(it) }
        }

        override fun onTaskDelete(task: BaseTask) {
            (task as? SectionDownloadTask)?.let { pop(it) }
        }
    }

    /**
     * Registered on the upstream provider; when it has new tasks, this fills free slots and may
     * notify downstream listeners.
     */
    private val providerListener2 = object : TaskProviderListener {
        override fun canGetData() {
            val builder = StringOptimizer.obtainStringBuilder().append(logInfo).append(" be notify can getData")
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.d("TaskProvider", builder.toString())
            consumeAndNotify()
        }
    }
    /**
     * Attached to each running task; it forwards that task's data-ready signal straight to this
     * provider's listeners, without the isBooked or before/after check.
     */
    private val sectionDownloadTaskListener = object : TaskProviderListener {

        override fun canGetData() {
            for (cb in callbackListener) {
                cb.canGetData()
            }
        }
    }

    override fun bindProvider(provider: TaskProvider<out SectionDownloadTask>) {
        currentProvider = provider
        // Without this registration, new upstream tasks would be picked up only during get() or
        // pop().
        provider.addTaskProviderListener(providerListener2)
    }

    override fun setMaxSize(size: Int) {
        maxSize = size
    }

    override fun get(info: String?): BaseTask? {
        val builder = StringOptimizer.obtainStringBuilder().append(logInfo).append(" be getData current list is ").append(taskList.size)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.d("TaskProvider", builder.toString())

        consume()//在被调的时候再消费一次
        val builder1 = StringOptimizer.obtainStringBuilder().append(logInfo).append(" be getData current list is ").append(taskList.size).append(" later consume")
        StringOptimizer.recycleStringBuilder(builder1)
        LogUtil.d("TaskProvider", builder1.toString())
        // Sorts a copy, so taskList keeps its insertion order.
        val taskSort = ArrayList(taskList)
        taskSort.sortWith(comparator)
        for (task in taskSort) {
            if (task.isCanGetData()) {
                return task.get()
            }
        }
        val builder2 = StringOptimizer.obtainStringBuilder().append(logInfo).append(" return null and register booked true")
        StringOptimizer.recycleStringBuilder(builder2)
        LogUtil.d("TaskProvider", builder2.toString())
        isBooked = true
        return null
    }

    /**
     * 弹出任务并且触发一次消费
     * @param task
     */
    private fun pop(task: SectionDownloadTask) {
        // Removes the listeners first, so later events from the removed task neither pop it again
        // nor forward its data signals.
        task.removeTaskListener(providerListener)
        task.removeTaskProviderListener(sectionDownloadTaskListener)
        taskList.remove(task)
        val builder = StringOptimizer.obtainStringBuilder().append(logInfo).append(" pop a task ").append(task.getLogInfo())
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.d("TaskProvider", builder.toString())
        consumeAndNotify()

    }

    /**
     * 消费任务并且添加任务监听器
     *
     */
    private fun consume() {
        // Pulls one task per call and recurses until the list holds maxSize tasks or the provider
        // returns null; for example, maxSize 3 with one task running pulls at most two more, and a
        // maxSize of 0 or less never pulls.
        if (taskList.size < maxSize) {
            val provider = currentProvider ?: return
            provider.get()?.let {
                it.addTaskListener(providerListener)
                it.addTaskProviderListener(sectionDownloadTaskListener)
                taskList.add(it)
                // Starts the task only after it has been added and its listeners attached, so
                // events raised while it starts still reach pop().
                it.realStart()
                val builder = StringOptimizer.obtainStringBuilder().append(logInfo).append(" consume a task ").append(it.getLogInfo())
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.d("TaskProvider", builder.toString())
                consume()//call stack 足够深度就试着填满容器
            }

        }
    }

    private fun consumeAndNotify() {

        // Taken before consume() so a change from no data to data can be detected.
        val preStatus = isCanGetData()
        val builder = StringOptimizer.obtainStringBuilder().append(logInfo).append(" consumeAndNotify start current isCanGetData = ").append(preStatus)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.d("TaskProvider", builder.toString())
        consume()
        val postStatus = isCanGetData()
        val builder1 = StringOptimizer.obtainStringBuilder().append(logInfo).append(" consumeAndNotify end current isCanGetData = ").append(postStatus).append(" isBook is ").append(isBooked)
        StringOptimizer.recycleStringBuilder(builder1)
        LogUtil.d("TaskProvider", builder1.toString())
        // Notifies only when data is now available and either none was available before or an
        // earlier get() returned null; otherwise no callback fires.
        if ((isBooked || !preStatus) && postStatus) {
            isBooked = false
            for (cb in callbackListener) {
                cb.canGetData()
            }
        }
    }

    override fun addTaskProviderListener(listener: TaskProviderListener) {
        // Duplicate registrations are ignored, so each listener is called once per notification.
        if (!callbackListener.contains(listener)) {
            callbackListener.add(listener)
        }
    }

    override fun isCanGetData(): Boolean {
        for (task in taskList) {
            if (task.isCanGetData()) {
                return true
            }
        }
        return false
    }

    override fun removeTaskProviderListener(listener: TaskProviderListener) {
        callbackListener.remove(listener)
    }

    override fun close() {
        // Only empties the list; it neither stops the tasks nor removes the listeners attached to
        // them, so their later events can still reach pop().
        taskList.clear()
    }
}
