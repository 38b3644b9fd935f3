/*
 * Sends two gallery requests over WNS and reports their results through callbacks on the main
 * thread. requestMorePosts asks for immersive feeds around a source post and converts the reply
 * into PostData plus per-post algorithm info. It returns them in a PostBundle whose token is
 * passed back on the next call. deletePosts asks the server to delete one post and reports success
 * only for ret 0. Both methods run the request on the wns scheduler and deliver results on the
 * main thread.
 */
package com.tencent.dorlevel.gallery.helper

import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.community.DeleteFeedReq
import com.tencent.dorlevel.wns.protocols.community.DeleteFeedRsp
import com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsReq
import com.tencent.dorlevel.wns.protocols.community.SGetImmersiveFeedsRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONException

object GalleryHelper {
    /**
     * Both methods receive the srcPostId of the request, so a caller can match replies to the post
     * they were asked for.
     */
    interface ReqMorePostsCallback {
        fun onReceivePostsSuccess(requestPostId: String, data: PostBundle)
        fun onReceivePostsFailed(requestPostId: String, tr: Throwable?)
    }

    /**
     * onDeleteFailed gets a null throwable when the server answered with a nonzero ret, and the
     * error when the request itself failed.
     */
    interface DeletePostsCallback {

        @Throws(JSONException::class)
        fun onDeleteSuccess(requestPostId: String)
        fun onDeleteFailed(requestPostId: String, tr: Throwable?)
    }

    /**
     * token is the server position to pass as token in the next requestMorePosts, and isEnd is
     * true when the server's isEnd is nonzero; requestMorePosts never sets lastSeq, so it stays 0
     * there.
     */
    class PostBundle(val posts: ArrayList<PostData>, val token: Long, val algorithmMap: Map<String, AlgorithmInfo>, val isEnd: Boolean, val lastSeq:Long = 0)


    /**
     * getSingleModePageIds returns this same mutable list, so changes to it are seen by every
     * caller.
     */
    val SINGLE_POST_PAGES = arrayListOf("118",
            "119",
            "168",
            "185")

    /** The pages whose immersive screen shows only the post opened from them. */
    fun getSingleModePageIds(): List<String> = SINGLE_POST_PAGES

    fun requestMorePosts(srcPostId: String, srcContentIndex: Int, token: Long, type: Int, callback: ReqMorePostsCallback) {
        LogUtil.debug("GalleryHelper", "request more posts by postId:$srcPostId contentIndex:$srcContentIndex token:$token")
        val req = ToServiceMsg.build<SGetImmersiveFeedsReq> {
            cmd = "community.MainPageMtServer.MainPageMtObj/getImmersiveFeeds"
            requestPacket = SGetImmersiveFeedsReq().apply {
                immersive_type = type
                // The incoming token is sent as the position, and the reply's position becomes the
                // next PostBundle token.
                position = token
                srcTopicId = srcPostId
                srcTopicPicIndex = srcContentIndex
            }
        }

        WnsClient.INSTANCE.sendWnsRequest(req, SGetImmersiveFeedsRsp::class.java).map {
            val rsp = it.response

            val ret = ArrayList<PostData>()
            for (post in rsp.list) {
                ret.add(FeedDataConverter.convertFeed(post))
            }

            // algorithm info of the received posts, keyed by post id
            val algorithmMap = HashMap<String, AlgorithmInfo>()
            // Posts are matched to algorithm entries by id; if two entries share an id, the later
            // one wins.
            val algoInfoMap = rsp.algoInfoList.map { it.id to it }.toMap()
            for (data in ret) {
                val postId = data.postId
                val info = algoInfoMap[postId]
                if (info != null) {
                    // Every matched post gets the same converted algorithmList; posts with no
                    // entry are left out of the map.
                    algorithmMap[postId] = AlgorithmInfo(info.rule_id, info.algorithmSource, FeedDataConverter.convertAlgorithms(rsp.algorithmList))
                }
            }

            return@map PostBundle(ret,
                    rsp.position,
                    algorithmMap
                    , rsp.isEnd != 0)
        }.subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtil.debug("GalleryHelper", "request more posts success by " +
                            "postId:$srcPostId contentIndex:$srcContentIndex token:$token")
                    callback.onReceivePostsSuccess(srcPostId, it)
                }) {
                    LogUtil.error("GalleryHelper", "request more posts failed by " +
                            "postId:$srcPostId contentIndex:$srcContentIndex token:$token")
                    // Failures in the request, the conversion or the mapping all end here with
                    // their error.
                    callback.onReceivePostsFailed(srcPostId, it)
                }
    }

    fun deletePosts(feedsId: String, callback: DeletePostsCallback? = null) {
        val req = ToServiceMsg.build<DeleteFeedReq> {
            cmd = "community.PublishMtServer.PublishMtObj/deleteFeed"
            requestPacket = DeleteFeedReq().apply {
                postId = feedsId
            }
        }
        WnsClient.INSTANCE.sendWnsRequest(req, DeleteFeedRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The request can succeed while the server still refuses the delete, so ret is
                    // checked before reporting success.
                    if (it.response.ret == 0) {
                        LogUtil.debug("GalleryHelper", "delete success postId = " + feedsId)
                        callback?.onDeleteSuccess(feedsId)
                    } else {
                        LogUtil.error("GalleryHelper", "delete fail ret == " + it.response.ret)
                        callback?.onDeleteFailed(feedsId, null)
                    }
                }, {
                    LogUtil.error("GalleryHelper", "request more dub posts failed by " +
                            "$it postId:$feedsId")
                    // With no callback, both outcomes are only logged.
                    callback?.onDeleteFailed(feedsId, it)
                })
    }


}
