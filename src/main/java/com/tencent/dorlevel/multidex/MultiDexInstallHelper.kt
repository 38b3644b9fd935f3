package com.tencent.dorlevel.multidex

import android.content.Context
import android.content.Intent
import com.tencent.dorlevel.utils.ProcessUtil

/**
 * Before Lollipop the VM loads only the first dex: the secondary dex files are installed once per
 * APK in a process of their own ([MultidexInstallActivity], process ":multidex") while the main
 * process waits, and the APK's digest is saved once that is done.
 */
object MultiDexInstallHelper {
    private const val SP_NAME = "multidex_install"
    private const val KEY_DIGEST = "apk_digest"
    private const val INSTALL_PROCESS_SUFFIX = ":multidex"
    private const val WAIT_STEP_MS = 100L
    private const val WAIT_MAX_MS = 60_000L

    @JvmStatic
    fun isInDexInstallProcess(context: Context): Boolean {
        return ProcessUtil.myProcessName(context)?.endsWith(INSTALL_PROCESS_SUFFIX) == true
    }

    /** ART (VM 2.1 and later) loads every dex of the APK itself. */
    @JvmStatic
    fun isVMMultiDexCapable(): Boolean {
        val version = System.getProperty("java.vm.version") ?: return false
        val parts = version.split(".")
        val major = parts.getOrNull(0)?.toIntOrNull() ?: return false
        val minor = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return major > 2 || (major == 2 && minor >= 1)
    }

    @JvmStatic
    fun isMultiDexInstalled(context: Context): Boolean {
        val saved = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).getString(KEY_DIGEST, null)
        return saved != null && saved == apkDigest(context)
    }

    @JvmStatic
    fun saveMultiDexDigest(context: Context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).edit()
                .putString(KEY_DIGEST, apkDigest(context)).commit()
    }

    /** Starts the install screen and blocks until it has saved the digest, for at most a minute. */
    @JvmStatic
    fun waitForMultiDexInstall(context: Context) {
        val intent = Intent(context, MultidexInstallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        var waited = 0L
        while (!isMultiDexInstalled(context) && waited < WAIT_MAX_MS) {
            Thread.sleep(WAIT_STEP_MS)
            waited += WAIT_STEP_MS
        }
    }

    /** The APK's size and time stamp: they change with every install of a new APK. */
    private fun apkDigest(context: Context): String {
        val apk = java.io.File(context.applicationInfo.sourceDir)
        return apk.length().toString() + "_" + apk.lastModified()
    }
}
