/*
 * Connects the debug platform's runtime hooks to this app's own services. The Application is taken
 * from the constructor context, delayed tasks go to the shared sub-thread handler, and each log
 * call is sent to both the DebugEngine and Logcat. Log dyeing first runs the parent logic, then
 * dumps memory info, saves the expiry and applies the level locally.
 */
package com.tencent.nijigen.debugSDK

import android.app.Application
import android.content.Context
import android.util.Log
import com.tencent.debugplatform.sdk.DebugEngine
import com.tencent.debugplatform.sdk.DebugRuntime
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.MemoryUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt

class DebugRuntimeImpl(context: Context) : DebugRuntime(context) {

    companion object {
        const val TAG = "DebugRuntimeImpl"
    }

    override fun getApplication(): Application? {
        // Returns null when the runtime was built with a context that is not the Application, such
        // as an Activity.
        return context as? Application
    }

    override fun postTaskToThread(task: Runnable, delayMillis: Long) {
        ThreadManager.getSubThreadHandler().postDelayed(task, delayMillis)
    }

    override fun log(tag: String, level: Int, message: String) {
        DebugEngine.getInstance().log(tag, level, message)
        // The Logcat copy is always written at info level, whatever level was passed in.
        Log.i(TAG, "tag: $tag , level: $level , message: $message")
    }

    override fun log(tag: String, level: Int, message: String, throwable: Throwable) {
        DebugEngine.getInstance().log(tag, level, message, throwable)
        Log.i(TAG, "tag: $tag , level: $level , message: $message", throwable)
    }
    override fun dyeingTheLog(expireTime: Int, level: Int): Boolean {
        // The parent's result is returned unchanged, and the local steps below run even when it
        // reports failure.
        val success = super.dyeingTheLog(expireTime, level)
        LogUtil.w("MemoryDump", "Main Memory Information:\n" + MemoryUtil.dumpMemoryInfo())
        LogUtil.i(TAG, "dyeingTheLog: expireTime=$expireTime, level=$level")
        // The expireTime value is stored and level is passed to setColorLevel.
        PreferenceExt.setValue("sp_boodo_log", "sp_boodo_log_dyeing_expire", expireTime)
        LogUtil.setColorLevel(level)
        return success
    }
}
