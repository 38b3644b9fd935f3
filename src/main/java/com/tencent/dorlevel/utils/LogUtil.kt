/*
 * Routes tagged log calls at five levels, 0 verbose through 4 error, to a pluggable ILogger, and
 * adds helpers that mask credentials in URLs and cookies, format stack traces and record tracking
 * events. init stores the logger and the debug flag, and creates a Handler on a background
 * HandlerThread the first time it is called. Until a logger is set every level call does nothing,
 * because each one first asks isColorLevel. Calls made on the main thread are packed into pooled
 * LogEntity objects and posted to that thread, where handleMessage writes them with a "[ui] "
 * prefix and returns the entity to the pool, while calls from other threads write directly without
 * the prefix.
 */
package com.tencent.dorlevel.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.tencent.interfaces.ILog
import com.tencent.interfaces.Logger2
import com.tencent.caster.lib.StringOptimizer
import com.tencent.mtt.log.access.Logs
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 日志类 全局对象
 * 1、围绕ILogger提供级别控制
 * 2、提供统一的TAG检查
 * 3、格式化输出
 * 4、埋点控制的入口
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object LogUtil : Handler.Callback, Logger2, ILog {
    /**
     * Sink that receives every written line; level is the 0–4 number chosen by the methods below,
     * and isColorLevel gates all of them.
     */
    interface ILogger {
        fun log(tag: String, level: Int, msg: String?)
        fun log(tag: String, level: Int, msg: String?, tr: Throwable?)
        fun isColorLevel(): Boolean
        fun isLoggerInitialized(): Boolean
    }

    private var isDebugVersion = false
    private var logger: ILogger? = null

    private val logThread = HandlerThread("Log-Thread", 5)
    private var logHandler: Handler? = null

    /**
     * May be called again: the flag and logger are replaced each time, but the handler is created
     * only on the first call, guarded by the null check inside the lock.
     */
    fun init(isDebugVersion: Boolean, logger: ILogger?) {
        LogUtil.isDebugVersion = isDebugVersion
        LogUtil.logger = logger
        if (null == logHandler) {
            synchronized(this) {
                if (null == logHandler) {
                    logHandler = getLogThreadHandler(this)
                }
            }
        }
    }

    /**
     * 获取日志的HandlerThread
     * @return Handler
     */
    @SuppressLint("CreateNewThread")
    private fun getLogThreadHandler(callback: Handler.Callback): Handler {
        // Starts the thread only if it is not already running; looper waits until the thread has
        // prepared its Looper, so the returned Handler is usable at once.
        synchronized(logThread) {
            if (!logThread.isAlive) {
                logThread.start()
            }
            return Handler(logThread.looper, callback)
        }
    }

    /**
     * Level 0. Like every level method here, it sends only when a logger exists and reports
     * isColorLevel, a null tag becomes "[UNDEFINED TAG]", and the timestamp is taken on the
     * calling thread.
     */
    fun verbose(tag: String?, msg: String?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 0, msg, null, System.currentTimeMillis())
        }
    }

    fun verbose(tag: String?, msg: String?, tr: Throwable?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 0, msg, tr, System.currentTimeMillis())
        }
    }

    override fun debug(tag: String?, msg: String?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 1, msg, null, System.currentTimeMillis())
        }
    }

    override fun debug(tag: String?, msg: String?, tr: Throwable?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 1, msg, tr, System.currentTimeMillis())
        }
    }

    override fun info(tag: String?, msg: String?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 2, msg, null, System.currentTimeMillis())
        }
    }

    fun info(tag: String?, msg: String?, tr: Throwable?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 2, msg, tr, System.currentTimeMillis())
        }
    }

    fun warn(tag: String?, msg: String?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 3, msg, null, System.currentTimeMillis())
        }
    }

    override fun warn(tag: String?, msg: String?, tr: Throwable?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 3, msg, tr, System.currentTimeMillis())
        }
    }

    override fun error(tag: String?, msg: String?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 4, msg, null, System.currentTimeMillis())
        }
    }

    override fun error(tag: String?, msg: String?, tr: Throwable?) {
        if (logger?.isColorLevel() == true) {
            sendLogMessage(tag ?: "[UNDEFINED TAG]", 4, msg, tr, System.currentTimeMillis())
        }
    }

    /** The object itself, for callers that write `LogUtil.instance.debug(...)`. */
    @JvmField
    val instance: LogUtil = this

    // Short names used by most callers; each goes to the level of the same letter.
    fun v(tag: String?, msg: String?) = verbose(tag, msg)

    override fun d(tag: String?, msg: String?) = debug(tag, msg)

    override fun d(tag: String?, msg: String?, tr: Throwable?) = debug(tag, msg, tr)

    fun i(tag: String?, msg: String?) = info(tag, msg)

    fun i(tag: String?, msg: String?, tr: Throwable?) = info(tag, msg, tr)

    /**
     * Unlike the one-letter names, log goes to info, level 2.
     */
    fun log(tag: String?, msg: String?) = info(tag, msg)

    fun w(tag: String?, msg: String?) = warn(tag, msg)

    fun w(tag: String?, msg: String?, tr: Throwable?) = warn(tag, msg, tr)

    override fun e(tag: String?, msg: String?) = error(tag, msg)

    override fun e(tag: String?, msg: String?, tr: Throwable?) = error(tag, msg, tr)

    /**
     * Reports whether the logger says it is initialized, and is false when init has not set a
     * logger; the level methods do not consult it.
     */
    fun isNeedLog(): Boolean {
        return logger?.isLoggerInitialized() == true
    }


    /**
     * Runs on Log-Thread. Only what 1, posted by sendLogMessage, is handled, and returning true
     * for every message tells Handler that the message is consumed.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (null != msg) {
            // 打印
            if (msg.what == 1) {
                val entity = msg.obj
                if (entity is LogEntity) {
                    // For msg "hi" the written text is "[ui] hi", which marks entries that came
                    // from the main thread.
                    val tags = String.format("[%s] %s", "ui", entity.msg)
                    if (null == entity.tr) {
                        logger?.log(entity.tag, entity.level, tags)
                    } else {
                        logger?.log(entity.tag, entity.level, tags, entity.tr)
                    }
                    // Recycled only after the logger has used its fields, since a later obtain
                    // hands the same object to another call.
                    entity.recycle()
                } else {
                    logger?.log("LogUtil", 4, "Log entity error")
                }
            }
        }
        return true
    }

    /**
     * 埋点方法
     * @param tag 事件ID
     * @param msg 事件描述。
     */
    @JvmOverloads
    fun buryPoint(tag: String, msg: String, printTag: Boolean = true) {
        // Only debug versions forward the event to Logs; a failure there is reported at error
        // level instead of propagating.
        if (isDebugVersion) {
            try {
                Logs.i(tag, msg)
            } catch (e: Throwable) {
                val builder = StringOptimizer.obtainStringBuilder().append(msg).append(" bury fail: ").append(e)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.error(tag, builder.toString())
            }
        }
        // Independent of isDebugVersion: with printTag left at its default of true, the event is
        // also written at info level.
        if (printTag) {
            info(tag, msg)
        }
    }

    // -------- 实现方法
    /**
     * 格式化数据
     * @param level 级别
     * @param msg 日志
     */
    private fun sendLogMessage(tag: String?, level: Int, msg: String?, tr: Throwable?, time: Long) {
        // Main-thread calls are moved to Log-Thread so the logger's work runs off the UI thread;
        // other threads call the logger directly.
        if (isMainThread()) {
            // 主线程打印
            if (null != logHandler) {
                val entity = LogEntity.obtain()
                entity.tag = tag ?: ""
                entity.level = level
                entity.msg = msg ?: ""
                entity.time = time
                entity.tr = tr
                val message = logHandler?.obtainMessage(1, entity)
                // If obtainMessage gives no message, the method returns and the entry is dropped.
                logHandler?.sendMessage(message ?: return)
            } else {
                // 打印是主线程的方式打印
                val tags = String.format("[%s] %s", "ui", msg ?: "")
                if (null == tr) {
                    logger?.log(tag ?: "", level, tags)
                } else {
                    logger?.log(tag ?: "", level, tags, tr)
                }
            }
        } else {
            // 非主线程打印
            if (null == tr) {
                logger?.log(tag ?: "", level, msg ?: "")
            } else {
                logger?.log(tag ?: "", level, msg ?: "", tr)
            }
        }
    }

    private fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    fun filterKeyForLog(url: String, vararg specialKeys: String): String {
        var result = url
        if (!TextUtils.isEmpty(url)) {
            // Extra keys are escaped and appended as further alternatives, so "foo" adds "|foo";
            // empty ones are skipped.
            val extraKeys = specialKeys.filter { it.isNotEmpty() }.joinToString("") { "|" + Regex.escape(it) }
            // (?i) makes the key names case-insensitive, and each value up to the next & or #
            // becomes ****. Example: "a?SID=42&x=1#f" gives "a?SID=****&x=1#f". Keys also match as
            // suffixes, so "skey=9" becomes "skey=****".
            result = url.replace(Regex("((?i)sid|uin|sec_sig|MOBINFO|comic_token|token|key$extraKeys)=[^&#]+"), "\$1=****")
        }
        return result
    }

    fun filterKeyForCookie(cookie: String?, vararg specialKeys: String): String? {
        var result = cookie
        if (TextUtils.isEmpty(cookie)) {
            return cookie
        }



        val regular: String



        // Without extra keys, the built-in list includes token and key. With any extra keys, the
        // list is comic_token, comic_deviceid, uin, uid and sid plus the given keys, inserted as
        // regex text without escaping.
        if (specialKeys.isEmpty()) {
            regular = "(?<=(comic_token|comic_deviceid|uin|uid|sid|token|key)=\\S)[^; ]+(?=[^;$])"

        } else {

            var keysString = ""
            specialKeys.forEach {
                if (!TextUtils.isEmpty(it)) {
                    keysString += "|$it"
                }
            }
            regular = String.format("(?<=(comic_token|comic_deviceid|uin|uid|sid%s)=\\S)[^; ]+(?=[^;$])", keysString)


        }
        // The lookbehind keeps the first character after "=", and the lookahead keeps one more
        // character that is not ';' or '$'. So a value of three or more characters keeps its two
        // ends, and its middle becomes one '*'. Example: "UIN=12345; a=b" is lowercased and gives
        // "uin=1*5; a=b", while a two-character value stays unmasked. The whole returned string is
        // lowercased.
        result = cookie?.lowercase()?.replace(Regex(regular), "*")

        return result

    }

    /**
     * 获取异常堆栈信息
     */
    fun getStackTraceString(e: Throwable?): String {
        // Prints the full trace, including causes, into an in-memory writer; a null throwable
        // yields an empty string.
        if (e != null) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        return ""
    }

    /**
     * 输出info日志并同时输出到LogCat
     */
    fun iWithLogCat(tag: String?, msg: String?) {
        // The logger copy is gated by isColorLevel, while the LogCat copy is written every time.
        info(tag, msg)
        Log.i(tag, msg ?: "")
    }

    /**
     * Carrier for one main-thread entry on its way to Log-Thread. sendLogMessage overwrites every
     * field on each reuse, so recycle does not reset them.
     */
    private class LogEntity {
        var level: Int = 0
        var tag: String = ""
        var msg: String = ""
        var tr: Throwable? = null
        var time: Long = 0
        // 对象池
        var next: LogEntity? = null
        // 回收到对象池
        fun recycle() {
            // Pushes this entity onto the free list; once 50 are held, further entities are not
            // kept and are left to the garbage collector.
            synchronized(sPoolSync) {
                if (sPoolSize < MAX_POOL_SIZE) {
                    sPoolSize++
                    next = sPool
                    sPool = this
                }
            }
        }

        companion object {
            private val sPoolSync = Object()
            private var sPool: LogEntity? = null
            private val MAX_POOL_SIZE = 50
            private var sPoolSize = 0
            /**
             * Pops the head of the free list under the same lock and detaches it via next. An
             * empty pool yields a new entity, so callers never wait for one.
             */
            fun obtain(): LogEntity {
                synchronized(sPoolSync) {
                    if (sPool != null) {
                        val m = sPool
                        sPool = m!!.next
                        m.next = null
                        sPoolSize--
                        return m
                    }
                }
                return LogEntity()
            }
        }
    }
}
