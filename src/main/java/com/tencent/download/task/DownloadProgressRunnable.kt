/*
 * Reports download percent to the callback: progress 50 of length 200 gives 25.0.
 */
package com.tencent.download.task

internal class DownloadProgressRunnable(private val owner: FileTaskDownloadCallback) : Runnable {
	override fun run() {
		owner.task.callback.onProgress(owner.task.progress * 100.0f / owner.task.length)
	}
}
