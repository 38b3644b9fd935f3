/*
 * Base class for immersive video sources that load pages of PostData through the WNS feed source,
 * with a nullable Long as the paging key. Subclasses build the request, convert the response into
 * posts, and then pass the list to processPostData for filtering. The owner supplies a
 * DataProcessor that says whether a post id already exists and gives the hash code used in preload
 * reports.
 */
package com.tencent.dorlevel.immersivevideo.source

import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.gallery.helper.GalleryReportHelper
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.view.data.PostData

/**
 * 基础沉浸式视频数据源
 **/
abstract class BaseImmersiveDataSource<P : BaseImmersiveReq, WnsReq : JceStruct, WnsRsp : JceStruct>(
        private val processor: DataProcessor) : FeedsWnsDataSource<P, ArrayList<PostData>, WnsReq, WnsRsp, Long?>() {

    /**
     * Drops posts that have no playable entry or are already shown, and reports the algorithm info of the kept ones.
     */
    protected fun processPostData(posts: ArrayList<PostData>, algorithmMap: Map<String, AlgorithmInfo>? = null) {
        // An explicit iterator lets posts be removed during the loop, so the caller's list is
        // shrunk in place rather than copied.
        val iterator = posts.iterator()
        while (iterator.hasNext()) {
            val post = iterator.next()
            // A post is dropped if its video list is empty or starts with null, or if the
            // processor already knows its id. For example, a post with an empty videoList is
            // removed.
            if (post.videoList.firstOrNull() == null
                    || processor.isExisted(post.postId)) {
                iterator.remove()
            } else {
                val feedId = post.postId
                // A report is sent only if a map was passed and it has an entry for this id. With
                // the default null map, nothing is reported.
                algorithmMap?.get(feedId)?.let {
                    GalleryReportHelper.reportGalleryPreload(processor.getHashCode(), feedId, it)
                }
            }
        }
    }

    interface DataProcessor {

        fun getHashCode(): Int

        fun isExisted(postId: String): Boolean
    }
}
