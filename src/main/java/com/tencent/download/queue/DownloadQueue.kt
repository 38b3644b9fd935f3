/*
 * Keeps download tasks newest-first in a list, mirrored by a map keyed on task key, with both
 * changed only under one lock. Adding a task either queues it or moves the already-keyed one to
 * the head, then starts the given task unless it is running.
 */
package com.tencent.download.queue

import com.tencent.download.task.ITask
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

object DownloadQueue {

    private val list = LinkedList<ITask>()
    private val map = HashMap<String, ITask>()
    private val lock = ReentrantLock()

    fun addTask(task: ITask) {
        postTask(task)
        if (!task.isRunning()) {
            task.start()
        }
    }

    // A task already queued under the same key is moved to the head instead of being added again.
    private fun postTask(task: ITask) {
        lock.lock()
        if (map.containsKey(task.mTaskKey)) {
            moveToHead(map[task.mTaskKey])
        } else {
            list.addFirst(task)
            map[task.mTaskKey] = task
        }
        lock.unlock()
    }

    private fun moveToHead(task: ITask?) {
        if (task == null) {
            return
        }
        // The list cannot be empty here, because the key was just found in the map.
        if (list[0].mTaskKey == task.mTaskKey) {
            return
        }
        list.remove(task)
        list.addFirst(task)
    }

    fun removeTask(task: ITask) {
        lock.lock()
        if (map.containsKey(task.mTaskKey)) {
            // Removal goes by key, so a different task object with the same key still removes the
            // queued one.
            list.remove(map[task.mTaskKey])
            map.remove(task.mTaskKey)
        }
        lock.unlock()
    }

}
