/*
 * Keeps the splash-screen configuration received as JSON, turns it into SplashData entries, picks
 * the entry to show now, and keeps downloaded media files and a local database in step with it.
 * setJson compares the new JSON with the stored one as text. Only on a change does it re-parse,
 * report each entry and, when LazySplashDownloadUtils.status is set, post a download task and a
 * database sync to ThreadManager2.fileHandler. The sync merges parsed entries into stored rows,
 * then deletes expired files and rows. currentConfigDataList is shared between the caller's thread
 * and tasks running on that handler.
 */
package com.tencent.dorlevel.config.data

import android.text.TextUtils
import android.webkit.URLUtil
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.data.SplashData
import com.tencent.dorlevel.data.db.SplashDataDao
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.splash.SplashDownloadUtil
import com.tencent.dorlevel.startup.LazySplashDownloadUtils
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.MD5Util
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject

object SplashConfig : JsonConfig("splash_config_v2") {

    /**
     * Set to true in setJson whenever the config text changes; nothing in this object sets it back
     * to false.
     */
    var needDownload = AtomicBoolean(false)
    /**
     * Parsed entries in JSON order. It is filled lazily by getCurrentSplashConfig, replaced on
     * each changed setJson, and read by LoadConfigTask on the file thread.
     */
    private var currentConfigDataList: List<SplashData>? = null
    private var selectedConfig: SplashData? = null
    private var inFrontBackground: Boolean = false

    /**
     * Registered once, when the object is first accessed, and updates inFrontBackground on each
     * front/background change.
     */
    init {
        GlobalEventManager.setFrontBackgroundListener {
            inFrontBackground = it
        }
    }

    override fun getSavedPath(): String {
        // The saved config lives in the app's private filesDir under a fixed name.
        return File(BaseApplicationLike.gApplicationLike.application.filesDir, "boodo_splash_config.xml").absolutePath
    }

    /**
     * Returns null because there is no bundled fallback config.
     */
    override fun readDefaultConfig(): String? {
        LogUtil.debug("SplashConfig", "the splash config doesn't have a default config file!")
        return null
    }

    /**
     * Synchronized so that two concurrent calls cannot both run the compare-and-store step at the
     * same time.
     */
    @Synchronized
    override fun setJson(json: JSONObject) {
        val changed: Boolean
        // Compared before super.setJson stores the new value; after that, configJson would already
        // equal json and no change could ever be seen.
        changed = json.toString() != configJson?.toString()
        super.setJson(json)

        if (changed) {
            needDownload.set(true)
            currentConfigDataList = parseSplashConfigList()
            LogUtil.debug("SplashConfig", "parse config json ...")
            currentConfigDataList?.run {
                forEach {
                    ReportManager2.report("splash", "config_pull_sucess",
                            it.name,
                            it.url)
                }
            }
            // Without this flag, the new list is parsed and kept, but nothing is downloaded and
            // the database is left as it is.
            if (LazySplashDownloadUtils.status) {
                // Both calls post to the same fileHandler, so the download task is queued ahead of
                // the database sync.
                downloadResourcesIfNotExist(currentConfigDataList)
                updateDB()
            }
        } else {
            LogUtil.debug("SplashConfig", "the config json is same.")
        }
    }

    fun updateDB() {
        ThreadManager2.fileHandler.post(LoadConfigTask)
    }

    /**
     * A parsed but empty list is not null, so it is not parsed again on later calls.
     */
    fun getCurrentSplashConfig(): SplashData? {
        if (currentConfigDataList == null) {
            currentConfigDataList = parseSplashConfigList()
        }
        val builder = StringOptimizer.obtainStringBuilder()
                .append("[getCurrentSplashConfig] currentConfigDataList:").append(currentConfigDataList)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("SplashConfig", builder.toString())
        // The pick is made again on every call, because each entry's time window is checked
        // against the current time.
        selectedConfig = getSplashConfigFromList()
        return selectedConfig
    }

    /**
     * The first entry in list order that passes judgeSplashData wins; the rest are not checked.
     */
    private fun getSplashConfigFromList(): SplashData? {
        currentConfigDataList?.run {
            forEach {
                if (judgeSplashData(it)) {
                    val builder = StringOptimizer.obtainStringBuilder()
                            .append("[getSplashConfigFromList] judgeSplashData:").append(it)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug("SplashConfig", builder.toString())
                    return it
                }
            }
        }
        return null
    }

    private fun judgeSplashData(it: SplashData): Boolean {
        // Uses seconds, matching limitStart and limitEnd. With limitStart=100 and limitEnd=200, a
        // now of 100, 150 or 200 is in the window, because both ends are inclusive.
        val now: Long = System.currentTimeMillis() / 1000
        val builder = StringOptimizer.obtainStringBuilder().append("getSplashConfigFromList: time=").append(now)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("SplashConfig", builder.toString())
        //时间未过期
        if (it.limitEnd >= now && it.limitStart <= now) {
            return if (judgeDeviceInfo(it)) {
                val suitableBuilder = StringOptimizer.obtainStringBuilder()
                        .append("find suitable splashData name is ").append(it.name)
                StringOptimizer.recycleStringBuilder(suitableBuilder)
                LogUtil.debug("SplashConfig", suitableBuilder.toString())
                true
            } else {
                val lowDeviceBuilder = StringOptimizer.obtainStringBuilder()
                        .append("find videoSplash but device is low ").append(it.name)
                StringOptimizer.recycleStringBuilder(lowDeviceBuilder)
                LogUtil.debug("SplashConfig", lowDeviceBuilder.toString())
                false
            }
        } else {
            // This branch covers both a window that has not yet started and one that has ended;
            // both are reported as resource_expired.
            ReportManager2.report("splash", "resource_expired",
                    it.name,
                    it.url)
        }
        return false
    }

    private fun judgeDeviceInfo(it: SplashData): Boolean {
        // Type 0 (stored under splash_img) is allowed on any device; every other type needs
        // DeviceUtil.isHighEndDevice().
        return it.type == 0 || DeviceUtil.isHighEndDevice()
    }

    /**
     * Expects data[].list[] objects. Any missing or non-array level yields an empty or shorter
     * list instead of throwing.
     */
    fun parseSplashConfigList(): List<SplashData> {
        val result = mutableListOf<SplashData>()
        val configJson = getJson() ?: return result

        LogUtil.debug("SplashConfig_json", configJson.toString())

        if (!configJson.has("data")) {
            return result
        }

        //parse json
        val jsonArray1: JSONArray = configJson.optJSONArray("data") ?: return result

        // toArrayList can return null, and in that case parsing ends with an empty result.
        val itemList = jsonArray1.toArrayList<JSONObject>() ?: return result

        itemList.forEach last@{ item ->
            val builder = StringOptimizer.obtainStringBuilder().append("itemList: ").append(item)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug("SplashConfig", builder.toString())
            if (!item.has("list")) {
                return@last
            }
            val jsonArray2: JSONArray = item.optJSONArray("list") ?: return@last

            val subItemList = jsonArray2.toArrayList<JSONObject>() ?: return@last
            subItemList.forEach {
                // optString gives "" for a missing url, and isNetworkUrl rejects it, so such items
                // are dropped.
                if (URLUtil.isNetworkUrl(it.optString("url"))) {
                    val splashData = SplashData()
                    setSplashConfig(splashData, it)
                    result.add(splashData)
                }
            }
        }
        return result
    }

    /**
     * Missing keys fall back to zero or to the defaults given. A missing limitEnd becomes 0, which
     * is before now, so judgeSplashData treats that entry as expired.
     */
    private fun setSplashConfig(splashData: SplashData, it: JSONObject) {
        splashData.url = it.optString("url")
        splashData.type = it.optInt("type")
        splashData.link = it.optString("link")
        splashData.name = it.optString("name")
        splashData.limitStart = it.optLong("limitStart")
        splashData.limitEnd = it.optLong("limitEnd")
        splashData.loadTime = it.optInt("loadTime")
        // Defaults when absent: showCount 10000, showDuration 3, showTimer 0.
        splashData.showCount = it.optInt("showCount", 10000)
        splashData.showDuration = it.optLong("showDuration", 3)
        splashData.showTimer = it.optInt("showTimer", 0)
        splashData.filePath = generateSplashDataFilePath(splashData.type, splashData.url)
    }

    /**
     * Builds a path relative to filesDir: type 0 gives "/splash_img/" plus the url's MD5, and any
     * other type gives "/splash_video/". The same url therefore always maps to the same file.
     */
    private fun generateSplashDataFilePath(type: Int, url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        val builder = StringOptimizer.obtainStringBuilder().append(File.separator)
                .append(if (type == 0) "splash_img" else "splash_video")
                .append(File.separator).append(MD5Util.md5(url))
        StringOptimizer.recycleStringBuilder(builder)
        return builder.toString()
    }

    fun downloadResourcesIfNotExist(list: List<SplashData>?) {
        // A null list compares as null, not 0, so it passes this check and posts a task that then
        // finds nothing to download.
        if (list?.size == 0) {
            LogUtil.debug("SplashConfig", "downloadResourcesIfNotExist : list is empty")
            return
        }
        val builder = StringOptimizer.obtainStringBuilder()
                .append("downloadResourcesIfNotExist : list size = ").append(list?.size)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("SplashConfig", builder.toString())
        ThreadManager2.fileHandler.post(DownloadResourcesTask(list))
    }

    /**
     * Runs on fileHandler. It checks each entry's file under filesDir and collects the missing
     * ones into urls and fileNames, kept index-aligned for startDownload.
     */
    private class DownloadResourcesTask(private val resources: List<SplashData>?) : Runnable {
        override fun run() {
            val urls: MutableList<String> = ArrayList()
            val fileNames: MutableList<String> = ArrayList()
            val app = BaseApplicationLike.gApplicationLike.application
            val localRoot = app.filesDir.toString()

            resources?.forEach {
                val builder = StringOptimizer.obtainStringBuilder().append(localRoot).append(it.filePath)
                StringOptimizer.recycleStringBuilder(builder)
                if (!File(builder.toString()).exists()) {
                    urls.add(it.url)
                    fileNames.add(it.filePath)
                } else {
                    ReportManager2.report("splash", "resource_download_sucess",
                            "0",
                            "download_resource_already_exist",
                            it.url)
                }
            }

            if (urls.size > 0) {
                SplashDownloadUtil.startDownload(urls, fileNames)
            } else {
                LogUtil.debug("SplashConfig", "downloadResourcesIfNotExist : all resources exist")
            }

        }

    }

    /**
     * Merges the parsed list into the stored rows. If dbList is null, nothing is merged and both
     * saveList and deleteList receive empty lists.
     */
    private fun updateSplashData(jsonList: List<SplashData>?, dbList: List<SplashData>?) {
        val builder = StringOptimizer.obtainStringBuilder().append("updateSplashData: jsonList.size=")
                .append(jsonList?.size).append(" dbList.size=").append(dbList?.size)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("SplashConfig", builder.toString())
        val combineList: MutableList<SplashData> = ArrayList()
        val delList: MutableList<SplashData> = ArrayList()
        if (dbList != null) {
            combineList.addAll(dbList)
            jsonList?.forEach { jsonListData ->
                val index = combineList.indexOf(jsonListData)
                val indexBuilder = StringOptimizer.obtainStringBuilder().append("updateSplashData: url=")
                        .append(jsonListData.url).append(" index=").append(index)
                StringOptimizer.recycleStringBuilder(indexBuilder)
                LogUtil.debug("SplashConfig", indexBuilder.toString())
                if (index > -1) {
                    val splashData = combineList[index]
                    splashData.limitStart = jsonListData.limitStart
                    splashData.limitEnd = jsonListData.limitEnd
                } else {
                    //newAdd
                    jsonListData.id = null
                    combineList.add(jsonListData)
                }
            }
            val combineBuilder = StringOptimizer.obtainStringBuilder().append("updateSplashData: combineList.size=")
                    .append(combineList.size)
            StringOptimizer.recycleStringBuilder(combineBuilder)
            LogUtil.debug("SplashConfig", combineBuilder.toString())

            val now: Long = System.currentTimeMillis() / 1000
            val localRoot = BaseApplicationLike.gApplicationLike.application.filesDir.toString()

            // Only expired entries are removed. A stored entry no longer in the JSON stays until
            // its limitEnd passes. Each removed entry's file is deleted first.
            combineList.filter {
                it.limitEnd < now
            }.forEach {
                val pathBuilder = StringOptimizer.obtainStringBuilder().append(localRoot).append(it.filePath)
                StringOptimizer.recycleStringBuilder(pathBuilder)
                val path = pathBuilder.toString()
                FileUtil.deleteFile(File(path))
                delList.add(it)
            }
        }

        combineList.removeAll(delList)

        val resultBuilder = StringOptimizer.obtainStringBuilder().append("updateSplashData: combineList.size=")
                .append(combineList.size).append(" delList.size=").append(delList.size)
        StringOptimizer.recycleStringBuilder(resultBuilder)
        LogUtil.debug("SplashConfig", resultBuilder.toString())

        //update splash config data in db
        splashDAO.saveList(combineList)
        splashDAO.deleteList(delList)

    }

    /**
     * Finds the stored row by filePath rather than by the item passed in. Only the first matching
     * row is updated, and nothing happens if there is none.
     */
    private class UpdateShowCountTask(val item: SplashData?, val showCount: Int) : Runnable {
        override fun run() {
            item?.run {
                val builder = StringOptimizer.obtainStringBuilder().append("updateSplashShowCount showCount:")
                        .append(this@UpdateShowCountTask.showCount).append(", data:").append(item)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug("SplashConfig", builder.toString())
                val splashData = splashDAO.queryBuilder()
                        ?.where(SplashDataDao.Properties.FilePath.eq(filePath))
                        ?.list()?.firstOrNull()
                splashData?.run {
                    this.showCount = this@UpdateShowCountTask.showCount
                    splashDAO.update(this)
                }
            }
        }
    }

    /**
     * Reads every stored row, then merges it with whatever currentConfigDataList holds at the
     * moment the task runs, not when it was posted.
     */
    private object LoadConfigTask : Runnable {
        override fun run() {
            configDataListInDb = splashDAO.queryBuilder()?.list()
            updateSplashData(currentConfigDataList, configDataListInDb)
        }

    }

    /**
     * The given value is written as it is, not added to the stored count.
     */
    fun updateSplashShowCount(item: SplashData?, showCount: Int) {
        // Posted to fileHandler, like the load and download tasks, so it runs in turn with them.
        ThreadManager2.fileHandler.post(UpdateShowCountTask(item, showCount))
    }


    /**
     * Database access for SplashData rows, kept in splash_data.db.
     */
    private val splashDAO = DaoImpl<SplashData>(SplashData::class.java, "splash_data.db", false)


    /**
     * The last snapshot of stored rows, written only by LoadConfigTask.
     */
    private var configDataListInDb: List<SplashData>? = null
}
