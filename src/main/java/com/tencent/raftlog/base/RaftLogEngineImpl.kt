/*
 * Backs the public engine by passing logging, uid and log-file requests to the static LogWrapper.
 * It holds the runtime and config given at construction, one HTTP client, and a transfer channel
 * that is chosen on first request. LogWrapper is set up from the config in initConfig, which the
 * facade calls right after constructing this object.
 */
package com.tencent.raftlog.base

import com.tencent.raftlog.base.http.HttpClient
import com.tencent.raftlog.base.http.IHttpClient
import com.tencent.raftlog.report.HttpChannel as DefaultTransferChannel
import com.tencent.raftlog.report.TransferChannel
import com.tencent.raftlog.xlog.LogWrapper
import java.io.File

class RaftLogEngineImpl(
    private val runtime: RaftLogRuntime,
    private val config: InfoProvider
) : IRaftLogEngine {

    /**
     * Created once per engine and returned unchanged by getHttpClient.
     */
    private var httpClient: IHttpClient = HttpClient()
    private var transferChannel: TransferChannel? = null

    override fun initConfig(runtime: RaftLogRuntime, config: InfoProvider) {
        LogWrapper.initialize(config)
    }

    override fun log(tag: String, level: Int, message: String?) {
        LogWrapper.log(tag, level, message)
    }

    override fun log(tag: String, level: Int, message: String?, ex: Throwable?) {
        LogWrapper.log(tag, level, message, ex)
    }

    override fun getHttpClient(): IHttpClient {
        return httpClient
    }

    override fun setUid(uid: String?) {
        // A null uid is ignored, so the previously stored uid stays in config; otherwise the
        // color-user check runs against the uid read back from config.
        if (uid != null) {
            config.setUid(uid)
            LogWrapper.isColorUser(config.getUid())
        }
    }

    override fun isColorUser(): Boolean {
        return LogWrapper.isColorUser(config.getUid())
    }

    override fun getTransferChannel(): TransferChannel?  {
        // Falls back to the default channel when the config provides none
        if (transferChannel == null) {
            // The choice is cached after the first call, so a channel the config offers later is
            // never picked up.
            transferChannel = config.getTransferChannel() ?: DefaultTransferChannel()
        }

        return transferChannel
    }

    override fun getLog(day: String, beginHour: Int, endHour: Int): File? {
        // The current log is closed before the zip for the requested day and hour range is built.
        LogWrapper.closeLog()
        return LogWrapper.getLogZipFile(day, beginHour, endHour)
    }

    override fun getRuntime(): RaftLogRuntime {
        return runtime
    }

    override fun getConfig(): InfoProvider {
        return config
    }

    companion object
}
