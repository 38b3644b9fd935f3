/*
 * Keeps a JSON configuration in memory and loads it lazily. getJson returns the cached object;
 * otherwise it calls update when a download is requested, or else starts a single background read
 * of the stored file, falling back to readDefaultConfig, and reports code 0 to a
 * ConfigUpdateHelper on the UI thread. saveData checks the text, rewrites the file and replaces
 * the cache. parseState keeps concurrent callers from starting duplicate reads, and configJson is
 * volatile so the value set on a worker thread is seen everywhere.
 */
package com.tencent.dorlevel.config.data

import android.os.Looper
import android.text.TextUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigUpdateHelper
import com.tencent.dorlevel.thread.runAsync
import com.tencent.dorlevel.utils.LogUtil
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicInteger

abstract class JsonConfig(appKey: String) : BaseConfig(appKey) {

    private val STATE_JSON_NONE = 0
    private val STATE_JSON_PARSING = 1

    @Volatile
    internal var configJson: JSONObject? = null
    /**
     * Built once at construction from filePath.
     */
    internal var file: File = File(filePath)

    private val TAG = "JsonConfig"
    /**
     * Only a caller whose compareAndSet moves this from NONE to PARSING starts a read.
     */
    private val parseState = AtomicInteger(STATE_JSON_NONE)

    /**
     * Starts the first background read during construction; the callback only logs the result
     * code.
     */
    init {
        getJson(false) {
            addCompletedCallback {
                LogUtil.debug(TAG, "$appKey init and read config. code = $it")
            }
        }
    }

    abstract fun readDefaultConfig(): String?

    fun getJson(downloadIfNotExist: Boolean = false, init: (ConfigUpdateHelper.() -> Unit)? = null): JSONObject? {
        if (configJson != null) {
            return configJson
        }
        LogUtil.debug(TAG, "now try get json $appKey")

        // Callbacks registered by init attach to this helper, which is only notified by the
        // background read below.
        val helper = ConfigUpdateHelper().apply {
            init?.invoke(this)
        }
        val application = BaseApplicationLike.gApplicationLike.application
        if (downloadIfNotExist) {
            LogUtil.debug(TAG, "$appKey file is not exit and try download!")
            // This path bypasses parseState, so it can run while a background read is in progress.
            update(true, init)
        } else if (parseState.compareAndSet(STATE_JSON_NONE, STATE_JSON_PARSING)) {
            // the state is reset only when the stored file fails to parse, so otherwise only the
            // first caller starts the async read
            runAsync {
                if (isFileExists()) {
                    val json = parseJson()
                    if (json != null) {
                        setJson(json)
                        LogUtil.debug(TAG, "getJson: $appKey read config from $filePath")
                        application.runOnUiThread {
                            helper.onCompleted(0)
                        }
                    } else {
                        // Resetting lets the next getJson retry; no completion callback fires in
                        // this case.
                        parseState.set(STATE_JSON_NONE)
                    }
                } else {
                    val defaultJson = readDefaultConfig()
                    LogUtil.debug(TAG, "getJson: $appKey read default config : ${defaultJson?.take(10)}")
                    // An empty or unparsable default leaves configJson null and the state at
                    // PARSING, so later calls that don't request a download never read again.
                    if (!TextUtils.isEmpty(defaultJson)) {
                        try {
                            setJson(JSONObject(defaultJson))
                            application.runOnUiThread {
                                helper.onCompleted(0)
                            }
                        } catch (e: Throwable) {
                            LogUtil.error(TAG, "$appKey read default config encounter error!", e)
                        }
                    }
                }
            }
        } else {
            LogUtil.warn(TAG, "getJson: $appKey return null and wait for read json async!")
        }
        // Returns null until the async read has set configJson. Later calls without download do
        // not start another read, unless the stored file failed to parse, and never get onCompleted.
        return null
    }

    @Synchronized
    open fun setJson(json: JSONObject) {
        configJson = json
    }

    open fun isFileExists(): Boolean {
        return file.exists()
    }

    open fun deleteFiles(): Boolean {
        return if (file.exists()) {
            file.delete()
        } else {
            false
        }
    }

    private fun parseJson(): JSONObject? {
        // Refuses to read on the main thread and returns null.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LogUtil.error(TAG, "$appKey can not read and parse json on Main Thread!")
        } else if (isFileExists()) {
            // read from file
            val json = BufferedInputStream(FileInputStream(file)).bufferedReader().use {
                it.readText()
            }
            try {
                // Malformed file text is logged and yields null, so the caller resets parseState.
                return JSONObject(json)
            } catch (e: Throwable) {
                LogUtil.error(TAG, "$appKey parse json encounter error!", e)
            }
        }
        return null
    }

    fun saveData(data: String) {
        if (!TextUtils.isEmpty(data)) {
            try {
                // Parsing first means invalid data leaves both the file and the cache unchanged.
                val json = JSONObject(data)
                if (isFileExists()) {
                    deleteFiles()
                }
                file.writeText(data)
                // The cache is replaced only after the write succeeds; any exception is logged and
                // swallowed.
                setJson(json)
            } catch (e: Throwable) {
                LogUtil.error(TAG, "$appKey save data error!")
            }
        }
    }

}
