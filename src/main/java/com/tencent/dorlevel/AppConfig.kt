package com.tencent.dorlevel

import android.os.Environment

/**
 * App-wide settings that do not need the application object.
 */
object AppConfig {
    /**
     * The app's folder on external storage, the same one as AppSettings.SDCARD_PATH.
     */
    @JvmStatic
    val appDataDir: String = Environment.getExternalStorageDirectory().absolutePath + "/Tencent/Laputa/"

    /** Where exported log files go: the "log" folder in [appDataDir], made here so that exports can be written into it. */
    @JvmField
    val logDirPath: String = (appDataDir + "log/").also { java.io.File(it).mkdirs() }

    /** Where images the user saves go: the app's folder in the public Pictures directory. */
    @JvmStatic
    val downloadDir: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Laputa/"

    /**
     * The key the download SDK is registered with. The tree holds none, so it is empty; the SDK
     * stand-in does not check it.
     */
    @JvmStatic
    val appKey: String = ""
}
