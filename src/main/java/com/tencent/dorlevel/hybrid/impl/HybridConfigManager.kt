/*
 * Supplies hybrid page URL configuration from a bundled raw resource or from a private
 * SharedPreferences file, and separately stores a map from keys to paths in that same file.
 * getDefaultConfig and getLocalConfig both pass JSON text to parseConfig, which turns each
 * top-level array into entries keyed by a prefixed page id. getLocalConfig clears the stored
 * config when none is present. saveKeyMap, readKeyMap and removeHistory are synchronized on this
 * object, so removeHistory's read, edit and write cannot interleave with the other two.
 */
package com.tencent.dorlevel.hybrid.impl

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tencent.hybrid.config.HybridUrlConfig
import com.tencent.hybrid.config.UrlConfigInterface
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object HybridConfigManager: UrlConfigInterface {
    val TAG: String = "HybridConfigManager"
    /**
     * Every method here uses this one private preferences file. The three keys below hold a
     * version marker that only clearConfig touches, the serialized config, and the key-to-path
     * map.
     */
    val WEEX_SP_FILE_NAME = "weex_sp_config"
    val WEEX_SP_KEY_VERSION = "weex_sp_key_version"
    val WEEX_SP_KEY_CONFIG = "weex_sp_key_config"
    val WEEX_SP_KEY_MAP = "weex_sp_key_map"

    override fun getDefaultConfig(): Map<String, HybridUrlConfig> {
        val base = BaseApplicationLike.getBaseApplication()
        // If the bundled text is not valid JSON, this returns an empty map rather than throwing,
        // because parseConfig catches JSONException.
        val inputStream = base.application.resources.openRawResource(R.raw.url_defaut_config)
        val configText = FileUtil.readStringFromStream(inputStream)
        return parseConfig(configText)
    }

    override fun getLocalConfig(): Map<String, HybridUrlConfig>? {
        val application = BaseApplicationLike.getBaseApplication()
        val sp = application.application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
        // A missing key falls back to the empty default and so takes the clear-and-return-null
        // branch below.
        val localConf = sp.getString(WEEX_SP_KEY_CONFIG, "")!!
        LogUtil.i(TAG, "getLocalWeexConfig, config = $localConf")
        return if (!TextUtils.isEmpty(localConf)) {
            parseConfig(localConf)
        } else {
            // Only the version and config keys are removed; the key map survives.
            clearConfig()
            null
        }
    }

    /**
     * Top-level values that are not arrays are skipped, because optJSONArray returns null for
     * them. If the JSON is malformed, the error is logged and any entries parsed before the
     * failure are still returned.
     */
    override fun parseConfig(configString: String): Map<String, HybridUrlConfig> {
        val result = hashMapOf<String, HybridUrlConfig>()
        try {
            val json = JSONObject(configString)
            //获取json对象中所有键的集合
            val iterator = json.keys()
            //遍历jsonobject数据，添加到map对象中
            while (iterator.hasNext()) {
                val key = iterator.next()
                val array: JSONArray? = json.optJSONArray(key)

                array?.let { arr ->
                    (0 until arr.length()).map {
                        arr.optJSONObject(it)
                    }.map {
                        HybridUrlConfig.parse(it).also {
                            // Suppose parse gives pageId "home" under key "comic": the entry is
                            // stored as "comic_home". If two entries end up with the same prefixed
                            // id, the later one overwrites the earlier.
                            it.pageId = "${key}_${it.pageId}"
                        }
                    }
                }?.forEach {
                    result[it.pageId] = it
                }

            }
        } catch (e: JSONException) {
            LogUtil.e(TAG, "parseConfig error, exception: ${e.message}")
        }
        return result
    }

    override fun saveConfig(config: Map<String, HybridUrlConfig>) {
        // The map is serialized with fastjson, and nothing is written when the result is empty.
        val configStr = JSON.toJSONString(config)
        if (!TextUtils.isEmpty(configStr)) {
            LogUtil.i(TAG, "saveConfig, config = $config")
            val application = BaseApplicationLike.getBaseApplication()
            val sp = application.application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putString(WEEX_SP_KEY_CONFIG, configStr)
            // apply commits to memory at once and writes to disk asynchronously, so a read made
            // right after this sees the new value.
            editor.apply()
        }
    }

    override fun clearConfig() {
        LogUtil.i(TAG, "clearConfig")
        val appilication = BaseApplicationLike.getBaseApplication()
        val sp = appilication.application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.remove(WEEX_SP_KEY_VERSION)
        editor.remove(WEEX_SP_KEY_CONFIG)
        editor.apply()
    }

    /**
     * 保存key的生成规则
     * {key: path}
     */
    @Synchronized
    override fun saveKeyMap(keyMapJson: String) {
        val base = BaseApplicationLike.getBaseApplication()
        val preferences = base.application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = preferences.edit()
        edit.putString(WEEX_SP_KEY_MAP, keyMapJson)
        edit.apply()
    }

    /**
     * 读取key的生成规则，匹配Page
     */
    @Synchronized
    override fun readKeyMap(): ConcurrentHashMap<String, String> {
        // A new map is built on every call. It stays empty when nothing is stored or the stored
        // text fails to parse.
        val keyMap = ConcurrentHashMap<String, String>()

        val base = BaseApplicationLike.getBaseApplication()
        val preferences = base.application.getSharedPreferences(WEEX_SP_FILE_NAME, Context.MODE_PRIVATE)
        val json = preferences.getString(WEEX_SP_KEY_MAP, "")
        if (!TextUtils.isEmpty(json)) {
            var jsonObject: com.alibaba.fastjson.JSONObject? = null
            try {
                // On a parse failure, jsonObject stays null, so the empty map is returned.
                jsonObject = JSON.parseObject(json)
            } catch (e: Exception) {
                LogUtil.e(TAG, e.toString())
            }

            jsonObject?.forEach {
                (key, value) ->
                (value as? String)?.let {
                    //只保留字符串类型的值
                    keyMap[key] = it
                }
            }

        }
        return keyMap
    }

    /**
     * 从key映射中删除指定path对应的记录
     */
    @Synchronized
    override fun removeHistory(clearList: MutableList<String>) {
        //读取
        val keyMap = readKeyMap()

        //开始清除
        clearList.forEach {
            // Example: {a.js: p1, b.js: p1, c.js: p2} with clearList [p1] becomes {c.js: p2}.
            // ConcurrentHashMap lets entries be removed during forEach without throwing
            // ConcurrentModificationException.
            path ->
            keyMap.forEach { (js, p) ->
                if (TextUtils.equals(p, path)) {
                    //删除对应的key
                    keyMap.remove(js)

                    LogUtil.d(TAG, "removeHistory：${js}，keyMap：${keyMap}")

                }
            }
        }

        //保存
        val jsonKeyMap = JSON.toJSONString(keyMap)
        // The whole map is always rewritten, even when clearList is empty, so any non-string
        // values dropped by readKeyMap are lost from storage.
        saveKeyMap(jsonKeyMap)

    }
}
