/*
 * Runs at most one Extractor per url and passes its results to every callback registered for that
 * url. extract() either starts an Extractor with this object as its callback, or only adds the new
 * callback to the running request. Both callback methods switch to the main thread. onExtractData
 * also clears the url's entries, and then destroys the finished extractor or keeps it in the
 * cache.
 */
package com.tencent.dorlevel.reader.purification

import android.app.Activity
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class ExtractMachine : ExtractCallback {

    companion object {

        private const val TAG = "Extract.ExtractMachine"
    }

    /**
     * A url is a key here from the start of its extraction until onExtractData removes it.
     */
    private val extractorMap = ConcurrentHashMap<String, Extractor>()
    private val callbackMap = ConcurrentHashMap<String, MutableList<ExtractCallback>>()
    private var cacheExtractor: Extractor? = null

    fun extract(activity: Activity, url: String, sourceId: String, ruleUrl: String, password: String, callback: ExtractCallback? = null) {
        // A repeat request only adds its callback; its sourceId, ruleUrl and password are not
        // used.
        if (extractorMap.containsKey(url)) {
            // 已经在提取过程中，不需要处理新的请求
            LogUtil.warn(TAG, "ignore this extract request. url = $url.")
            addCallback(url, callback)
        } else {
            LogUtil.debug(TAG, "do extract. url = $url, sourceId = $sourceId, ruleUrl = $ruleUrl.")
            val extractor = Extractor()
            extractorMap[url] = extractor
            // The callback is registered before execute so it is already listed when results
            // arrive.
            addCallback(url, callback)
            extractor.execute(activity, ExtractArguments(url, sourceId, ruleUrl, password), this)
        }
    }

    override fun onExtractData(sourceUrl: String, result: Boolean, data: JSONObject) {
        LogUtil.debug(TAG, "on extract data back. url = $sourceUrl, result = $result.")
        ThreadManager2.runOnMainThread {
            // Callbacks and the extractor are dropped before the callbacks run, so a later extract()
            // for this url, even from a callback, starts a new Extractor.
            val callbacks = callbackMap.remove(sourceUrl)
            val finishedExtractor = extractorMap.remove(sourceUrl)
            callbacks?.forEach {
                it.onExtractData(sourceUrl, result, data)
            }

            if (FeatureSwitch.isEnabled()) {
                // 保留最近一次的提取器，销毁之前缓存的
                finishedExtractor?.let {
                    cacheExtractor?.destroy()
                    cacheExtractor = it
                }
            } else {
                finishedExtractor?.destroy()
            }
        }
    }

    override fun onExtractResult(sourceUrl: String, result: Int, cleanLevel: Int, param: JSONObject?) {
        LogUtil.debug(TAG, "on extract result. url = $sourceUrl, result = $result, cleanLevel = $cleanLevel.")
        // Entries stay in the map, so progress can reach the same callbacks many times before
        // onExtractData.
        ThreadManager2.runOnMainThread {
            callbackMap[sourceUrl]?.forEach {
                it.onExtractResult(sourceUrl, result, cleanLevel, param)
            }
        }
    }

    fun destroy() {
        cacheExtractor?.destroy()
        cacheExtractor = null
        extractorMap.keys.forEach {
            extractorMap[it]?.destroy()
        }
        extractorMap.clear()
        callbackMap.clear()
    }

    private fun addCallback(key: String, callback: ExtractCallback?) {
        callback?.let {
            // A null callback adds nothing, but the url still gets its Extractor.
            val callbackList = callbackMap[key] ?: mutableListOf<ExtractCallback>()
            callbackList.add(it)
            callbackMap[key] = callbackList
        }
    }
}
