/*
 * Loads hot search words from a HotWordSource and, acting as that source's load callback, keeps
 * the latest non-empty result and pushes it to a title bar callback. A load fails silently apart
 * from a warning log, so the earlier words stay in place.
 */
package com.tencent.dorlevel.navigation.framework.component.searchhotword

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.search.epoch.datasource.HotWordSource
import com.tencent.dorlevel.utils.LogUtil

class SearchHotWordDataManager(private val searchHotWordSource: HotWordSource) : LoadDataCallback<Int, List<String>> {

    private val hotWordList: ArrayList<String> = ArrayList()
    /**
     * While null, successful loads still refresh the stored list but notify nobody.
     */
    var callback: ITitleBarUpdateCallback? = null
    private var pageId = ""

    fun loadSearchHotWord() {
        // Passing this manager as the callback routes results into the two overrides below.
        searchHotWordSource.loadData(1, this)
    }

    override fun onLoadDataSuccess(param: Int, data: List<String>) {
        val builder = StringOptimizer.obtainStringBuilder()
            .append("loadSearchHotWord, onLoadDataSuccess, data=").append(data.size)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        // An empty result keeps the previous words and sends no update.
        if (data.isNotEmpty()) {
            hotWordList.clear()
            hotWordList.addAll(data)
            // Hands over the internal list itself, which the next successful load clears and
            // refills.
            callback?.onSrarchHotWordUpdate(hotWordList)
        }
    }

    override fun onLoadDataFailed(param: Int, errorCode: Int, errorMsg: String?) {
        val builder = StringOptimizer.obtainStringBuilder()
            .append("loadSearchHotWord, onLoadDataFailed failed, errorCode=")
            .append(errorCode).append(", errMsg=").append(errorMsg)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.warn(TAG, builder.toString())
    }

    companion object {
        private const val TAG = "TitleBarDataManager"
    }
}
