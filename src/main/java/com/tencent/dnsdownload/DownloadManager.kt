/*
 * Coordinates downloads as one process-wide object: callers set a log and a thread manager,
 * optionally load HTTP-DNS settings with initConfig, and then request byte-array or file
 * downloads. Byte-array tasks go through startTask. It runs a task at once while the running-task
 * counter is below the ByteArrayTask.start() limit. Otherwise it parks the task in a tag-keyed
 * queue, which downloadNearTask drains one task at a time. File tasks go straight to
 * DownloadQueue. The HTTP-DNS switch is copied into every task, and a host-to-IP table serves
 * lookups by host name.
 */
package com.tencent.dnsdownload

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.download.listenter.ITaskCallback
import com.tencent.download.model.ErrorInfo
import com.tencent.interfaces.ILog
import com.tencent.interfaces.thread.IThreadManager
import com.tencent.download.queue.DownloadQueue
import com.tencent.download.queue.ReadTaskQueue
import com.tencent.download.task.ITask
import com.tencent.download.task.ByteArrayTask
import com.tencent.download.task.TaskConfig
import com.tencent.download.task.TaskFactory
import com.tencent.download.task.TaskType
import org.json.JSONObject
import java.util.HashMap
import java.util.HashSet
import java.util.Hashtable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

@SuppressLint("AsOperator")
object DownloadManager {

    private var httpDnsEnabled = false
    private var threadManager: IThreadManager? = null
    private var log: ILog? = null
    private var taskNum = 0
    /**
     * Hashtable rejects null keys, which is why addIps skips a null host. Each single get or put
     * is synchronized.
     */
    private val hostMap = Hashtable<String, String>()
    /**
     * Domain rules are only ever added, never cleared, so repeated initConfig calls accumulate
     * rules.
     */
    private val hostList = HashSet<String>()
    /**
     * Holds byte-array tasks that could not start at once, keyed by their tag.
     */
    private val queue = ReadTaskQueue()
    /**
     * The pool size is the same limit that hasFree compares against, so the pool and the counter
     * share one bound.
     */
    private val defaultThread: ThreadPoolExecutor =
        (Executors.newFixedThreadPool(ByteArrayTask.start())) as ThreadPoolExecutor

    fun getDefaultThread(): ThreadPoolExecutor {
        return defaultThread
    }

    @Synchronized
    fun addTaskNum() {
        taskNum++
    }

    @Synchronized
    fun deleteTaskNum() {
        taskNum--
    }

    @Synchronized
    fun hasFree(): Boolean {
        // True while fewer tasks are counted than the limit. For example, with a limit of 4,
        // counts 0 to 3 allow a start and 4 does not. The count changes only through addTaskNum,
        // deleteTaskNum and initNum.
        return taskNum < ByteArrayTask.start()
    }

    @Synchronized
    fun initNum() {
        taskNum = 0
    }

    fun initConfig(json: JSONObject?): DownloadManager {
        if (json != null) {
            // Parse errors are logged only if setLog ran first. If getString fails partway,
            // httpDnsEnabled has already been updated but no domains are added.
            try {
                val httpDnsJson = json.optJSONObject("http_dns")
                val httpDnsOpen = httpDnsJson.optBoolean("switch")
                val httpDnsOptArr = httpDnsJson.optJSONArray("domains")
                httpDnsEnabled = httpDnsOpen
                if (httpDnsOptArr != null && httpDnsOptArr.length() > 0) {
                    // Domains are collected in a temporary set first, so a failure while reading
                    // leaves hostList untouched.
                    val httpDnsArr = HashSet<String>()
                    for (i in 0 until httpDnsOptArr.length()) {
                        httpDnsArr.add(httpDnsOptArr.getString(i))
                    }
                    hostList.addAll(httpDnsArr)
                }
            } catch (e: Exception) {
                log?.error("DownloadManager", e.message ?: "", e)
            }
        }
        return this
    }

    fun setThreadManager(threadManager: IThreadManager): DownloadManager {
        this.threadManager = threadManager
        return this
    }

    fun setLog(log: ILog): DownloadManager {
        this.log = log
        return this
    }

    fun initSdk(context: Context, appKey: String): DownloadManager {
        // Nothing is initialized here; the manager is returned for chaining.
        return this
    }

    private fun hasInit(): Boolean {
        // Both setLog and setThreadManager must have been called. initSdk and initConfig do not
        // count toward this.
        return (log != null && threadManager != null)
    }

    fun addIps(host: String?, ips: String) {
        if (host != null) {
            hostMap[host] = ips
        }
    }

    fun getIpsByName(host: String?): String? {
        return host?.let { hostMap[it] }
    }

    fun isInterceptHost(host: String?): Boolean {
        if (host == null) {
            return false
        } else {
            var hasHost = false
            // Every rule is checked without stopping at the first match. The result is true if any
            // rule matches.
            for (s in hostList) {
                if (matchRule(host, s)) {
                    hasHost = true
                }
            }
            return hasHost
        }
    }

    // A "*" in the rule is treated as a wildcard by dropping it before the substring check.
    private fun matchRule(str: String?, rule: String?): Boolean {
        if (rule == null || str == null) {
            return false
        }
        var tempRule = rule
        if (rule.contains("*")) {
            tempRule = rule.replace("*", "")
        }
        // For example, rule "*.img.test" becomes ".img.test", so host "a.img.test" matches while
        // "img.test" does not.
        return str.contains(tempRule)
    }

    /**
     * Shares the object lock with the counter methods, so the free check and the choice to start
     * or queue happen together.
     */
    @Synchronized
    private fun startTask(task: ITask) {
        if (hasFree()) {
            task.start()
        } else {
            queue.add(task.tag, task)
        }
    }

    /**
     * Takes one queued task and removes it by tag before starting it. startTask checks capacity
     * again, so a task that loses its slot in the meantime goes back into the queue. Nothing here
     * changes the counter.
     */
    fun downloadNearTask() {
        if (hasFree()) {
            val task = queue.poll()
            if (task != null) {
                queue.remove(task.tag)
                startTask(task)
            }
        }
    }

    fun downloadByteQuickly(
        url: String,
        context: Context,
        callback: ITaskCallback,
        bufferSize: Int = IDownloader.defaultBufferSize(),
        headerMap: HashMap<String, String> = HashMap()
    ) {
        // Without init, the callback receives error code -1 synchronously and no task is built.
        if (!hasInit()) {
            val err = ErrorInfo()
            err.code = -1
            err.message = "downloadManager do not init"
            callback.notifyError(err)
        } else {
            startTask(TaskFactory.build {
                this.url = url
                this.taskType = TaskType.byteArray()
                this.downloader = DefaultDownloader
                this.config = TaskConfig().apply {
                    this.log = this@DownloadManager.log
                    // The byte path keeps the caller's context, while the file path below stores
                    // the application context.
                    this.context = context
                }
                this.callback = callback
                this.bufferSize = bufferSize
                // One thread more than the processor count, for example 9 on an 8-core device.
                this.threadCount = Runtime.getRuntime().availableProcessors() + 1
                this.threadManager = this@DownloadManager.threadManager
                this.headerMap = headerMap
                this.httpDnsEnabled = this@DownloadManager.httpDnsEnabled
            })
        }
    }

    fun downloadFileQuickly(
        url: String,
        context: Context,
        callback: ITaskCallback,
        bufferSize: Int = IDownloader.defaultBufferSize(),
        headerMap: HashMap<String, String> = HashMap(),
        filePath: String? = null,
        fileName: String? = null,
        showProgress: Boolean = true,
        showSpeed: Boolean = false,
        openBreakPoint: Boolean = false
    ) {
        if (!hasInit()) {
            val err = ErrorInfo()
            err.code = -1
            err.message = "downloadManager do not init"
            callback.notifyError(err)
        } else {
            // File tasks bypass startTask and the counter, so the hasFree limit does not apply to
            // them here.
            DownloadQueue.addTask(
                TaskFactory.build {
                    this.url = url
                    this.taskType = TaskType.file()
                    this.downloader = DownloadFactory.create {
                        httpType = DownloadType.defaultType()
                        threadManager = this@DownloadManager.threadManager
                    }
                    this.config = TaskConfig().apply {
                        this.log = this@DownloadManager.log
                        this.context = context.applicationContext
                    }
                    this.callback = callback
                    this.bufferSize = bufferSize
                    this.threadCount = Runtime.getRuntime().availableProcessors() + 1
                    this.threadManager = this@DownloadManager.threadManager
                    this.headerMap = headerMap
                    this.fileName = fileName
                    this.filePath = filePath
                    this.isShowProgress = showProgress
                    this.isShowSpeed = showSpeed
                    this.httpDnsEnabled = this@DownloadManager.httpDnsEnabled
                    this.openBreakPoint = openBreakPoint
                })
        }
    }
}
