/*
 * Runs deferred start-up work once per process. The work runs on a background thread: it preloads
 * tasks, then applies an X5 WebView setting unless remote config excludes this device. It then
 * posts hybrid initialisation to the UI thread 500 ms later.
 */
package com.tencent.dorlevel.startup

import android.os.Build
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.HybridInitializer
import com.tencent.dorlevel.startup.preload.PreloadTask
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.smtt.sdk.QbSdk
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object LazyStartUpUtils {

    private val hasStart = AtomicBoolean(false)

    fun startUp() {
        // Only the first caller passes this guard, so repeated calls never queue the work twice.
        if (!hasStart.compareAndSet(false, true)) {
            return
        }
        ThreadManager2.postOnSubThread(Runnable {
            PreloadTask().preload()
            // preloadX5 runs with the config returned by update and again once the update callback fires
            preloadX5(CommonConfig.instance.getJson {
                addCompletedCallback { preloadX5(CommonConfig.instance.getJson()) }
            })
            // Posted from the worker thread, so initialize runs on the main thread after the
            // preload and the first preloadX5 call have returned.
            ThreadManager2.getUiHandler().postDelayed({
                HybridInitializer.initialize()
            }, 500L)
        })
    }

    private fun preloadX5(config: JSONObject?) {
        // A null config does nothing, not even the skip log.
        config?.let { conf ->
            val networkState = DeviceUtil.getSystemModel()
            val sdkVersion = Build.VERSION.SDK_INT
            val systemModel = conf.optJSONObject("webview_config")
                ?.optJSONArray("disable_x5_preload_system_model")
            val apiLevels = conf.optJSONObject("webview_config")
                ?.optJSONArray("disable_x5_preload_api_level")
            // Both arrays must be present for the setting to apply; if either key is missing the
            // else branch runs. For example, with model list ["A"] and API list [19], model "B" on
            // SDK 29 applies the setting, while SDK 19 skips it.
            if (systemModel != null && !systemModel.toArrayList<String>().contains(networkState)
                && apiLevels != null && !apiLevels.toArrayList<Int>().contains(sdkVersion)) {
                val map = HashMap<String, Any>()
                map["use_speedy_classloader"] = true
                QbSdk.initTbsSettings(map)
                LogUtil.instance.debug("LazyStartUpUtils", "[$networkState-$sdkVersion] is ready to preload x5.")
            } else {
                LogUtil.instance.debug("LazyStartUpUtils", "black sheet not config or [$networkState-$sdkVersion] is in black sheet, skip preload x5.")
            }
        }
    }
}
