/*
 * Reusable event message that holds an event code, flags and an untyped parameter array. Spare
 * messages wait in a linked free list of at most 20. obtain pops the head of that list or
 * allocates a new message, and recycle clears the fields and pushes the message back. Both take
 * one shared lock.
 */
package com.tencent.dorlevel.av.controller.ui

class Message2 private constructor() {

    var event: Int = -1

    var flags: Int = 0

    var next: Message2? = null

    private var parameters: Array<out Any?>? = null

    fun <T> first(): T = parameters?.first() as T

    fun <T> second(): T = parameters?.get(1) as T

    fun <T> secondOrNull(): T? = parameters?.get(1) as? T

    fun <T> third(): T = parameters?.get(2) as T

    /**
     * Clears this message and puts it back into the shared pool while the pool has room.
     */
    fun recycle() {
        // A pooled message keeps FLAG_IN_USE until obtain resets flags to 0.
        flags = FLAG_IN_USE
        event = -1
        parameters = null
        synchronized(poolSync) {
            if (poolSize < MAX_POOL_SIZE) {
                next = pool
                pool = this
                poolSize++
            }
        }
    }

    companion object {

        private const val FLAG_IN_USE = 1

        private const val MAX_POOL_SIZE = 20

        private var pool: Message2? = null
        private var poolSize: Int = 0

        private val poolSync = Any()

        fun obtain(): Message2 {
            synchronized(poolSync) {
                // Pops the head: with pool A→B and poolSize 2, A is returned with next cleared,
                // pool becomes B and poolSize becomes 1.
                pool?.let {
                    pool = it.next
                    it.next = null
                    it.flags = 0
                    poolSize--
                    return it
                }
            }
            return Message2()
        }

        fun obtain(event: Int, params: Array<out Any?>? = null): Message2 {
            return obtain().apply {
                this.event = event
                this.parameters = params
            }
        }
    }
}
