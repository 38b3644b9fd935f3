/*
 * Forwards a download error to the owner task's onFailed callback, first setting finalFailed from
 * hasRetry on that same DownloadMsg.
 */
package com.tencent.download.task

import com.tencent.download.message.DownloadMsg

internal class DownloadFailedRunnable(private val owner: FileTaskDownloadCallback, private val errorInfo: DownloadMsg, private val loadTime: Long, private val task: ITask) : Runnable {
	override fun run() {
		owner.task.callback.onFailed(errorInfo.apply {
			finalFailed = owner.task.hasRetry
		}, loadTime, task)
	}
}
