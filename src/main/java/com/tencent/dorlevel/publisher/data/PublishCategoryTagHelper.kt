/*
 * Fetches the community publish-category tags over WNS and caches the response as a JSON string.
 * getData answers from the cache when it is present; otherwise it queues the callback and starts a
 * request only if none is in flight. requestData delivers the result on the main thread to every
 * queued callback, retries once on error and then reports onError(-1) to all waiters. newResponse,
 * isRequesting and actions are shared state that clearData resets.
 */
package com.tencent.dorlevel.publisher.data

import com.tencent.dorlevel.publisher.category.MemorySafePublishCategoryTagInfoGetCallback
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.publish.SGetPublishCategoryTagReq
import com.tencent.dorlevel.wns.protocols.publish.SGetPublishCategoryTagRsp
import com.tencent.dorlevel.wns.protocols.toJson
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers

object PublishCategoryTagHelper {
    private const val TAG = "PublishCategoryTagHelper"
    private const val MAX_TRY_COUNT = 1

    /**
     * Cached JSON of the last successful response; once it is set, getData issues no further
     * request until clearData.
     */
    private var newResponse: String? = null
    private var isRequesting = false
    var publishTags: String? = null
    private val actions: ArrayList<MemorySafePublishCategoryTagInfoGetCallback> = ArrayList()

    fun clearData(){
        newResponse = null
        isRequesting = false
        publishTags = null
        actions.clear()
    }

    fun getData(callback: MemorySafePublishCategoryTagInfoGetCallback, type: Int = 0){
        newResponse?.let {
            callback.onGetData(it)
        }?:let {
            actions.add(callback)
            // Coalesces concurrent callers, so later ones just wait in actions for the request
            // already running.
            if(!isRequesting) {
                requestData(type)
            }
        }
    }

    fun requestData(type: Int = 0, tryCount: Int = 0){
        isRequesting = true
        val msg = ToServiceMsg.build<SGetPublishCategoryTagReq> {
            setCmd("community.TagMtServer.TagMtServerObj/getCommunityPublishCategoryTag")
            val req = SGetPublishCategoryTagReq()
            req.type = type
            setRequestPacket(req)
        }
        WnsClient.INSTANCE.sendWnsRequest(msg, SGetPublishCategoryTagRsp::class.java)
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it.data.toJson().toString()
            }
            .subscribe ({
                // Drops a response that arrives after clearData has reset the flag, so stale data
                // is neither cached nor delivered.
                if(isRequesting) {
                    LogUtil.d(TAG, "resp is $it")
                    newResponse = it
                    actions.forEach {callback ->
                        callback.onGetData(it)
                    }
                    actions.clear()
                    isRequesting = false
                }
            }, {
                LogUtil.e(TAG, it.message)
                // With MAX_TRY_COUNT at 1, the first failure (tryCount 0) retries and the second
                // (tryCount 1) gives up, so there are two attempts in total.
                if(tryCount < MAX_TRY_COUNT) {
                    requestData(type, tryCount + 1)
                }else {
                    actions.let {actions ->
                        if(!actions.isEmpty()) {
                            actions.forEach { action ->
                                action.onError(-1)
                            }
                            actions.clear()
                        }
                    }
                        isRequesting = false
                }
            }, {

            })
    }

    interface OnPublishCategoryTagInfoGet{
        fun onGetData(data: String)

        fun onError(code: Int)
    }
}
