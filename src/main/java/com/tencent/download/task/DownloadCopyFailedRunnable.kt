/*
 * Turns a failed copy from the temp folder to the destination into an onFailed call on the owner
 * task's callback, with code -2 and the copy's message.
 */
package com.tencent.download.task

import com.tencent.download.message.DownloadMsg

internal class DownloadCopyFailedRunnable(private val owner: FileTaskDownloadCallback, private val result: Pair<Boolean, String>, private val loadTime: Long, private val task: ITask) : Runnable {
	override fun run() {
		owner.task.callback.onFailed(DownloadMsg().apply {
			code = -2
			msg = "copy from temp folder to dest folder failed: ${result.second}"
			finalFailed = owner.task.hasRetry
		}, loadTime, task)
	}
}
