/*
 * Keeps one app-wide JSON config that is saved under the app's files directory and falls back to a
 * bundled raw resource for its default. The typed getters look up a named object and then a key
 * inside it, and return the caller's default when the config, the object or the key is missing. A
 * finished load with code 0 posts a CommonConfigLoadedEvent on RxBus. The blacklist helpers check
 * rule lists from the config against this device's brand, model, API level and the user's uid tail
 * digit.
 */
package com.tencent.dorlevel.config.data

import android.os.Build
import android.util.Log
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.IAppConfig
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.ConfigUpdateHelper
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toIntOrDefault
import org.json.JSONObject
import java.io.File
import kotlin.random.Random

object CommonConfig : JsonConfig("common_config"), IAppConfig {

    // Java callers and older Kotlin callers reach the object as CommonConfig.instance.
    @JvmField
    val instance: CommonConfig = this

    /**
     * Returns false when the object or key is absent.
     */
    fun getBoolean(objectName: String, key: String): Boolean = getBoolean(objectName, key, false)

    /** The whole common config, for the debug screen. */
    fun configJson(): JSONObject? = getJson()

    /** The common config as the server last sent it (or the bundled default), for whole-object reads. */
    object RemoteConfig {
        @JvmStatic
        fun getConfig(): JSONObject? = CommonConfig.getJson()

        fun getJson(downloadIfNotExist: Boolean, init: (ConfigUpdateHelper.() -> Unit)?): JSONObject? =
                CommonConfig.getJson(downloadIfNotExist, init)

        fun addUpdateCallback(callback: ConfigUpdateListener) = CommonConfig.addUpdateCallback(callback)
    }

    /**
     * The config file is boodo_common_config.xml in the app's internal files directory.
     */
    override fun getSavedPath(): String {
        return File(BaseApplicationLike.gApplicationLike.application.filesDir,
                "boodo_common_config.xml").absolutePath
    }

    override fun readDefaultConfig(): String {
        LogUtil.instance.debug("CommonConfig", "read default common config from R.raw.common_config")
        // use closes the reader even if reading throws, and the whole resource is returned as one
        // string.
        return BaseApplicationLike.gApplicationLike.application.resources.openRawResource(R.raw.common_config).bufferedReader().use { reader -> reader.readText() }
    }

    /**
     * The parent's handling runs before the event is posted, and no event is posted for any
     * nonzero code.
     */
    @Synchronized
    override fun onCompleted(code: Int) {
        super.onCompleted(code)
        Log.i("CommonConfig", "CommonConfig, onCompleted, code=$code")
        if (code == 0) {
            RxBus.post(CommonConfigLoadedEvent())
        }
    }

    /**
     * Passes false and a null init, so plain reads never request a download.
     */
    override fun getJson(): JSONObject? {
        return super.getJson(false, null)
    }

    /**
     * One null-safe chain covers a missing config, a missing object and a missing key, and each
     * case gives defaultValue.
     */
    override fun optInt(objectName: String, key: String, defaultValue: Int): Int {
        val jsonObject = getJson()
        return jsonObject?.optJSONObject(objectName)?.optInt(key, defaultValue)
                ?: defaultValue
    }

    override fun optDouble(objectName: String, key: String, defaultValue: Double): Double {
        val jsonObject = getJson()
        return jsonObject?.optJSONObject(objectName)?.optDouble(key, defaultValue)
                ?: defaultValue
    }

    override fun optBoolean(objectName: String, key: String, defaultValue: Boolean): Boolean {
        val jsonObject = getJson()
        return jsonObject?.optJSONObject(objectName)?.optBoolean(key, defaultValue)
                ?: defaultValue
    }

    /**
     * Gives an empty list when the array is missing, and the elements are typed as T unchecked.
     */
    override fun <T> optArray(objectName: String, key: String): List<T> {
        val jsonObject = getJson()
        return jsonObject?.optJSONObject(objectName)?.optJSONArray(key)?.toArrayList<T>()
                ?: emptyList<T>()
    }

    override fun optString(objectName: String, key: String, defaultValue: String): String {
        val jsonObject = getJson()
        return jsonObject?.optJSONObject(objectName)?.optString(key, defaultValue)
                ?: defaultValue
    }

    override fun optJson(objectName: String, key: String): JSONObject? {
        return getJson()?.optJSONObject(objectName)?.optJSONObject(key)
    }

    /**
     * Each array element is read as one rule object for isInBlackList.
     */
    override fun isBlackApi(objectName: String, key: String): Boolean {
        return isInBlackList(optArray(objectName, key))
    }

    // A rule matches when tail number, brand, model and API level all fit this device and the sample passes.
    override fun isInBlackList(list: List<JSONObject>): Boolean {
        val brand = Build.BRAND
        val model = Build.MODEL
        val api = Build.VERSION.SDK_INT
        // The uid's last digit as text, so uid 12345 gives "5".
        val last = (AccountUtil.getUid() % 10).toString()
        // One random draw is shared by every rule in this call.
        val random = Random.nextDouble()
        list.forEach {
            val modelString = it.optString("model")
            // Uppercasing both sides makes model matching case-insensitive, so "OPPO R7s" matches
            // a device model "oppo r7s".
            val rModel = modelString.toUpperCase().split(",")
            val apiString = it.optString("api")
            val rApil = apiString.toUpperCase().split(",")
            val rBrand = it.optString("brand").toUpperCase()
            // Only tailnumber defaults to "*"; an absent model, api or brand reads as "" and so
            // has to be written as "*" to match any device.
            val tailNumberString = it.optString("tailnumber", "*")
            val rTail = tailNumberString.split(",")
            // With the 1.0 default the sample check always passes, because nextDouble is below 1.
            val rSampleRate = it.optDouble("sampleRate", 1.0)
            // Any failed check skips to the next rule.
            if (tailNumberString != "*" && rTail.none { it == last }) return@forEach
            if (rBrand != "*" && brand.toUpperCase() != rBrand) return@forEach
            if (modelString != "*" && rModel.none { it == model.toUpperCase() }) return@forEach
            if (apiString != "*" && rApil.none { it.toIntOrDefault() == api }) return@forEach
            // With random 0.3, a rule with sampleRate 0.5 matches, while one with 0.2 is passed
            // over.
            if (random < rSampleRate) return true
        }
        return false
    }

    /**
     * Takes the first entry whose api list contains this SDK level, so on API 29 an entry with
     * "28,29" gives its value. There is no "*" wildcard here.
     */
    fun getConfigByModel(config: List<JSONObject>, defaultValue: Double): Double {
        val api = Build.VERSION.SDK_INT
        return config.find {
            val rApil = it.optString("api").split(",")
            rApil.any { it.toIntOrDefault() == api }
        }?.optDouble("value", defaultValue) ?: defaultValue
    }

    fun getTitleBarHeightWrongList(): List<String> {
        // The default list is used only when the key is missing, and the result is uppercased for
        // comparison with uppercased models.
        return optString("title_bar_wrong_model", "model", "OPPO R7s,OPPO R8107,OPPO R7t").toUpperCase().split(",")
    }
}
