/*
 * Messages carry an integer event code and an optional parameter array, and are reused through a
 * singly linked free list guarded by one lock. obtain pops the head of that list, or allocates a
 * new instance when the list is empty. recycle clears the message and pushes it back unless the
 * list already holds 20. The typed accessors read parameters by position and cast each entry to
 * the caller's type. A message should not be used after recycle, since a later obtain may hand it
 * out again.
 */
package com.tencent.dorlevel.av.controller.viewmodel

class Message private constructor() {

    companion object {
        /**
         * 收到分集列表
         */
        const val EVENT_SECTION_LIST_SET = 0

        /**
         * 分集排序点击
         */
        const val EVENT_SECTION_SORTER_CLICK = 1

        /**
         * 切换分集
         */
        const val EVENT_SECTION_SWITCH = 2

        /**
         * 视频信息面板开关状态切换
         */
        const val EVENT_INFO_PANEL_TOGGLE = 3

        /**
         * 视频信息面板显示
         */
        const val EVENT_INFO_PANEL_DISPLAY = 4

        /**
         * 底部栏显示
         */
        const val EVENT_BOTTOM_BAR_DISPLAY = 5

        /**
         * 清晰度列表设置
         */
        const val EVENT_DEFINITION_LIST_SET = 6

        /**
         * 切换清晰度
         */
        const val EVENT_DEFINITION_SWITCH = 7

        /**
         * 清晰度变化
         */
        const val EVENT_DEFINITION_CHANGED = 8

        /**
         * 分享点击
         */
        const val EVENT_SHARE_CLICK = 9

        /**
         * 分享信息设置
         */
        const val EVENT_SHARE_INFO_SET = 10

        /**
         * 弹幕信息设置
         */
        const val EVENT_DANMAKU_INFO_SET = 11

        /**
         * 弹幕举报原因点击
         */
        const val EVENT_DANMAKU_REPORT_REASON_CLICK = 12

        /**
         * 弹幕举报点击
         */
        const val EVENT_DANMAKU_REPORT_CLICK = 13

        /**
         * 解锁点击
         */
        const val EVENT_UNLOCK_CLICK = 14

        /**
         * Caps the free list, so a message recycled when 20 are already pooled is left to garbage
         * collection.
         */
        private const val MAX_POOL_SIZE = 20

        /**
         * Set by recycle on a message entering the pool; obtain resets flags to 0 when reusing
         * one.
         */
        private const val FLAG_IN_USE = 1 shl 0

        private val sPoolSync = Any()

        /**
         * Head of the free list, linked through next; null means the pool is empty.
         */
        private var sPool: Message? = null

        private var sPoolSize = 0

        /**
         * 获取消息实例
         */
        fun obtain(): Message {
            synchronized(sPoolSync) {
                // Unlinks the head so the reused message no longer points into the rest of the
                // pool.
                sPool?.let { message ->
                    sPool = message.next
                    message.next = null
                    message.flags = 0
                    sPoolSize--
                    return message
                }
            }
            // Reached only when the pool was empty; allocation happens outside the lock.
            return Message()
        }

        /**
         * 获取消息实例
         */
        fun obtain(event: Int, params: Array<out Any?>? = null): Message {
            // The params array reference is stored as given, on either a pooled or a fresh
            // instance.
            return obtain().apply {
                this.event = event
                parameters = params
            }
        }
    }

    /**
     * 消息事件
     */
    var event: Int = -1

    /**
     * 携带的参数信息
     */
    private var parameters: Array<out Any?>? = null

    /**
     * 下一个消息实例
     */
    var next: Message? = null

    /**
     * 标记位
     */
    var flags = 0

    /**
     * The cast to T is unchecked, so null parameters yield null even for a non-null T; an empty
     * array throws NoSuchElementException.
     */
    fun <T> first(): T {
        return parameters?.first() as T
    }

    /**
     * Returns null when parameters is null, but an empty array still throws from first().
     */
    fun <T> firstOrNull(): T? {
        return parameters?.first() as? T
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when fewer than two parameters were passed.
     */
    fun <T> second(): T {
        return parameters?.get(1) as T
    }

    fun <T> secondOrNull(): T? {
        return parameters?.get(1) as? T
    }

    fun <T> third(): T {
        return parameters?.get(2) as T
    }

    fun <T> fourth(): T {
        return parameters?.get(3) as T
    }

    /**
     * 回收
     */
    fun recycle() {
        // Drops event and parameters before pooling, so a pooled message keeps no reference to
        // caller objects.
        flags = FLAG_IN_USE
        event = -1
        parameters = null
        synchronized(sPoolSync) {
            // With 20 messages already pooled, this one is not linked and is simply dropped.
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool
                sPool = this
                sPoolSize++
            }
        }
    }
}
