package com.tencent.dorlevel.utils.collection

import java.util.LinkedList

/**
 * Keeps the last [maxSize] items added, oldest first; adding one more drops the oldest.
 */
class LruList<T>(private val maxSize: Int) {
    private val list = LinkedList<T>()

    @Synchronized
    fun add(item: T) {
        list.add(item)
        while (list.size > maxSize) {
            list.removeFirst()
        }
    }

    @Synchronized
    fun getList(): List<T> = ArrayList(list)
}
