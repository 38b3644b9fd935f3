package com.tencent.dorlevel

import org.json.JSONObject

/**
 * The app's remote configuration (CommonConfig): values looked up by object name and key in the
 * config JSON, and device black lists. The get* members are the same lookups under the names
 * that later callers use.
 */
interface IAppConfig {
    fun getJson(): JSONObject?

    fun optInt(objectName: String, key: String, defaultValue: Int): Int

    fun optDouble(objectName: String, key: String, defaultValue: Double): Double

    fun optBoolean(objectName: String, key: String, defaultValue: Boolean): Boolean

    fun <T> optArray(objectName: String, key: String): List<T>

    fun optString(objectName: String, key: String, defaultValue: String): String

    fun optJson(objectName: String, key: String): JSONObject?

    fun isBlackApi(objectName: String, key: String): Boolean

    fun isInBlackList(list: List<JSONObject>): Boolean

    fun getValue(objectName: String, key: String, defaultValue: Boolean = false): Boolean =
            optBoolean(objectName, key, defaultValue)

    fun getBoolean(objectName: String, key: String, defaultValue: Boolean = false): Boolean =
            optBoolean(objectName, key, defaultValue)

    fun getDouble(objectName: String, key: String, defaultValue: Double): Double =
            optDouble(objectName, key, defaultValue)
}
