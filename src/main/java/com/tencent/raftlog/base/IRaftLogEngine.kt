package com.tencent.raftlog.base

import com.tencent.raftlog.base.http.IHttpClient
import com.tencent.raftlog.report.TransferChannel
import java.io.File

interface IRaftLogEngine {
    fun initConfig(runtime: RaftLogRuntime, config: InfoProvider)

    fun log(tag: String, level: Int, message: String?)

    fun log(tag: String, level: Int, message: String?, ex: Throwable?)

    fun getHttpClient(): IHttpClient

    fun setUid(uid: String?)

    fun isColorUser(): Boolean

    fun getTransferChannel(): TransferChannel?

    fun getLog(day: String, beginHour: Int, endHour: Int): File?

    fun getRuntime(): RaftLogRuntime

    fun getConfig(): InfoProvider
}
