/*
 * Shows recommended manga when an initial search load comes back empty. Each successful
 * recommendation load adds the returned manga ids to mFilterMangaList, which is passed to
 * RecommendMangaSource on the next request. Repeated empty searches therefore keep growing that
 * list until it reaches 150 entries and is cleared.
 */
package com.tencent.dorlevel.search.epoch.plugin

import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.search.epoch.datasource.RecommendMangaSource
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GroupMangaData

class SearchRecommendMangaPlugin(private val adapter: IAdapter<BaseData>?) : ISearchPlugin {

    companion object {

    }

    private var mFilterMangaList = arrayListOf<String>()
    private val recommendMangaSource = RecommendMangaSource()

    override fun onDataLoaded(isLoadInitial: Boolean, isEmpty: Boolean) {
        // Later pages or non-empty results never trigger a recommendation request.
        if (isEmpty && isLoadInitial) {
            pullRecommendMangaShow()
        }
    }

    /**
     * 加载推荐漫画
     */
    private fun pullRecommendMangaShow() {
        if (mFilterMangaList.size >= 150) {
            // 过滤列表过大时清空，重新推荐
            mFilterMangaList.clear()
        }
        recommendMangaSource.loadData(mFilterMangaList, object : LoadDataCallback<ArrayList<String>, GroupMangaData> {
            override fun onLoadDataSuccess(param: ArrayList<String>, data: GroupMangaData) {
                LogUtil.debug("SearchRecommendMangaPlugin", "pull recommend manga success, result: $data")
                data.mangaList.filterNotNull().forEach {
                    // 记录展示过的漫画，用于过滤
                    mFilterMangaList.add(it.mangaId)
                }
                // Ids are recorded even when adapter is null, so they still count toward the 150
                // limit.
                adapter?.replaceAdapterData(1, data)
            }

            override fun onLoadDataFailed(param: ArrayList<String>, errorCode: Int, errorMsg: String?) {
                // Failure only logs; the filter list and adapter data stay as they were.
                LogUtil.warn("SearchRecommendMangaPlugin", "pull recommend manga error: errorCode=$errorCode, errorMsg=$errorMsg")
            }
        })
    }
}
