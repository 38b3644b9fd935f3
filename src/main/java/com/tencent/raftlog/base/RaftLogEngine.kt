/*
 * Provides a single process-wide engine object that forwards each logging, uid, channel and file
 * call to a RaftLogEngineImpl, which it builds on the first initConfig. Until then, log, setUid,
 * getTransferChannel and getLog do nothing or return null, and isColorUser returns false.
 * getHttpClient, getRuntime and getConfig throw through checkInit instead, so callers must run
 * initConfig before those.
 */
package com.tencent.raftlog.base

import com.tencent.raftlog.base.http.IHttpClient
import com.tencent.raftlog.report.TransferChannel
import java.io.File

class RaftLogEngine private constructor() : IRaftLogEngine {

    private var engineImpl: RaftLogEngineImpl? = null

    override fun initConfig(runtime: RaftLogRuntime, config: InfoProvider) {
        // Only the first call builds the implementation; later calls, even with a different
        // runtime or config, are ignored.
        if (engineImpl == null) {
            engineImpl = RaftLogEngineImpl(runtime, config)
            engineImpl?.initConfig(runtime, config)
        }
    }

    override fun log(tag: String, level: Int, message: String?) {
        engineImpl?.log(tag, level, message)
    }

    override fun log(tag: String, level: Int, message: String?, ex: Throwable?) {
        engineImpl?.log(tag, level, message, ex)
    }

    override fun getHttpClient(): IHttpClient {
        checkInit()
        return engineImpl!!.getHttpClient()
    }

    override fun setUid(uid: String?) {
        engineImpl?.setUid(uid)
    }

    override fun isColorUser(): Boolean {
        return engineImpl?.isColorUser() ?: false
    }

    override fun getTransferChannel(): TransferChannel? {
        return engineImpl?.getTransferChannel()
    }

    override fun getLog(day: String, beginHour: Int, endHour: Int): File? {
        return engineImpl?.getLog(day, beginHour, endHour)
    }

    override fun getRuntime(): RaftLogRuntime {
        checkInit()
        return engineImpl!!.getRuntime()
    }

    override fun getConfig(): InfoProvider {
        checkInit()
        return engineImpl!!.getConfig()
    }

    companion object {
        /**
         * Built eagerly when the companion loads, so getInstance just returns this one reference
         * under its lock.
         */
        private var sInstance = RaftLogEngine()
        @JvmStatic
        @Synchronized
        fun getInstance() = sInstance
    }

    /**
     * Guards the accessors with non-null return types, so a missing initConfig fails with this
     * message rather than with a null-pointer error from the !! that follows.
     */
    private fun checkInit() {
        if (engineImpl == null) {
            throw RuntimeException("should call initConfig first!")
        }
    }
}
