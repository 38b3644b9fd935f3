/*
 * Manages hybrid page URL settings: a default configuration read from a raw resource, a saved copy
 * in the "weex_sp_config" SharedPreferences file, and a key map from keys to page ids kept in the
 * same file. parseConfig turns a JSON object of arrays into one map keyed by group-prefixed page
 * ids. needCacheUrl shortens a URL with handleCompareUrlString and looks the result up in the
 * stored key map. removeHistory reads, edits and rewrites that map while holding the object's
 * lock.
 */
package com.tencent.dorlevel.hybrid.impl

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.tencent.hybrid.config.HybridUrlConfig
import com.tencent.hybrid.config.UrlConfigInterface
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getQueryParameterSafely

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

object BDHybridUrlManager : UrlConfigInterface {

    const val TAG = "BDHybridUrlManager"

    const val WEEX_SP_FILE_NAME = "weex_sp_config"

    //预加载配置信息
    const val WEEX_SP_KEY_CONFIG = "weex_sp_key_config"
    //预加载key映射表
    const val WEEX_SP_KEY_MAP = "weex_sp_key_map"
    //预加载配置版本信息
    const val WEEX_SP_KEY_VERSION = "weex_sp_key_version"
    /**
     * Along with _bd_v, its presence in the query is what makes needCacheUrl consider a URL at
     * all.
     */
    const val WEEX_CACHE_PARAM_NAME = "_bd_cache"
    /**
     * handleCompareUrlString keeps only this pair from the query when building the lookup key.
     */
    const val WEEX_VERSION_PARAM_NAME = "_bd_v"

    /**
     * Reads and parses the resource again on every call; a parse error gives an empty map rather
     * than an exception.
     */
    override fun getDefaultConfig(): Map<String, HybridUrlConfig> {
        val application = BaseApplicationLike.getBaseApplication().application
        val inputStream = application.resources.openRawResource(R.raw.common_config)
        val configStr = FileUtil.readStringFromStream(inputStream)
        val configMap = parseConfig(configStr)
        LogUtil.i(TAG, "getDefaultConfig")
        return configMap
    }

    override fun getLocalConfig(): Map<String, HybridUrlConfig>? {
        val application = BaseApplicationLike.getBaseApplication().application
        val preferences = application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
        val configStr = preferences.getString(WEEX_SP_KEY_CONFIG, "")
        LogUtil.i(TAG, "getLocalWeexConfig")
        // An empty or missing stored string also clears the saved config and version keys, and
        // null is returned to the caller.
        val configMap = if (!TextUtils.isEmpty(configStr)) {
            parseConfig(configStr)
        } else {
            //脏数据则清理
            this.clearConfig()
            null
        }
        return configMap
    }

    /**
     * Keys whose value is not an array are skipped. For example, a page parsed with pageId "a"
     * under group "home" is stored as "home_a". A later page with the same prefixed id overwrites
     * an earlier one. On a JSON error, the entries collected before it are still returned.
     */
    override fun parseConfig(configString: String): Map<String, HybridUrlConfig> {
        val result = HashMap<String, HybridUrlConfig>()
        try {
            val obj = JSONObject(configString)
            for (key in obj.keys()) {
                val group = obj.optJSONArray(key)
                val list = group?.let {
                    (0 until it.length()).map {
                        group.optJSONObject(it)
                    }
                } ?: continue
                val pageList = list.map {
                    HybridUrlConfig.parse(it).apply {
                        pageId = "$key" + "_" + pageId
                    }
                }
                pageList.associateByTo(result) { it.pageId }
            }
        } catch (e: JSONException) {
            LogUtil.e(TAG, "[weex preload] parseConfig error, exception: " + e.message, e)
        } catch (e: org.json.JSONException) {
            LogUtil.e(TAG, "[weex preload] parseConfig error, exception: " + e.message, e)
        }

        return result
    }

    /**
     * An empty string is ignored, so the stored config stays as it was; apply() writes in the
     * background.
     */
    override fun saveConfig(configString: String) {
        if (!TextUtils.isEmpty(configString)) {
            LogUtil.i(TAG, "saveConfig")
            val application = BaseApplicationLike.getBaseApplication().application
            val preferences = application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString(WEEX_SP_KEY_CONFIG, configString)
            editor.apply()
        }
    }

    /**
     * Leaves the key map untouched; only the config and its version are removed.
     */
    override fun clearConfig() {
        LogUtil.i(TAG, "[weex preload] clearConfig")
        val application = BaseApplicationLike.getBaseApplication().application
        val preferences = application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.remove(WEEX_SP_KEY_VERSION)
        editor.remove(WEEX_SP_KEY_CONFIG)
        editor.apply()
    }

    @Synchronized
    override fun saveKeyMap(keyMapJson: String) {
        val application = BaseApplicationLike.getBaseApplication().application
        val preferences = application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(WEEX_SP_KEY_MAP, keyMapJson)
        editor.apply()
    }

    @Synchronized
    override fun readKeyMap(): ConcurrentHashMap<String, String> {
        val keyMap = ConcurrentHashMap<String, String>()
        val application = BaseApplicationLike.getBaseApplication().application
        val preferences = application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
        val keyMapJson = preferences.getString(WEEX_SP_KEY_MAP, "")
        if (!TextUtils.isEmpty(keyMapJson)) {
            val jsonMap: Map<*, *>? = try {
                JSON.parseObject(keyMapJson)
            } catch (e: Exception) {
                LogUtil.e(TAG, "[hybrid] read key map failed", e)
                null
            }
            if (jsonMap != null) {
                for ((key, value1) in jsonMap) {
                    val pageId = key as String
                    val value = value1 as? String ?: continue
                    keyMap[pageId] = value
                }
            }
        }
        return keyMap
    }

    @Synchronized
    override fun removeHistory(clearList: List<String>?) {
        val keyMap = this.readKeyMap()
        if (clearList == null) {
            LogUtil.d(TAG, "[weex preload] clear all keyMap：$keyMap")
            keyMap.clear()
        } else {
           for (pageId in clearList) {
               // filter returns a separate map, so removing from keyMap while iterating it does
               // not disturb the loop.
               val removeKeyMap = keyMap.filter {
                   TextUtils.equals(it.value, pageId)
               }
               val removeKeyIterator = removeKeyMap.keys.iterator()
               for (removeKey in removeKeyIterator) {
                   keyMap.remove(removeKey)
                   LogUtil.d(TAG, "[weex preload] removeHistory：$removeKey，keyMap：$keyMap")
               }
            }
        }
        // The map is written back even when nothing was removed.
        val keyMapJson = JSON.toJSONString(keyMap)
        this.saveKeyMap(keyMapJson)
    }

    override fun handleCompareUrlString(url: String?): String? {
        return if (url != null) {
            val sb = StringBuilder()
            val urlArray = url.split("\\?".toRegex())
            if (urlArray.size == 2) {
                sb.append(urlArray[0])
                val vStr = urlArray[1].split("&".toRegex()).firstOrNull{ it.contains("_bd_v=") }
                if (vStr != null) {
                    sb.append("?")
                    sb.append(vStr)
                }
            } else {
                return url
            }
            sb.toString()
        } else {
            null
        }
    }

    /**
     * The part before "?" is returned only when the URL has exactly one "?"; a URL with no query
     * also gives null.
     */
    override fun handleUrlString(url: String?): String? {
        return if (url != null) {
            val urlArray = url.split("\\?".toRegex())
            if (urlArray.size == 2) {
                urlArray[0]
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * True only when both parameters are present and the shortened URL is not yet a key in the
     * stored map; every other case is false.
     */
    override fun needCacheUrl(url: String?): Boolean {
        val uri = Uri.parse(url)
        val cache = uri.getQueryParameterSafely(WEEX_CACHE_PARAM_NAME)
        val version = uri.getQueryParameterSafely(WEEX_VERSION_PARAM_NAME)
        if (cache != null && version != null) {
            val tmpUrl = handleCompareUrlString(url)
            val keyMap = readKeyMap()
            return !keyMap.containsKey(tmpUrl)
        }
        return false
    }

}
