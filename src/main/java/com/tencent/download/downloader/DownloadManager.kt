/*
 * Holds process-wide download settings and sends download tasks on their way. Callers chain log(),
 * threadManager(), initConfig() and initMSDK() first, because both download entry points report
 * failure code -1 through the callback unless a log and a thread manager are set. Byte-array tasks
 * start only while the synchronized counter is below ByteArrayTask.MAX_RUNNING_NUM; otherwise they
 * wait in a ReadTaskQueue keyed by URL until downloadNearTask pulls them. File tasks skip that
 * counter and go to DownloadQueue. Host rules from the config decide which hosts use IP-direct
 * connection, and hostMap keeps a resolved IP string per host.
 */
package com.tencent.download.downloader

import android.content.Context

import com.tencent.dnsdownload.DownloadFactory
import com.tencent.dnsdownload.IDownloader
import com.tencent.download.listenter.ITaskCallback
import com.tencent.download.message.DownloadMsg
import com.tencent.download.queue.DownloadQueue
import com.tencent.download.queue.ReadTaskQueue
import com.tencent.download.task.ByteArrayTask
import com.tencent.download.task.ITask
import com.tencent.download.task.TaskConfig
import com.tencent.download.task.TaskFactory
import com.tencent.download.task.TaskType
import com.tencent.interfaces.ILog
import com.tencent.interfaces.thread.IThreadManager
import com.tencent.msdk.dns.MSDKDnsResolver

import java.util.Hashtable
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.Executors

import org.json.JSONObject

object DownloadManager {

    const val TAG = "DownloadManager"

    private var singleLog: ILog? = null
    private var singleThreadManager: IThreadManager? = null
    /**
     * Read from the config's "switch" flag and copied into every task built below, so changing it
     * affects only tasks created afterwards.
     */
    private var appOpenIpConnect = false

    /**
     * Hashtable synchronizes each get and put, so callers can record and look up IPs without
     * holding the object lock.
     */
    private val hostMap: Hashtable<String, String> = Hashtable()
    /**
     * Rules are only ever added here, so several initConfig calls merge their domain lists rather
     * than replace them.
     */
    private val hostList = HashSet<String>()

    private var taskNum = 0

    val queue = ReadTaskQueue()

    /**
     * Sized to the same cap that hasFree enforces.
     */
    val defaultThread: ThreadPoolExecutor = Executors.newFixedThreadPool(ByteArrayTask.MAX_RUNNING_NUM) as ThreadPoolExecutor

    @Synchronized
    fun addTaskNum(){
        taskNum++
    }

    @Synchronized
    fun deleteTaskNum(){
        taskNum--
    }

    @Synchronized
    fun hasFree() : Boolean{
        // With a cap of 3, this returns true for counts 0 to 2 and false from 3 onward.
        return taskNum < ByteArrayTask.MAX_RUNNING_NUM
    }

    @Synchronized
    fun initNum(){
        taskNum = 0
    }

    ///< region downloadManager 初始化

    fun initConfig(json: JSONObject?) : DownloadManager {
        json?.let {
            try{
                // If "http_dns" is missing, the null result makes the next call throw, so the
                // catch below runs and the switch and rules stay unchanged.
                val obj = it.optJSONObject("http_dns")
                appOpenIpConnect = obj.optBoolean("switch")
                val array = obj.optJSONArray("domains")
                if(array != null && array.length() > 0){
                    val hosts = HashSet<String> ()
                    for(i in 0 until array.length()) {
                        val rule = array.getString(i)
                        hosts.add(rule)
                    }
                    hostList.addAll(hosts)
                }
            }catch (e : Exception){
                // If log() has not been called yet, singleLog is null and the error is silently
                // dropped, so log() should come before initConfig().
                singleLog?.d(TAG, e.message ?: "", e)
            }
        }
        return this
    }

    fun threadManager(threadManager: IThreadManager) : DownloadManager {
        this.singleThreadManager = threadManager
        return this
    }

    fun log(log : ILog) : DownloadManager {
        this.singleLog = log
        return this
    }

    fun initMSDK(context: Context, appKey: String) : DownloadManager {
        MSDKDnsResolver.getInstance().init(context);
        MSDKDnsResolver.getInstance().WGSetDnsOpenId("NULL")
        return this
    }

    private fun hasInit() : Boolean {
        // Both are needed because every task built below receives them.
        return singleLog != null && singleThreadManager != null
    }

    ///< endregion


    fun addIps(host: String?, ips: String) {
        // A null host is ignored, and a later call for the same host overwrites the earlier IP
        // string.
        host?.let {
            hostMap[it] = ips
        }
    }

    fun getIpsByName(host: String?): String? {
        return host ?.let { hostMap[it] }
    }

    fun isInterceptHost(host: String?): Boolean {
        if(host == null) return false

        if(hostList.isNotEmpty()){

            for(it in hostList){
                if(matchRule(host, it)){
                    return true
                }
            }
        }
        return false
    }


    private fun matchRule(host: String?, rule: String?): Boolean {
        if (rule == null || host == null) {
            return false
        }
        // Every asterisk is removed and the rest is matched as a substring anywhere in the host.
        // For example, rule "*.abc" becomes ".abc", so "x.abc" matches but "abc" does not.
        val ruleNew = rule.replace("*", "", false)
        return host.contains(ruleNew)
    }

    ///< region 内置downloadByteArray task

    @Synchronized
    private fun downloadReaderTask(task : ITask){
        // The free-slot check and the decision to start or queue run under the same monitor as the
        // counter methods.
        if(hasFree()){
            task.startDownload()
        }else{
            queue.addTask(task.getUrl(), task)
        }
    }

    fun downloadNearTask(){
        // This outer check runs without the lock; downloadReaderTask checks again, so a slot taken
        // in between sends the task back to the queue.
        if(hasFree()){
            val task = queue.postNearest()
            task?.let {
                // The task is removed before dispatch so the same entry is not picked twice.
                queue.removeTask(it.getUrl())
                downloadReaderTask(it)
            }
        }
    }

    fun downloadByteQuickly(
        url: String,
        context: Context,
        callback: ITaskCallback,
        bufferSize: Int = IDownloader.DEFAULT_BUFFER_SIZE,
        headerMap: HashMap<String, String> = HashMap()
    ){
        // Uses the same -1 failure message as the file path below.
        if(!hasInit()){
            val msg = DownloadMsg()
            msg.code = -1
            msg.msg = "downloadManager do not init"
            callback.onFailed(msg)
        }else{
            downloadReaderTask(TaskFactory.build {
                this.url = url
                this.taskType = TaskType.BYTEARRAY
                // Every byte-array task shares the ReadDownloader object.
                this.downloader = ReadDownloader
                this.taskConfig = TaskConfig().apply {
                    this@apply.log = DownloadManager.singleLog
                    this@apply.context = context
                }
                this.callback = callback
                this.bufferSize = bufferSize
                // On an 8-core device this gives 9.
                threadCount = Runtime.getRuntime().availableProcessors() + 1
                this.threadManager = DownloadManager.singleThreadManager
                this.headerMap = headerMap
                this.openIpConnect = DownloadManager.appOpenIpConnect
            })
        }
    }

    ///< endregion


    ///< region 内置downloadFile task

    fun downloadFileQuickly(
        url: String,
        context: Context,
        callback: ITaskCallback,
        bufferSize: Int = IDownloader.DEFAULT_BUFFER_SIZE,
        headerMap: HashMap<String, String> = HashMap(),
        savePath : String? = null,
        fileName : String? = null,
        showProgress : Boolean = true,
        showSpeed : Boolean = false,
        openBreakPoint: Boolean = false
    ){
        if(!hasInit()){
            val msg = DownloadMsg()
            msg.code = -1
            msg.msg = "downloadManager do not init"
            callback.onFailed(msg)
        }else{
            // Each file task gets its own downloader built on OkHttp.
            DownloadQueue.addTask(TaskFactory.build {
                this.url = url
                this.taskType = TaskType.FILE
                this.downloader = DownloadFactory.build {
                    this.httpType = HttpType.OKHTTP
                    this.threadManager = DownloadManager.singleThreadManager
                }
                this.taskConfig = TaskConfig().apply {
                    this@apply.log = DownloadManager.singleLog
                    // Using the application context keeps a queued file task from holding a
                    // short-lived context such as an Activity. The byte-array path above passes
                    // the caller's context as given.
                    this@apply.context = context.applicationContext
                }
                this.callback = callback
                this.bufferSize = bufferSize
                threadCount = Runtime.getRuntime().availableProcessors() + 1
                this.threadManager = DownloadManager.singleThreadManager
                this.headerMap = headerMap

                /**< 下载文件名 */
                this.fileName = fileName

                /**< 文件存放路径 */
                this.filePath = savePath

                /**< 是否显示下载进度 */
                this.showProgress = showProgress

                this.showSpeed = showSpeed

                /**< 当前任务是否开启IP直连 */
                this.openIpConnect = DownloadManager.appOpenIpConnect

                this.openBreakPoint = openBreakPoint

            })


        }
    }


    ///< endregion

}
