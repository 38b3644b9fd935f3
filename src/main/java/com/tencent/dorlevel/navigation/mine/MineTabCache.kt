package com.tencent.dorlevel.navigation.mine

import com.google.gson.Gson
import com.tencent.dorlevel.navigation.mine.data.WelfareCenterModuleData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

/**
 * The last profile and welfare centre the user's own page loaded, kept per account, so the page
 * can still show them when a later load fails.
 */
object MineTabCache {
    private const val TAG = "MineTabCache"
    private const val SP_NAME = "mine_tab_cache"
    private const val KEY_PROFILE = "profile_info"
    private const val KEY_WELFARE = "welfare_center"

    private val gson = Gson()

    fun saveProfileInfoData(data: ProfileInfoData) {
        SpConfigManager.setValue(SP_NAME, KEY_PROFILE, gson.toJson(data))
    }

    fun getProfileInfoData(): ProfileInfoData? = read(KEY_PROFILE, ProfileInfoData::class.java)

    fun saveWelfareCenterData(data: WelfareCenterModuleData) {
        SpConfigManager.setValue(SP_NAME, KEY_WELFARE, gson.toJson(data))
    }

    fun getWelfareCenterData(): WelfareCenterModuleData? = read(KEY_WELFARE, WelfareCenterModuleData::class.java)

    private fun <T> read(key: String, clazz: Class<T>): T? {
        val json: String = SpConfigManager.getValue(SP_NAME, key, "")
        if (json.isEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            LogUtil.warn(TAG, "read $key failed: ${e.message}")
            null
        }
    }
}
