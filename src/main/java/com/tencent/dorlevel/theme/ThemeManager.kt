package com.tencent.dorlevel.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONArray
import java.util.Observable
import java.util.Observer

/**
 * Holds the app's current skin (a [ThemeData]) and tells the screens that draw with it when it
 * changes. The themes are kept on the device (preference "theme", key "theme_list", a JSON array of
 * the ThemeData fields); [fetchDataFromDbBeforeNet] reads them at launch, before any network
 * update, and picks the downloaded theme whose validity window contains now.
 */
object ThemeManager {
    private const val TAG = "ThemeManager"
    private const val SP_NAME = "theme"
    private const val KEY_THEME_LIST = "theme_list"

    @Volatile
    private var currentTheme: ThemeData? = null

    private val observable = object : Observable() {
        override fun notifyObservers(arg: Any?) {
            setChanged()
            super.notifyObservers(arg)
        }
    }

    /** Reads the stored themes on the file thread and makes the one valid now current. */
    fun fetchDataFromDbBeforeNet() {
        ThreadManager.executeOnFileThread(Runnable {
            val themes = readStoredThemes()
            val nowSeconds = (System.currentTimeMillis() / 1000).toInt()
            val valid = themes.firstOrNull {
                it.isHasDownload && it.validStartTime <= nowSeconds && nowSeconds <= it.validEndTime
            }
            LogUtil.d(TAG, "stored themes : ${themes.size} , valid theme : ${valid?.themeId}")
            setCurrentTheme(valid)
        })
    }

    /**
     * Sets the app's night mode for the skin in use (after the launch splash): the app's skins and
     * resources are day ones only, so it is day whatever the system's mode.
     */
    fun setCurrentNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun currentThemeData(): ThemeData? = currentTheme

    fun currentTheme(): ThemeData? = currentTheme

    fun getCurrentTheme(): ThemeData? = currentTheme

    /** [block] runs on the main thread with the new theme (null: back to the default skin). */
    fun addObserver(block: (ThemeData?) -> Unit): Observer {
        val observer = Observer { _, arg -> block(arg as? ThemeData) }
        observable.addObserver(observer)
        return observer
    }

    fun observe(block: (ThemeData?) -> Unit): Observer = addObserver(block)

    fun observeThemeChange(block: (ThemeData?) -> Unit): Observer = addObserver(block)

    fun removeObserver(observer: Observer) {
        observable.deleteObserver(observer)
    }

    fun unsubscribe(observer: Observer) = removeObserver(observer)

    fun registerThemeChange(block: (ThemeData?) -> Unit): Observer = addObserver(block)

    fun unregisterThemeChange(observer: Observer) = removeObserver(observer)

    @Volatile
    private var lastFetchTime = 0L

    /** When [fetchThemes] last read the themes, in milliseconds (0: never). */
    fun getLastFetchTime(): Long = lastFetchTime

    /** The themes kept on the device, in their stored order. */
    fun getThemeList(): List<ThemeData>? = readStoredThemes()

    /**
     * Reads the stored themes again on the file thread (no theme request exists in this version),
     * picks the one valid now and tells the observers even when it is unchanged, so a screen that
     * waits on the fetch hears of its end. [fromNet] is the caller's wish for a network fetch.
     */
    fun fetchThemes(fromNet: Boolean) {
        ThreadManager.executeOnFileThread(Runnable {
            lastFetchTime = System.currentTimeMillis()
            val nowSeconds = (lastFetchTime / 1000).toInt()
            currentTheme = readStoredThemes().firstOrNull {
                it.isHasDownload && it.validStartTime <= nowSeconds && nowSeconds <= it.validEndTime
            }
            LogUtil.d(TAG, "fetch themes, fromNet : $fromNet , valid theme : ${currentTheme?.themeId}")
            val theme = currentTheme
            ThreadManager.getUIHandler().post { observable.notifyObservers(theme) }
        })
    }

    private fun setCurrentTheme(theme: ThemeData?) {
        if (theme?.themeId == currentTheme?.themeId) {
            return
        }
        currentTheme = theme
        ThreadManager.getUIHandler().post { observable.notifyObservers(theme) }
    }

    private fun readStoredThemes(): List<ThemeData> {
        val json = AppHolder.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .getString(KEY_THEME_LIST, null)
        if (json.isNullOrEmpty()) {
            return emptyList()
        }
        return try {
            val array = JSONArray(json)
            (0 until array.length()).map {
                val item = array.getJSONObject(it)
                ThemeData(item.optLong("id"), item.optInt("themeId"), item.optString("title"),
                    item.optInt("validStartTime"), item.optInt("validEndTime"),
                    item.optString("configJson"), item.optBoolean("hasDownload"))
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "stored themes are broken : ${e.message}")
            emptyList()
        }
    }
}
