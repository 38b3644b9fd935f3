/*
 * Computes two feature flags, wave and preload, from CommonConfig and holds them in AtomicBoolean
 * fields. Each flag is true only when its switch is on and the blacklist check is false. Both are
 * evaluated once, when the object is first accessed, so they reflect CommonConfig as it was at
 * that moment.
 */
package com.tencent.dorlevel.config

import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

object ConfigSwitch {

    /**
     * Its initial value comes from shouldOpenWave() during object initialization, not on each
     * read.
     */
    var openWave: AtomicBoolean = AtomicBoolean(shouldOpenWave())

    var openPreload: AtomicBoolean = AtomicBoolean(shouldOpenPreload())

    private fun shouldOpenWave(): Boolean {
        val isOpen: Boolean = CommonConfig.instance.optBoolean(
            objectName = "wave_config",
            key = "open_wave",
            defaultValue = false
        )
        val isBlackList: Boolean = CommonConfig.instance.isBlackApi(
            objectName = "wave_config",
            key = "black_list"
        )
        LogUtil.warn("ConfigSwitch", "openWave: openWave=$isOpen, inBlackList=$isBlackList")
        // For example, open_wave = true with a blacklist hit gives false, and open_wave missing
        // gives false whatever the blacklist says.
        return isOpen && !isBlackList
    }

    private fun shouldOpenPreload(): Boolean {
        val jsonObject: JSONObject? = CommonConfig.instance.optJson(
            objectName = "reader_config",
            key = "preload_config"
        )
        // A missing preload_config object disables preload without consulting any blacklist.
        return if (jsonObject == null) false else {
            val isOpen: Boolean = jsonObject.optBoolean("open_preload", false)
            val blackList: JSONArray? = jsonObject.optJSONArray("black_list")
            val blackList1: ArrayList<JSONObject>? = blackList?.toArrayList()
            // A missing black_list array becomes an empty list, so the blacklist check still runs
            // on valid input.
            val isBlackList: Boolean = CommonConfig.instance.isInBlackList(blackList1 ?: emptyList())
            LogUtil.warn("ConfigSwitch", "openPreload: openPreload=$isOpen, inBlackList=$isBlackList")
            isOpen && !isBlackList
        }
    }
}
