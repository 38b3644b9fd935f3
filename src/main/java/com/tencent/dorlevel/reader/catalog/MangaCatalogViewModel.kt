/*
 * Holds the state for one comic's section catalog and turns it into paging data source factories.
 * setArgument picks a path. Offline, it reads the stored comic and its downloaded sections, then
 * builds a factory from that cached list. Online, it reads the downloaded sections and asks the
 * network for comic detail, then builds a factory that starts near the requested section. Each new
 * factory is assigned to dataSourceFactory, and doRefresh rebuilds it with the current sort, while
 * showScene selects both the page sizes and which factory shape generatePaging makes.
 */
package com.tencent.dorlevel.reader.catalog

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.tencent.dorlevel.common.paging.BasePagingDataSource
import com.tencent.dorlevel.common.paging.BasePagingViewModel
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo

class MangaCatalogViewModel : BasePagingViewModel<Int, BaseData, MangaCatalogParam>() {
    companion object {
        private const val TAG = "catalog.MangaCatalogViewModel"
    }


    /**
     * Set true whenever loading starts; switchSort only acts when this holds false, so while it is
     * null or true the sort cannot change.
     */
    val isRefreshing = MutableLiveData<Boolean>()

    private var comicId: String = ""

    private var isOffline: Boolean = false
    private var showScene: Int = 0
    private var source: Int = 0

    /**
     * Sort starts at 1 and switchSort toggles it between 1 and 2; every reader of it falls back to
     * 1 if it is null.
     */
    val sort: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = 1
    }

    val mangaInfo = MutableLiveData<TerseMangaInfo>()

    /**
     * Downloaded sections in ascending seqNo order; offline paging is built from this list alone.
     */
    val cacheSectionList = MutableLiveData<ArrayList<MangaCatalogInfo>>()

    override fun getInitialLoadKey(): Int = 0

    /**
     * With showScene 0 the first load is 30 items, pages are 50, and prefetch begins 15 items from
     * the end; any other scene uses 50, 100 and 1.
     */
    override fun getInitialLoadSize(): Int = if (showScene == 0) 30 else 50

    override fun getPageSize(): Int = if (showScene == 0) 50 else 100

    override fun getPrefetchDistance(): Int = if (showScene == 0) 15 else 1

    override fun getBoundaryCallback(): PagedList.BoundaryCallback<BaseData> =
            object : PagedList.BoundaryCallback<BaseData>() {
            }

    fun setArgument(comicId: String, sectionId: String, isOffline: Boolean, showScene: Int, source: Int) {
        this.comicId = comicId
        this.isOffline = isOffline
        this.showScene = showScene
        this.source = source
        isRefreshing.value = true
        // Offline paging must wait for the callback, because generatePaging reads
        // cacheSectionList, which is filled only once the section query returns; sectionId is used
        // only on the online path.
        if (this.isOffline) {
            loadLocalComicData()
            loadDownloadSectionData {
                dataSourceFactory.value = generatePaging(0)
            }
        } else {
            loadDownloadSectionData()
            loadNetData(sectionId)
        }
    }

    fun clearAll() {
        dataSourceFactory.value?.clear()
    }

    fun doRefresh() {
        LogUtil.info(TAG, "do refresh")
        isRefreshing.value = true
        dataSourceFactory.value?.clear()
        // Rebuilds from position 0 with the ids in the current sort order; if no comic info has
        // loaded yet, the list is empty.
        val sectionIds = mangaInfo.value?.getSectionIds(sort.value ?: 1) ?: emptyList()
        dataSourceFactory.value = generatePaging(0, sectionIds)
        refresh()
    }

    fun switchSort() {
        // Comparing with false means a null value counts as busy; any sort other than 2 becomes 2,
        // and 2 becomes 1.
        if (isRefreshing.value == false) {
            sort.value = if (sort.value != 2) {
                2
            } else {
                1
            }
            LogUtil.log(TAG, "[ID855385753] currentSort sort=${sort.value}")
        }
    }

    private fun loadLocalComicData() {
        ComicDBHelper().queryComics(comicId) { comics ->
            ThreadManager2.cancel(Runnable {
                // Only an entry whose comicId matches exactly is used; with no match, mangaInfo
                // keeps its previous value.
                comics.find { it.comicId == comicId }?.run {
                    mangaInfo.value = TerseMangaInfo(this)
                    LogUtil.debug(TAG, "get cache comic data. ${mangaInfo.value}")
                }
            })
        }
    }

    private fun loadDownloadSectionData(callback: (() -> Unit)? = null) {
        ComicDBHelper().querySections(comicId, status = 2) { sections ->
            ThreadManager2.cancel(Runnable {
                // sortedWith returns a new list ordered by ascending seqNo; the callback runs only
                // after cacheSectionList has been set.
                val sortList = sections.sortedWith(compareBy<SectionData> { it.seqNo })
                val infoList = ArrayList<MangaCatalogInfo>()
                sortList.forEach {
                    infoList.add(MangaCatalogInfo.fromSectionData(it))
                }
                cacheSectionList.value = infoList
                LogUtil.debug(TAG, "get cache section data. size = ${infoList.size}")
                callback?.invoke()
            })
        }
    }

    private fun loadNetData(sectionId: String) {
        // With no top activity the request is not made and nothing is assigned; the activity's
        // hash code is the key for the ReadHelper instance.
        val currentAc = GlobalEventManager.getTopActivityReference()?.get() ?: return
        val hash = currentAc.hashCode()
        val quaDetailInfo = SQueryComicDetailBodyPageInfo(1, 1, 1)
        ReadHelper.getInstance(key = hash).queryComicDetail(comicId, 0, quaDetailInfo, false, source, object : ReaderCallback<SQueryComicDetailBodyComicInfo> {
            override fun onSuccess(data: SQueryComicDetailBodyComicInfo) {
                mangaInfo.value = TerseMangaInfo(data)
                LogUtil.debug(TAG, "get network comic data success. ${mangaInfo.value}")
                val sectionIds = mangaInfo.value?.getSectionIds(sort.value ?: 1) ?: emptyList()
                // Paging starts 25 sections before the requested one: index 40 gives 15, index 25
                // or less gives 0, and a missing id (-1) also gives 0.
                var targetPos = sectionIds.indexOf(sectionId)
                targetPos = if (targetPos - 25 > 0) {
                    targetPos - 25
                } else {
                    0
                }
                LogUtil.info(TAG, "start to get network section data. sectionId = $sectionId, startPosition = $targetPos, sort = ${sort.value}")
                dataSourceFactory.value = generatePaging(targetPos, sectionIds)
            }

            override fun onError(errCode: Int, errMsg: String) {
                // Errors are only logged; no factory is assigned and isRefreshing keeps whatever
                // value it had.
                LogUtil.error(TAG, "get network comic data error. errCode = $errCode, errMsg = $errMsg")
            }
        })
    }

    private fun generatePaging(startPos: Int, list: List<String> = ArrayList()): BasePagingDataSource.Factory<Int, BaseData, MangaCatalogParam> {
        val pagingDataSourceFactory: MangaCatalogDataSource.Factory
        // The list argument reaches a factory only when showScene is not 0.
        return if (showScene == 0) {
            if (isOffline) {
                // sort 2 uses the cached sections in reversed order
                val dataList = cacheSectionList.value?.let {
                    if (sort.value != 2) it.toList() else it.reversed()
                }
                LogUtil.info(TAG, "generate paging of offline mode. sort = ${sort.value}, size = ${dataList?.size}")
                pagingDataSourceFactory = MangaCatalogDataSource.Factory()
                // If cacheSectionList is still null, initDataList is null; both initial keys are
                // set to null.
                pagingDataSourceFactory.initDataList = dataList?.toMutableList<BaseData>()
                pagingDataSourceFactory.initPreviousKey = null
                pagingDataSourceFactory.initNextKey = null
                pagingDataSourceFactory
            } else {
                LogUtil.info(TAG, "generate paging of online mode. startPosition = $startPos, sort = ${sort.value}")
                pagingDataSourceFactory = MangaCatalogDataSource.Factory()
                // Online scene-0 paging passes only the start position and sort, not source or the
                // section ids.
                pagingDataSourceFactory.parameter = MangaCatalogParam(comicId, startPos, sort.value
                        ?: 1)
                pagingDataSourceFactory
            }
        } else {
            generatePurePagingDataSource(startPos, list)
        }
    }

    // The pure reader's own catalog source (PureMangaCatalogDataSource) is not in the tree; its
    // catalog pages the comic's sections with their pay status through MangaCatalogDataSource.
    private fun generatePurePagingDataSource(startPos: Int, list: List<String>): MangaCatalogDataSource.Factory {
        // Rounds down to the largest multiple of 5 strictly below startPos: 17 gives 15, 15 gives
        // 10, and 0 gives an empty range, so the result is 0.
        val targetPos = (0 until startPos).findLast { index ->
            index % 5 == 0
        } ?: 0
        val pagingDataSourceFactory = MangaCatalogDataSource.Factory()
        pagingDataSourceFactory.parameter = MangaCatalogParam(comicId, targetPos, sort.value
                ?: 1, source, list)
        return pagingDataSourceFactory

    }
}
