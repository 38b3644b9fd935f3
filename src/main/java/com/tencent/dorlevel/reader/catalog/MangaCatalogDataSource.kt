/*
 * Pages a comic's chapter catalog from a remote list call, in both directions, by index into the
 * response's section ID list. getRequest turns a page key into an index window, getDataListFromRsp
 * maps the IDs in that window to catalog items and stores the next key in a field, and
 * getNextKeyFromRsp and isLastPage read that field back. These two readers therefore depend on
 * getDataListFromRsp having run for the same response.
 */
package com.tencent.dorlevel.reader.catalog

import android.util.Log
import com.tencent.dorlevel.common.paging.PagingWnsDataSource
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetAllContentListReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetAllContentListRsp

class MangaCatalogDataSource : PagingWnsDataSource<Int, BaseData, MangaCatalogParam, SGetAllContentListReq, SGetAllContentListRsp>() {

    companion object {
        private const val TAG = "catalog.DataSource"
    }

    /** The next page key of the last response, set in getDataListFromRsp. */
    private var nextKey: Int? = null

    /**
     * Both ends are inclusive, so a forward page covers loadSize + 1 indices starting at the key,
     * or at the parameter's begin index on the first load; a backward page ends at the key. For
     * example, backward key 30 with loadSize 20 gives begin 10, end 30, while key 5 gives begin 0.
     */
    override fun getRequest(key: Int?, loadSize: Int, isLoadAfter: Boolean, isInitialReq: Boolean): SGetAllContentListReq {
        return SGetAllContentListReq().apply {
            comicID = parameter?.comicId
            chapterType = 2
            sort = parameter?.sort ?: 1
            isFilterNotBuy = 0

            if (isLoadAfter) {
                begin = key ?: parameter?.beginIndex ?: 0
                end = begin + loadSize
            } else {
                end = key ?: 0
                begin = if (end >= loadSize) end - loadSize else 0
            }

            Log.d(TAG, "getRequest. isLoadAfter = $isLoadAfter, begin = $begin, end = $end, loadSize = $loadSize, sort = $sort")
        }
    }

    override fun getCmdString(): String {
        return "comic_basic_operate_mt_svr/getAllContentListWithPayStatus"
    }

    override fun getRspClass(): Class<SGetAllContentListRsp> {
        return SGetAllContentListRsp::class.java
    }

    /**
     * Indices past the ID list return null and are skipped, as are IDs missing from sectionIndex.
     * An empty result still updates nextKey.
     */
    override fun getDataListFromRsp(req: SGetAllContentListReq, rsp: SGetAllContentListRsp, isLoadAfter: Boolean): MutableList<BaseData> {
        val result = mutableListOf<BaseData>()
        if (null != rsp.sectionIDList) {
            if (req.begin <= req.end) {
                for (pos in req.begin..req.end) {
                    val sectionID = rsp.sectionIDList.getOrNull(pos)
                    val info = rsp.sectionIndex[sectionID]
                    info?.let {
                        result.add(MangaCatalogInfo.convertFromSectionInfo(it, parameter?.comicId?:""))
                    }
                }
            }
        }
        Log.d(TAG, "get respond data. size = ${result.size}.")
        // The next page key is kept for this response and read back in getNextKeyFromRsp.
        nextKey = generateNextKey(isLoadAfter, req, rsp)
        return result
    }

    private fun generateNextKey(isLoadAfter: Boolean, req: SGetAllContentListReq, rsp: SGetAllContentListRsp): Int? {
        return if (isLoadAfter) {
            // A null key marks the last forward page; with 50 IDs, end 40 gives key 41, while end
            // 49 gives null.
            if (req.end + 1 >= (rsp.sectionIDList?.size ?: 0)) null else req.end + 1
        } else {
            // Null once index 0 has been loaded, which marks the first backward page.
            if (req.begin > 0) req.begin - 1 else null
        }
    }

    override fun isLastPage(rsp: SGetAllContentListRsp, isLoadAfter: Boolean): Boolean {
        // The rsp argument goes unread here, since the answer comes from nextKey stored by the
        // latest getDataListFromRsp call.
        val result = getNextKeyFromRsp(rsp, isLoadAfter) == null
        Log.i(TAG, "isLastPage. isLoadAfter = $isLoadAfter, result = $result.")
        return result
    }

    override fun getNextKeyFromRsp(rsp: SGetAllContentListRsp, isLoadAfter: Boolean): Int? {
        Log.d(TAG, "getNextKeyFromRsp. isLoadAfter = $isLoadAfter, nextKey = $nextKey.")
        return nextKey
    }

    /**
     * With beginIndex 10 the first backward key is 9; at index 0 there is no earlier page.
     */
    override fun getPreviousPageKey(): Int? {
        return (parameter as MangaCatalogParam?)?.let {
            if (it.beginIndex > 0) it.beginIndex - 1 else null
        }
    }

    class Factory : com.tencent.dorlevel.common.paging.BasePagingDataSource.Factory<Int, BaseData, MangaCatalogParam>() {
        /**
         * Each source gets its own nextKey state.
         */
        override fun createDataSource(): MangaCatalogDataSource {
            return MangaCatalogDataSource()
        }
    }
}
