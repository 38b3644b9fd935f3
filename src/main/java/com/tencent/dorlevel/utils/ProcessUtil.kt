/*
 * Finds the current process's name and whether it is the app's main process, and caches both in
 * volatile fields. myProcessName first asks ActivityManager for this uid's running processes and
 * matches on pid. If that fails, it reads the kernel's cmdline file for the pid. isMainProcess
 * compares the name with the application's declared process name. Each cache uses double-checked
 * locking on its own lock, and a failed lookup is not cached, so a later call tries again.
 */
package com.tencent.dorlevel.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Arrays

object ProcessUtil {

    /**
     * Zero means "no filter" for uid and pid in collectRunningProcessInfo.
     */
    private const val EMPTY_ID = 0

    private val EMPTY_INT_ARRAY = IntArray(0)
    private val sMainLock = Any()
    private val sNameLock = Any()
    /**
     * Stays null or empty until a lookup returns a non-empty name.
     */
    @Volatile
    private var sProcessName: String? = null
    /**
     * Stays null until a name is known, so false is never cached just because the name was
     * missing.
     */
    @Volatile
    private var sMainProcess: Boolean? = null

    @JvmStatic
    fun myProcessName(context: Context): String? {
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName
        }
        // The second check inside the lock keeps two racing threads from both running the lookup.
        synchronized(sNameLock) {
            if (!TextUtils.isEmpty(sProcessName)) {
                return sProcessName
            }
            sProcessName = obtainProcessName(context)
            return sProcessName
        }
    }

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        sMainProcess?.let {
            return it
        }
        synchronized(sMainLock) {
            sMainProcess?.let {
                return it
            }
            val processName = myProcessName(context)
            // An unknown name gives false without caching it, so a later call retries.
            if (TextUtils.isEmpty(sProcessName)) {
                return false
            }
            // applicationInfo.processName is the package name unless the manifest sets another
            // process name.
            val main = TextUtils.equals(processName, context.applicationInfo.processName)
            sMainProcess = main
            return main
        }
    }

    fun mainProcess(context: Context): Boolean {
        return isMainProcess(context)
    }

    @JvmStatic
    fun killSelf() {
        Process.killProcess(Process.myPid())
    }

    /**
     * Retrieves running process from ActivityManager.
     */
    private fun collectSelfRunningProcessInfo(context: Context): List<ActivityManager.RunningAppProcessInfo> {
        val packageInfo = PackageUtil.getPackageInfo(context)
        // The package filter applies only when a sharedUserId is declared, because only then can
        // other packages run under this uid.
        val sharedPkgName = if (packageInfo == null || TextUtils.isEmpty(packageInfo.sharedUserId)) {
            null
        } else {
            context.packageName
        }
        return collectRunningProcessInfo(
            context,
            Process.myUid(),
            sharedPkgName,
            EMPTY_ID
        )
    }

    /**
     * Retrieves running process from ActivityManager.
     */
    private fun collectRunningProcessInfo(
        context: Context,
        uid: Int,
        pkgName: String?,
        pid: Int
    ): List<ActivityManager.RunningAppProcessInfo> {
        val am = ContextUtil.getSystemService(context, Context.ACTIVITY_SERVICE)
                as ActivityManager? ?: return ArrayList()
        val infos = am.runningAppProcesses
        // With no uid, pid or package filter, the list is returned unchanged. Otherwise,
        // non-matching entries are removed in place through the iterator.
        if (infos != null && (uid != EMPTY_ID || pid != EMPTY_ID || !TextUtils.isEmpty(pkgName))) {
            val iterator = infos.iterator()
            while (iterator.hasNext()) {
                val info = iterator.next()
                if (uid != EMPTY_ID && info.uid != uid) {
                    iterator.remove()
                    continue
                }
                if (pid != EMPTY_ID && info.pid != pid) {
                    iterator.remove()
                    continue
                }
                // An entry whose pkgList is null is kept.
                if (!TextUtils.isEmpty(pkgName) &&
                        info.pkgList != null &&
                        !info.pkgList.contains(pkgName)) {
                    iterator.remove()
                }
            }
        }
        // A null list from ActivityManager becomes an empty list.
        return infos ?: ArrayList()
    }

    private fun obtainProcessName(context: Context?): String {
        var reader: BufferedReader? = null
        try {
            val pid = Process.myPid()
            if (pid <= 0) {
                return ""
            }
            if (context != null) {
                val infoList = collectSelfRunningProcessInfo(context)
                val info = infoList.firstOrNull { it.pid == pid }
                if (info != null) {
                    return info.processName
                }
            }
            // Fallback path. trim drops leading and trailing characters up to space, which
            // includes NUL padding.
            val filePath = StringOptimizer.obtainStringBuilder()
                    .append("/proc/").append(pid).append("/cmdline")
                    .also { StringOptimizer.recycleStringBuilder(it) }
            reader = BufferedReader(FileReader(File(filePath.toString())))
            return reader.readLine()?.trim { it <= ' ' } ?: ""
        } catch (t: Throwable) {
            LogUtil.warn("ProcessUtil", "obtainProcessName failed.", t)
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: Exception) {
                    LogUtil.warn("ProcessUtil", "close file reader failed.", e)
                }
            }
        }
        // Reached after a caught exception. myProcessName does not cache this empty result.
        return ""
    }
}
