/*
 * Fetches the publish-page category tags over WNS and caches the response body as a JSON string.
 * Callers use getData, which answers from the cache or queues the callback and starts a request if
 * none is in flight. requestData sends the call on the WNS scheduler, then on the main thread
 * gives the result or an error to every queued callback and empties the queue. clearData resets
 * the cache, the queue and the in-flight flag.
 */
package com.tencent.dorlevel.publisher.category

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetPublishCategoryTagReq
import com.tencent.dorlevel.wns.protocols.community.SGetPublishCategoryTagRsp
import com.tencent.dorlevel.wns.protocols.toJson
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.ArrayList

/**
 * 缓存发表页的分类标签数据，请求进行中到来的回调排队等待结果
 */
object PublishCategoryTagHelper {
    var publishTags: String? = null
    /**
     * Cached JSON of the response body; once it is set, getData answers from it whatever type is
     * passed.
     */
    private var newResponse: String? = null
    /**
     * True from the first send until success or the final failure, including across the retry, so
     * concurrent getData calls share one request.
     */
    private var isRequesting: Boolean = false
    private val actions = ArrayList<MemorySafePublishCategoryTagInfoGetCallback>()

    fun clearData() {
        newResponse = null
        isRequesting = false
        publishTags = null
        actions.clear()
    }

    fun getData(callback: MemorySafePublishCategoryTagInfoGetCallback, type: Int = 0) {
        val data = newResponse
        if (data == null) {
            actions.add(callback)
            if (!isRequesting) {
                requestData(type)
            }
        } else {
            callback.onGetData(data)
        }
    }

    fun requestData(
        type: Int = 0,
        tryCount: Int = 0
    ) {
        isRequesting = true
        val builder = ToServiceMsg.create<SGetPublishCategoryTagReq> {
            cmd = "community.TagMtServer.TagMtServerObj/getCommunityPublishCategoryTag"
            val body = SGetPublishCategoryTagReq()
            body.type = type
            requestPacket = body
        }
        WnsClient.instance.sendRequest(builder, SGetPublishCategoryTagRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.body.toJson().toString() }
            .subscribe(Consumer {
                // clearData sets this flag to false, so a response that arrives after clearData is
                // dropped instead of refilling the cache.
                if (isRequesting) {
                    LogUtil.debug("PublishCategoryTagHelper", "resp is $it")
                    newResponse = it
                    actions.forEach { action ->
                        action.onGetData(it)
                    }
                    actions.clear()
                    isRequesting = false
                }
            }, Consumer {
                LogUtil.error("PublishCategoryTagHelper", it.message)
                // 失败后重试一次，仍失败则通知所有等待的回调
                if (tryCount < 1) requestData(type, tryCount + 1) else {
                    actions.forEach { action ->
                        action.onError(-1)
                    }
                    actions.clear()
                    isRequesting = false
                }
            }, Action {})
    }
}
