package com.tencent.wns

import android.content.Intent
import com.qq.taf.jce.JceStruct

/**
 * The reply to a [ToServiceMsg]: the raw reply bytes, the decoded reply ([data]) and the
 * request's timing.
 */
class FromServiceMsg<T : JceStruct> private constructor() {

    var cmd: String = ""

    var seqNo: Int = 0

    var cost: Long = 0

    var requestTimeStamp: Long = 0

    var requestSize: Int = 0

    var responseBuffer: ByteArray? = null

    var reqExtraIntent: Intent? = null

    lateinit var data: T

    /** The decoded reply, as some callers name it. */
    val response: T
        get() = data

    class Builder {
        var cmd: String = ""
        var seqNo: Int = 0
        var cost: Long = 0
        var requestTimeStamp: Long = 0
        var requestSize: Int = 0
        var responseBuffer: ByteArray? = null
        var reqExtraIntent: Intent? = null
    }

    companion object {
        fun <T : JceStruct> build(init: Builder.() -> Unit): FromServiceMsg<T> {
            val builder = Builder().apply(init)
            val msg = FromServiceMsg<T>()
            msg.cmd = builder.cmd
            msg.seqNo = builder.seqNo
            msg.cost = builder.cost
            msg.requestTimeStamp = builder.requestTimeStamp
            msg.requestSize = builder.requestSize
            msg.responseBuffer = builder.responseBuffer
            msg.reqExtraIntent = builder.reqExtraIntent
            return msg
        }
    }
}
