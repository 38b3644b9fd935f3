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
}
