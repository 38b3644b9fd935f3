// The debug platform SDK's settings, missing from the tree; written from its callers (DebugSDKStep builds it,
// DebugEngine reads it).
package com.tencent.debugplatform.sdk

class DebugConfig private constructor() {
    var appVersion: String = ""
        private set
    var wnsAppId: Int = 0
        private set
    var wnsChannelId: String = ""
        private set
    var wnsUId: String? = null
    var needInitWns: Boolean = false
        private set
    var consoleLog: Boolean = false
        private set
    var logLevel: Int = DebugConstants.LogConstants.LOG_DEBUG
        private set
    var logAliveDay: Int = 7
        private set
    /** Seconds between two flushes of the log buffer, and the buffer's fill (percent) that flushes it. */
    var logInterval: Int = 15 * 60
        private set
    var logPercent: Int = 30
        private set

    class Builder {
        private val config = DebugConfig()
        fun setAppVersion(appVersion: String) = apply { config.appVersion = appVersion }
        fun setWnsAppId(wnsAppId: Int) = apply { config.wnsAppId = wnsAppId }
        fun setWnsChannelId(wnsChannelId: String) = apply { config.wnsChannelId = wnsChannelId }
        fun setNeedInitWns(needInitWns: Boolean) = apply { config.needInitWns = needInitWns }
        fun setConsoleLog(consoleLog: Boolean) = apply { config.consoleLog = consoleLog }
        fun setLogLevel(logLevel: Int) = apply { config.logLevel = logLevel }
        fun setLogAliveDay(logAliveDay: Int) = apply { config.logAliveDay = logAliveDay }
        fun build(): DebugConfig? = config
    }
}
