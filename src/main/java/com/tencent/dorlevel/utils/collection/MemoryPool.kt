/*
 * Keeps released items for reuse, with a limit on their total size. Each item is held in two
 * lists: one in release order, used to evict the oldest first, and one sorted by getItemSize, used
 * to hand out the smallest item that fits. currentSize holds the sum of the pooled items' sizes,
 * and every change updates both lists and this sum together. Subclasses set the size measure and
 * can react to evictions.
 */
package com.tencent.dorlevel.utils.collection

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

/**
 * Pools memory to reuse.
 */
open class MemoryPool<T>(private val sizeLimit: Int) {

    private var currentSize = 0

    private val listByLastUsed = LinkedList<T>()
    private val listBySize = ArrayList<T>(16)

    private val comparator = Comparator<T> { a, b ->
        getItemSize(a) - getItemSize(b)
    }

    /**
     * Acquire an suitable item in the pool. if no such item, return null.
     *
     * @param minSize min size of the item.
     */
    @Synchronized
    fun acquire(minSize: Int): T? {
        // The list is sorted ascending, so the first match is the smallest fit; with sizes [4, 8,
        // 16], a minSize of 5 returns 8.
        for (i in 0 until listBySize.size) {
            val item = listBySize[i]
            val size = getItemSize(item)
            if (size >= minSize) {
                currentSize -= size
                listBySize.removeAt(i)
                listByLastUsed.remove(item)
                return item
            }
        }
        return null
    }

    /**
     * Release an item
     */
    @Synchronized
    fun release(t: T?): Boolean {
        // An item larger than the whole limit could never be kept, so it is rejected.
        if (t == null || getItemSize(t) > sizeLimit) {
            return false
        }
        listByLastUsed.add(t)
        var index = Collections.binarySearch(listBySize, t, comparator)
        if (index < 0) {
            // A negative result encodes the insertion point as -(point) - 1; for example, -3 gives
            // index 2.
            index = -index - 1
        }
        listBySize.add(index, t)
        currentSize += getItemSize(t)
        trim(sizeLimit)
        return true
    }

    @Synchronized
    fun getCurrentSize(): Int {
        return currentSize
    }

    @Synchronized
    private fun trim(sizeLimit: Int) {
        // Evicts from the head, the oldest release, until the total is within the limit.
        while (currentSize > sizeLimit && listByLastUsed.isNotEmpty()) {
            val item = listByLastUsed.removeAt(0)
            listBySize.remove(item)
            currentSize -= getItemSize(item)
            onItemTrimed(item)
        }
    }

    @Synchronized
    fun clear() {
        // Unlike trim, clear does not call onItemTrimed for the dropped items.
        listByLastUsed.clear()
        listBySize.clear()
        currentSize = 0
    }

    open fun onItemTrimed(item: T?) {}

    open fun getItemSize(item: T?): Int {
        // With this default, sizeLimit works as a maximum item count.
        return 1
    }

    companion object
}
