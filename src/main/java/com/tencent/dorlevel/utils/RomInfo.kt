package com.tencent.dorlevel.utils

import android.annotation.SuppressLint
import android.os.Build

/**
 * Names the vendor ROM from its system property; other ROMs give Build.MANUFACTURER and Build.DISPLAY.
 */
object RomInfo {

    private val ROM_PROPERTIES = arrayOf(
            "MIUI" to "ro.miui.ui.version.name",
            "EMUI" to "ro.build.version.emui",
            "ColorOS" to "ro.build.version.opporom",
            "Funtouch" to "ro.vivo.os.version")

    fun romName(): String = ROM_PROPERTIES.firstOrNull { getProperty(it.second).isNotEmpty() }?.first ?: Build.MANUFACTURER.orEmpty()

    fun romVersion(): String = ROM_PROPERTIES.map { getProperty(it.second) }.firstOrNull { it.isNotEmpty() } ?: Build.DISPLAY.orEmpty()

    private fun getProperty(key: String): String {
        return try {
            @SuppressLint("PrivateApi")
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            systemPropertiesClass.getMethod("get", String::class.java).invoke(null, key) as? String ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
