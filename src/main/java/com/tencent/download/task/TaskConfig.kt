// Written from its callers (first commit: downloader/DownloadManager, task/ByteArrayTask, task/FileTask): what a
// task is given besides its address: the context its folders come from and the log.
package com.tencent.download.task

import android.content.Context
import com.tencent.interfaces.ILog

class TaskConfig {
    lateinit var context: Context
    var log: ILog? = null

    val logger: ILog?
        get() = log
}
