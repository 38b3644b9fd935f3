package com.tencent.dorlevel.publisher

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PGCListItemData
import com.tencent.dorlevel.wns.ServiceConstant
import com.tencent.dorlevel.wns.protocols.community.SSearchListReq
import com.tencent.dorlevel.wns.protocols.community.SSearchListRsp
import com.tencent.dorlevel.wns.protocols.community.SUinSession
import com.tencent.dorlevel.wns.protocols.publish.GetRecommendOriginalsReq
import com.tencent.dorlevel.wns.protocols.publish.GetRecommendOriginalsRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The lists of the "related works" picker: works recommended to the user (paged by start, one kind
 * of original at a time) and works found by a keyword (the search page's works search, type 1).
 * Callbacks run on the main thread.
 */
object PGCPickManager {
    private const val TAG = "PGCPickManager"
    private const val PAGE_SIZE = 20
    /** The search page's "works" search type. */
    private const val SEARCH_TYPE_WORKS = 1

    interface Callback<T> {
        fun onSuccess(data: T)

        fun onFailure(code: Int, errMsg: String)
    }

    /** One page: its works, whether it is the last, where the next page starts and of which kind. */
    class PGCListData(val list: ArrayList<BaseData>, val isEnd: Boolean, val nextStart: Int, val originalType: Int)

    fun loadRecommendOriginal(start: Int, originalType: Int, size: Int = PAGE_SIZE, callback: Callback<PGCListData>) {
        val request = ToServiceMsg.build<GetRecommendOriginalsReq> {
            setCmd(ServiceConstant.CMD_PUBLISH_RECOMMEND_ORIGINAL_WORKS)
            setRequestPacket(GetRecommendOriginalsReq(SUinSession(), start, size, originalType))
        }
        WnsClient.INSTANCE.sendWnsRequest(request, GetRecommendOriginalsRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val rsp = it.data
                    if (rsp.ret != 0) {
                        callback.onFailure(rsp.ret, rsp.errMsg)
                    } else {
                        val list = ArrayList<BaseData>()
                        rsp.data?.forEach { work ->
                            list.add(PGCListItemData().apply {
                                id = work.id
                                title = work.name
                                coverUrl = work.coverImg
                                updateStatus = "更新至${work.sectionCount}话"
                                work.tagList?.let { tags.addAll(it) }
                                type = work.type
                            })
                        }
                        callback.onSuccess(PGCListData(list, rsp.isEnd == 1, rsp.nextStart, rsp.nextType))
                    }
                }, { error ->
                    LogUtil.e(TAG, "load recommended originals failed: $error")
                    callback.onFailure((error as? WnsException)?.errorCode ?: -1, error.message ?: "")
                })
    }

    fun search(keyword: String, page: Int, callback: Callback<PGCListData>) {
        val request = ToServiceMsg.build<SSearchListReq> {
            setCmd(ServiceConstant.CMD_SEARCH)
            setRequestPacket(SSearchListReq().apply {
                session = SUinSession()
                this.keyword = keyword
                this.page = page
                pageNum = PAGE_SIZE
                type = SEARCH_TYPE_WORKS
            })
        }
        WnsClient.INSTANCE.sendWnsRequest(request, SSearchListRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val rsp = it.data
                    val list = ArrayList<BaseData>()
                    rsp.comicVideoInfoList?.forEach { work ->
                        list.add(PGCListItemData().apply {
                            id = work.id
                            title = work.name
                            coverUrl = work.coverImg
                            this.keyword = keyword
                            updateStatus = "更新至${work.sectionCount}话"
                            work.tagList?.let { tags.addAll(it) }
                            type = work.type
                        })
                    }
                    callback.onSuccess(PGCListData(list, rsp.isEnd == 1, 0, 0))
                }, { error ->
                    LogUtil.e(TAG, "search works failed: $error")
                    callback.onFailure((error as? WnsException)?.errorCode ?: -1, error.message ?: "")
                })
    }
}
