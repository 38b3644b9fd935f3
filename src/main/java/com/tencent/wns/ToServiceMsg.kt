/*
 * Holds a request whose payload is a JCE struct. Messages are made through the companion build,
 * which passes an init lambda to Builder; Builder.build then copies the values into a new
 * ToServiceMsg. cmd and requestPacket use notNull delegates, so reading either before it is
 * assigned throws.
 */
package com.tencent.wns

import android.content.Intent

import com.qq.taf.jce.JceStruct

import kotlin.properties.Delegates

class ToServiceMsg<T: JceStruct> private constructor() {

    var cmd: String by Delegates.notNull()

    var seqNo = 0

    var reqExtraIntent: Intent? = null

    private var cgiBackup: Boolean = false

    var timeout: Int = 0

    var requestPacket: T by Delegates.notNull()

    var extAppInfo: Map<String, String>? = null

    class Builder<T: JceStruct> private constructor() {

        /**
         * initialize applies init to a second Builder, which it stores in builder. build reads
         * that stored instance, not this one's fields.
         */
        constructor(init: Builder<T>.() -> Unit) : this() {
            initialize(init)
        }

        var builder: Builder<T> by Delegates.notNull()

        private fun initialize(init: Builder<T>.() -> Unit) = Builder<T>().apply(init).also {
            this.builder = it
        }

        /**
         * Renamed JVM setters stop the property setters clashing with the explicit setCmd-style
         * methods below.
         */
        @set:JvmName("assignCmd")
        var cmd: String by Delegates.notNull()

        var seqNo = 0

        @set:JvmName("assignReqExtraIntent")
        var reqExtraIntent: Intent? = null

        var cgiBackup: Boolean = false

        @set:JvmName("assignTimeout")
        var timeout: Int = 15000

        @set:JvmName("assignRequestPacket")
        var requestPacket: T? = null

        var extAppInfo: Map<String, String>? = null

        // Setter calls as the Java-style callers write them (builder.setCmd(...))
        fun setCmd(cmd: String) { this.cmd = cmd }

        fun setRequestPacket(requestPacket: T?) { this.requestPacket = requestPacket }

        fun setTimeout(timeout: Int) { this.timeout = timeout }

        fun setReqExtraIntent(reqExtraIntent: Intent?) { this.reqExtraIntent = reqExtraIntent }

        fun build(): ToServiceMsg<T> {
            val msg = ToServiceMsg<T>()
            builder.apply {
                msg.cmd = cmd
                msg.seqNo = seqNo
                msg.reqExtraIntent = reqExtraIntent
                msg.cgiBackup = cgiBackup
                msg.timeout = timeout
                // A null packet leaves msg.requestPacket unassigned, so reading it later throws.
                requestPacket?.let {
                    msg.requestPacket = it
                }
                extAppInfo?.let {
                    msg.extAppInfo = it
                }
            }
            return msg
        }

    }

    companion object {

        fun <T: JceStruct> build(init: Builder<T>.() -> Unit) = Builder<T>(init).build()

    }
}
