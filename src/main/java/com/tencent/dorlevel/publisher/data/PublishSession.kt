package com.tencent.dorlevel.publisher.data

/**
 * The publishing session of the publisher screen: when it started and the page it was opened from.
 */
object PublishSession {
    var startTime: Long = 0L
        private set
    private var source: String? = null

    fun start() {
        startTime = System.currentTimeMillis()
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun release() {
        startTime = 0L
        source = null
    }
}
