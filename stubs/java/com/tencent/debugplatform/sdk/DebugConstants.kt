// The debug platform SDK's constants, missing from the tree; written from its callers (the log levels its
// classes log at, Android's: debug 3, error 6, as FileUtils logs errors at 6).
package com.tencent.debugplatform.sdk

object DebugConstants {
    object LogConstants {
        val LOG_DEBUG = android.util.Log.DEBUG
        val LOG_ERROR = android.util.Log.ERROR
    }
}
