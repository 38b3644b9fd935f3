package com.tencent.dorlevel.upload

/** A [PublishTaskListener] whose callbacks do nothing: a listener overrides only those it needs. */
open class SimplePublishTaskCallback : PublishTaskListener {
    override fun onTaskStart(task: PublishTask) {}

    override fun onTaskProgress(task: PublishTask) {}

    override fun onTaskPaused(task: PublishTask) {}

    override fun onTaskSuccess(task: PublishTask) {}

    override fun onTaskFailed(task: PublishTask, errCode: Int, errMsg: String) {}

    override fun onTaskCanceled(task: PublishTask) {}
}
