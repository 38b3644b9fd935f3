/*
 * Reports a finished download and its load time to the owner task's callback.
 */
package com.tencent.download.task

internal class DownloadFinishedRunnable(private val owner: FileTaskDownloadCallback, private val task: ITask, private val loadTime: Long) : Runnable {
	override fun run() {
		owner.task.callback.onFinished(task, loadTime)
	}
}
