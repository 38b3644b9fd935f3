/*
 * Keeps hybrid page URL configs and a string-to-string key map in one private SharedPreferences
 * file, and turns config JSON into maps keyed by page id. Default configs come from a bundled raw
 * resource and stored configs from the saved string, and both pass through parseConfigs. The key
 * map is read by readKeyMap, pruned in removeHistory and written back as JSON through saveKeyMap.
 * getJsHash reduces a URL to its path plus its _bd_v query parameter.
 */
package com.tencent.dorlevel.hybrid.config

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 用于往weex/hybrid的sp中配置数据并返回缓存数据
 *
 */
object BDHybridUrlManager : UrlConfigSource {

    /**
     * Reads the whole raw common_config resource as text and parses it, so the result has the same
     * page-id keys as stored configs.
     */
    override fun getDefaultConfigs(): Map<String, HybridUrlConfig> {
            val `is` = BaseApplicationLike.getBaseApplication().application.resources.openRawResource(R.raw.common_config)
            val string = `is`.bufferedReader().use { it.readText() }
            val configList = parseConfigs(string)
            LogUtil.i("BDHybridUrlManager", "getDefaultConfig")
            return configList
        }

    /**
     * Returns null rather than an empty map when nothing is stored, so callers can tell "no saved
     * config" from a saved one that parsed to nothing.
     */
    override fun getLocalConfigs(): Map<String, HybridUrlConfig>? {
            var map: Map<String, HybridUrlConfig>? = null
            val con = BaseApplicationLike.getBaseApplication().application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            val config = con.getString(SP_KEY_CONFIG, "")
            LogUtil.i("BDHybridUrlManager", "getLocalWeexConfig")
            if (!TextUtils.isEmpty(config)) {
                map = parseConfigs(config)
            } else {
                // A missing or empty stored config also drops the stored version key, leaving both
                // entries absent together.
                clearConfig()
            }
            return map
        }

    /**
     * Expects an object whose values are arrays of page configs, and re-keys each config as
     * group_pageId; a group "home" holding pageId "main" yields key "home_main". Non-array values
     * are skipped, a later duplicate id replaces an earlier one, and on a JSON error the entries
     * collected so far are returned.
     */
    override fun parseConfigs(configString: String): Map<String, HybridUrlConfig> {
        val map = mutableMapOf<String, HybridUrlConfig>()
        try {
            val jsonObject = JSONObject(configString)
            val it = jsonObject.keys()
            while (it.hasNext()) {
                val key = it.next()
                val hybridArray = jsonObject.optJSONArray(key)
                if (hybridArray != null) {
                    val hybridArraySize = hybridArray.length()
                    val tempUrlConfigs = arrayListOf<JSONObject>()

                    for (i in 0 until hybridArraySize) {
                        val value = hybridArray.optJSONObject(i)
                        tempUrlConfigs += value
                    }

                    val urlConfigList = arrayListOf<HybridUrlConfig>()
                    for (tempConfig in tempUrlConfigs) {
                        val config = HybridUrlConfig.fromJson(tempConfig)
                        // Rewriting pageId in place keeps the map key and the stored config's own
                        // id equal.
                        val id = StringOptimizer.obtainStringBuilder().append(key).append('_').append(config.pageId)
                        StringOptimizer.recycleStringBuilder(id)
                        config.pageId = id.toString()
                        urlConfigList += config
                    }

                    for (config in urlConfigList) {
                        map[config.pageId] = config
                    }
                }
            }
        } catch (e: com.alibaba.fastjson.JSONException) {
            val recon = StringOptimizer.obtainStringBuilder().append("[weex preload] parseConfig error, exception: ").append(e.message)
            StringOptimizer.recycleStringBuilder(recon)
            LogUtil.e("BDHybridUrlManager", recon.toString(), e)
        } catch (e: JSONException) {
            val recon = StringOptimizer.obtainStringBuilder().append("[weex preload] parseConfig error, exception: ").append(e.message)
            StringOptimizer.recycleStringBuilder(recon)
            LogUtil.e("BDHybridUrlManager", recon.toString(), e)
        }
        return map
    }

    /**
     * An empty string is ignored, so it never overwrites a saved config; clearConfig is the way to
     * erase it.
     */
    override fun saveConfigs(configString: String) {
        if (!TextUtils.isEmpty(configString)) {
            LogUtil.i("BDHybridUrlManager", "saveConfig")
            val con = BaseApplicationLike.getBaseApplication().application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            val editor = con.edit()
            editor.putString(SP_KEY_CONFIG, configString)
            editor.apply()
        }
    }

    /**
     * Removes both the config and its version key, leaving the key map untouched.
     */
    fun clearConfig() {
        LogUtil.i("BDHybridUrlManager", "[weex preload] clearConfig")
        val con = BaseApplicationLike.getBaseApplication().application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = con.edit()
        editor.remove(SP_KEY_VERSION)
        editor.remove(SP_KEY_CONFIG)
        editor.apply()
    }

    /**
     * Replaces the whole stored key map; apply writes to disk asynchronously.
     */
    @Synchronized
    fun saveKeyMap(keyMapJson: String) {
        val con = BaseApplicationLike.getBaseApplication().application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = con.edit()
        editor.putString(SP_KEY_MAP, keyMapJson)
        editor.apply()
    }

    /**
     * Always returns a new map, empty when nothing is stored or the JSON fails to parse; entries
     * whose value is not a String are dropped.
     */
    @Synchronized
    fun readKeyMap(): ConcurrentHashMap<String, String> {
        val keyMap = ConcurrentHashMap<String, String>()
        val con = BaseApplicationLike.getBaseApplication().application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val keyMapStr = con.getString(SP_KEY_MAP, "")
        if (!TextUtils.isEmpty(keyMapStr)) {

            var obj: com.alibaba.fastjson.JSONObject? = null
            try {
                obj = JSON.parseObject(keyMapStr)
            } catch (e: Exception) {
                LogUtil.e("BDHybridUrlManager", "[hybrid] read key map failed", e)
            }

            if (obj != null) {
                // mapValues is used only to walk the entries; its result map is discarded and the
                // copy happens inside the lambda.
                obj
                        .mapValues {
                            val value = it.value
                            if (value is String) {
                                keyMap[it.key] = value
                            }
                        }
            }

        }
        return keyMap
    }

    /**
     * A null list clears every entry, while a list removes each entry whose value equals one of
     * the URLs, possibly several keys per URL; the result is always saved back, even when nothing
     * changed.
     */
    fun removeHistory(urls: List<String>?) {
        val keyMap = readKeyMap()

        if (urls == null) {
            val debug = StringOptimizer.obtainStringBuilder().append("[weex preload] clear all keyMap：").append(keyMap)
            StringOptimizer.recycleStringBuilder(debug)
            LogUtil.d("BDHybridUrlManager", debug.toString())
            keyMap.clear()
        } else {
            for (url in urls) {
                // Matching keys are collected first and removed afterwards, so entries are not
                // removed while the loop is still visiting them.
                val removeKeys = mutableMapOf<String, String>()
                for (entry in keyMap) {
                    if (TextUtils.equals(entry.value, url)) {
                        removeKeys[entry.key] = entry.value
                    }
                }
                for (key in removeKeys.keys) {
                    keyMap.remove(key)
                    val debug = StringOptimizer.obtainStringBuilder().append("[weex preload] removeHistory：").append(key).append("，keyMap：").append(keyMap)
                    StringOptimizer.recycleStringBuilder(debug)
                    LogUtil.d("BDHybridUrlManager", debug.toString())
                }
            }
        }

        val data = JSON.toJSONString(keyMap)
        BDHybridUrlManager.saveKeyMap(data)
    }

    /**
     * With exactly one "?", "a.js?x=1&_bd_v=7" becomes "a.js?_bd_v=7" and "a.js?x=1" becomes
     * "a.js"; a URL with no "?" or with more than one is returned unchanged.
     */
    override fun getJsHash(url: String?): String? {
        if (url == null) {
            return null
        }

        val url2 = url
        val regex = Regex("\\?")
        val splitUrl = url2.split(regex)
        val sb = StringBuilder()
        return if (splitUrl.size == 2) {
            sb.append(splitUrl[0])
            val regexHash = Regex("&") // check _bd_v=
            val splitHash = regexHash.split(splitUrl[1])
            // only the first "_bd_v=" query parameter is kept
            val bd_v = splitHash.firstOrNull { it.startsWith("_bd_v=") }
            if (bd_v != null) {
                sb.append("?")
                sb.append(bd_v)
            }
            sb.toString()
        } else {
            url
        }
    }

    /**
     * All four keys share this one preferences file; the version key is only ever removed here,
     * never written.
     */
    private const val SP_NAME = "weex_sp_config"
    private const val SP_KEY_VERSION = "weex_sp_key_version"
    private const val SP_KEY_CONFIG = "weex_sp_key_config"
    private const val SP_KEY_MAP = "weex_sp_key_map"
}
