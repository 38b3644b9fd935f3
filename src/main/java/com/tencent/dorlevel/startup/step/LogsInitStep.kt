package com.tencent.dorlevel.startup.step

/**
 * 日志系统初始化
 */
class LogsInitStep: Step {

    val TAG = "LogsInitStep"

    private val UPLOAD_TIME = 600000L

    constructor(stepName: String):super(stepName)

    /**
     * Does no initialisation work and always reports success.
     */
    override fun doStep(): Boolean {
        return true
    }
}
