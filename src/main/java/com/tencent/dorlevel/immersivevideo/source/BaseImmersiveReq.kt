package com.tencent.dorlevel.immersivevideo.source

import com.tencent.dorlevel.list.source.BaseFeedReq

/**
 * 基础沉浸式视频数据请求参数
 **/
open class BaseImmersiveReq : BaseFeedReq(9)

/** The scene list's request: the posts that follow srcTopicId. */
class NormalImmersiveReq(val srcTopicId: String) : BaseImmersiveReq()

/** The dub list's request: the dubs of one material after the post feedId. */
class DubImmersiveReq(val feedId: String, val materialType: Int, val materialId: Long) : BaseImmersiveReq() {
    val pageSize get() = loadSize
}

/** The tag tab's request: the posts of a tag's tab and category after the post feedsId. */
class TabImmersiveReq(val feedsId: String, val tagName: String, val tab: String, val category: String) : BaseImmersiveReq() {
    val listSize get() = loadSize
}
