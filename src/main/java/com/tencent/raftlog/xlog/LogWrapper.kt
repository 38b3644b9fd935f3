/*
 * Forwards logging calls from one shared object to an ILog delegate chosen at initialization,
 * falling back to DefaultLog when the config supplies none. Until the static initialize runs,
 * every forwarding call does nothing or returns an empty list or false. It also zips the log files
 * for a day and hour range, and keeps a per-uid dyeing record in shared preferences (expiry in
 * epoch seconds plus a level) that setLogLevel uses to cap the requested level.
 */
package com.tencent.raftlog.xlog

import android.content.Context
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.sdk.RFLConfig
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.device.deleteFileList
import com.tencent.raftlog.base.device.getRflZipFileName
import com.tencent.raftlog.base.device.zipFile as zipFileList
import java.io.File
import kotlin.math.min

/**
 * 统一的日志产品
 */
object LogWrapper : ILog {
    /**
     * Only its uid is read here, by getFinalLogLevel; while it is null the uid lookup gets null
     * and the cap stays at 6.
     */
    private var config: RFLConfig? = null
    private var logImpl: ILog? = null

    /**
     * 基础信息初始化
     */
    @JvmStatic
    fun initialize(config: RFLConfig) {
        this.config = config
        logImpl = config.logImpl
        if (logImpl == null) {
            logImpl = DefaultLog()
        }
        // The delegate receives config.logConfig as is, so this first level is not capped by
        // getFinalLogLevel.
        logImpl?.initialize(config.logConfig)
    }

    /**
     * 设置日志配置
     */
    override fun initialize(logConfig: LogConfig) {
        // Only reconfigures an existing delegate; before the static initialize this call has no
        // effect.
        logImpl?.initialize(logConfig)
    }

    /**
     * 设置日志的输出级别
     */
    override fun setLogLevel(level: Int) {
        // Example: requesting 4 with no active dyeing record gives min(4, 6) = 4; with an active
        // record of level 2 the delegate gets 2.
        val finalLevel = getFinalLogLevel(level)
        logImpl?.setLogLevel(finalLevel)
    }

    /**
     * 输出给定日志级别的日志。
     */
    override fun log(tag: String, level: Int, message: String?) {
        logImpl?.log(tag, level, message)
    }

    /**
     * @param message   对于给定日志级别的日志
     * @param throwable 异常对象
     */
    override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        logImpl?.log(tag, level, message, throwable)
    }

    /**
     * @param day 指定日期
     * @param beginHour 起始小时
     * @param endHour 结束小时
     * @return 指定日期，指定时间段的日志文件列表。
     */
    override fun getLogFile(day: String, beginHour: Int, endHour: Int): List<String> {
        return logImpl?.getLogFile(day, beginHour, endHour) ?: emptyList()
    }

    /**
     * @return 判断是否需要删除已经压缩的日志文件。
     */
    override fun isDeleteLogFileAfterZipped(): Boolean {
        return logImpl?.isDeleteLogFileAfterZipped() ?: false
    }
    /**
     * 关闭日志。
     */
    override fun closeLog() {
        logImpl?.closeLog()
    }

    /**
     * 获取日志的压缩文件，它将原始日志全部压缩后返回。
     * 大多数调用者可使用这个方式，不关心日志格式。
     * @param day 指定日期
     * @param beginHour 起始小时
     * @param endHour 结束小时
     * @return 指定日期，指定时间段的日志压缩文件。
     */
    fun getLogZipFile(day: String, beginHour: Int, endHour: Int): File? {
        // 目标压缩文件路径
        val zipFile = getRflZipFileName()
        // 原始日志文件列表
        val orgFileList = getLogFile(day, beginHour, endHour)
        // The zip name has already been obtained, but no zip is written when the range has no
        // files.
        if (orgFileList.isEmpty()) {
            return null
        }

        // zip压缩生成目标文件
        zipFileList(orgFileList, zipFile)

        // 删除原始打包文件。
        if (isDeleteLogFileAfterZipped()) {
            deleteFileList(orgFileList)
        }

        return File(zipFile)
    }

    fun getFinalLogLevel(level: Int): Int {
        // The uid comes from the config passed to the static initialize, not from RaftLogEngine.
        return min(level, getUserLogLevel(config?.uid))
    }
    /**
     * 针对用户申请临时授权，用户染色日志
     */
    fun dyeingTheLog(expireTime:Int, level:Int){
        // The uid comes from the engine's config; when it is empty, nothing is stored and the
        // level is left unchanged.
        val rflConfig = RaftLogEngine.getInstance().getConfig()
        val uid = rflConfig.uid
        if (!TextUtils.isEmpty(uid)){
            val sharedPref = RaftLogEngine.getInstance().getRuntime().context.getSharedPreferences(
                "RFLColorLogSpFile", Context.MODE_MULTI_PROCESS)
            val editor = sharedPref.edit()
            // getUserLogLevel and isColorUser compare this value against the current time in
            // seconds, so expireTime must be given in epoch seconds.
            editor.putInt(StringOptimizer.obtainStringBuilder().append("colorExpireTime_").append(
                uid
            ).also {
                StringOptimizer.recycleStringBuilder(it)
            }.toString(), expireTime)
                .putInt(StringOptimizer.obtainStringBuilder().append("colorLevel_").append(
                    uid
                ).also {
                    StringOptimizer.recycleStringBuilder(it)
                }.toString(), level)
                .apply()
            // 按配置的日志等级重新设置输出级别
            setLogLevel(rflConfig.logConfig.logLevel)
        }
    }
    fun getUserLogLevel(uid: String?): Int {
        // Stays 6 when the uid is empty, no record exists, or the record has expired.
        var level = 6
        if (!TextUtils.isEmpty(uid)){
            val sharedPref = RaftLogEngine.getInstance().getRuntime().context.getSharedPreferences(
                "RFLColorLogSpFile", Context.MODE_MULTI_PROCESS)
            val expireTime = sharedPref.getInt(StringOptimizer.obtainStringBuilder().append("colorExpireTime_").append(
                uid
            ).also {
                StringOptimizer.recycleStringBuilder(it)
            }.toString(), 0)
            // A missing expiry reads as 0, which is always in the past, so a stored level is used
            // only when the expiry is still in the future.
            if (System.currentTimeMillis()/1000 < expireTime){
                level = sharedPref.getInt(StringOptimizer.obtainStringBuilder().append("colorLevel_").append(
                    uid
                ).also {
                    StringOptimizer.recycleStringBuilder(it)
                }.toString(), 6)
            }
        }

        return level
    }
    /**
     * Only the expiry is checked here; the stored level plays no part.
     */
    fun isColorUser(uid: String?): Boolean{
        var dyeing = false
        if (!TextUtils.isEmpty(uid)){
            val sharedPref = RaftLogEngine.getInstance().getRuntime().context.getSharedPreferences(
                "RFLColorLogSpFile", Context.MODE_MULTI_PROCESS)
            val expireTime = sharedPref.getInt(StringOptimizer.obtainStringBuilder().append("colorExpireTime_").append(
                uid
            ).also {
                StringOptimizer.recycleStringBuilder(it)
            }.toString(), 0)
            //需要将毫秒转换为秒
            dyeing = System.currentTimeMillis()/1000 < expireTime
        }
        return dyeing
    }

}
