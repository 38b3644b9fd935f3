package com.tencent.dorlevel.hippy.update

import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.utils.extensions.PreferenceExt

/**
 * Which version of each Hippy module is installed (unpacked under HippyFileUtil's module directory) and its update:
 * the module's latest version, zip url and hash come from the common config's "hippy_config" object, keyed by
 * module name ({"version", "url", "hash"}); a newer one is downloaded and unpacked by JsBundleUpdateTask.
 */
object HippyUpdateManager {
    private const val SP_NAME = "hippy_update"

    interface UpdateListener {
        fun onResult(updateStatus: Int, msg: String, filePath: String)
    }

    /** The installed version of the module, -1 when none is. */
    fun getLocalVersion(moduleName: String): Int = PreferenceExt.value(SP_NAME, moduleName, -1, false)

    fun markUpdated(moduleName: String, version: Int) {
        PreferenceExt.setValue(SP_NAME, moduleName, version, false)
    }

    /** Whether the config names a version of the module newer than the installed one. */
    fun isNeedUpdate(moduleName: String): Boolean =
            (CommonConfig.getJson()?.optJSONObject("hippy_config")?.optJSONObject(moduleName)?.optInt("version", -1)
                    ?: -1) > getLocalVersion(moduleName)

    fun checkUpdate(moduleName: String, version: Int, listener: UpdateListener) {
        val config = CommonConfig.getJson()?.optJSONObject("hippy_config")?.optJSONObject(moduleName)
        val latest = config?.optInt("version", -1) ?: -1
        if (config == null || latest <= version) {
            listener.onResult(-1, "no newer version", "")
            return
        }
        JsBundleUpdateTask(config.optString("url"), config.optString("hash"), moduleName, latest, listener).startDownload()
    }
}
