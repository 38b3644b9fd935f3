/*
 * Turns protocol feed objects into list item data. A top-item list is flattened into items of type
 * 104, and a post can get a topic-rank guide bar. A feed's photos are copied into a post's display
 * lists: imageCropHandleForPostData picks the cropped or original photo list and sends a single
 * photo or a set to one of two private helpers that fill imageList. It then fills images from the
 * original photos.
 */
package com.tencent.dorlevel.view

import com.tencent.dorlevel.search.SearchUtility
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.TopicRankGuideBarData
import com.tencent.dorlevel.view.helper.TopicRankHelper
import com.tencent.dorlevel.wns.protocols.community.MainPageTopicRankInfo
import com.tencent.dorlevel.wns.protocols.community.SFeeds
import com.tencent.dorlevel.wns.protocols.community.SPhotoDesc
import com.tencent.dorlevel.wns.protocols.community.STopItem

private const val TAG = "DataConvertExtention2"

/**
 * Keeps the order of the top items and of the feeds inside each, and an empty list gives an empty
 * result. The dataFrom and itemType set after convert override whatever convert put there.
 */
fun ArrayList<STopItem>.toItemList(dataFrom: Int): ArrayList<BaseData> {
    val itemList: ArrayList<BaseData> = arrayListOf()
    forEach { item ->
        item.feeds.forEach {
            val data = it.convert(dataFrom = dataFrom)
            data.dataFrom = dataFrom
            data.itemType = 104
            itemList.add(data)
        }
    }
    return itemList
}

/**
 * Leaves postData untouched unless the rank info exists, has style 1, passes TopicRankHelper's
 * check, and its guideInfo map holds an entry keyed by this post's id.
 */
fun checkTopicRankGuideBarForPostData(postData: PostData, topicRankInfo: MainPageTopicRankInfo? = null) {
    if (topicRankInfo == null || topicRankInfo.style != 1 || !TopicRankHelper.canShowTopicRankCardList(topicRankInfo)) {
        return
    }
    val guideBarItem = topicRankInfo.guideInfo?.get(postData.postId)
    if (guideBarItem != null) {
        // The guide bar keeps a reference back to postData, so the two objects point at each
        // other.
        postData.topicRankGuideBarData = TopicRankGuideBarData().also {
            it.jumpUrl = topicRankInfo.jumpUrl
            it.desc = guideBarItem.desc
            it.phgExpId = topicRankInfo.phgExpId
            it.postData = postData
            it.rank = guideBarItem.rank
        }
        LogUtil.debug(TAG, "find topicRankGuideBar, title=${postData.title}")
    }
}

fun imageCropHandleForPostData(src: SFeeds, dataFrom: Int, postData: PostData) {
    val originPhotoList = src.photoList.list
    // for dataFrom 1 the cropped photos are shown when the feed has any
    val isCut = src.photoList.cropList != null && src.photoList.cropList!!.size > 0 && dataFrom == 1
    // Example: dataFrom 1 with two crops and three originals fills imageList with two entries and
    // images with three. With an empty photo list neither helper runs and images gets nothing.
    val photoList = if (isCut) src.photoList.cropList!! else originPhotoList
    when {
        photoList.size == 1 -> imageCropHandleForPostDataOnlyOne(originPhotoList, photoList, postData, isCut)
        photoList.size > 1 -> imageCropHandleForPostDataMore(originPhotoList, photoList, postData, isCut)
    }

    if (photoList.size > 0) {
        originPhotoList.forEach {
            postData.images.add(PostData.Image(it.imgId, it.url, 1f, it.imageCrop, it.url, it.rawinfo, it.imgIdSrc))
        }
    }
    LogUtil.debug(TAG, "toAdapterData, list:${src.photoList.list} cropList:${src.photoList.cropList}  originPhotoList:${originPhotoList.joinToString(",")}  isCut=$isCut photoList:${photoList.joinToString(",")}  postTitle:${postData.postTitle}")
}

private fun imageCropHandleForPostDataOnlyOne(originPhotoList: ArrayList<SPhotoDesc>, photoList: ArrayList<SPhotoDesc>, result: PostData, isCut: Boolean) {
    val photoDesc = photoList.first()
    val cropInfo = photoDesc.imageCrop.firstOrNull()

    // When cut, the original url comes from the original photo whose imgId equals this photo's
    // imgIdSrc. If several match, the last one wins, and if none matches, the cropped url stays.
    var originUrl = photoDesc.url
    if (isCut) {
        originPhotoList.forEach { s ->
            if (photoDesc.imgIdSrc == s.imgId) {
                originUrl = s.url
            }
        }
    }

    if (cropInfo == null || cropInfo.cropState == 0 || cropInfo.pic_type == "GIF") { //没有裁剪信息或者状态为未裁剪，不做任何处理。
        result.imageList.add(PostData.Image(photoDesc.imgId, photoDesc.url, 1f, photoDesc.imageCrop, originUrl, photoDesc.rawinfo, photoDesc.imgIdSrc))
        return
    }

    // A cut photo gets a url from getAppropriateImg with 400, 400 and ratio 1f. An uncut source
    // photo uses 800, 450 and 0.6f and passes no imgIdSrc.
    if (isCut) {
        val lowUrl = SearchUtility.getAppropriateImg(
                photoDesc.url,
                photoDesc.imgId, 400, 400)
        result.imageList.add(PostData.Image(photoDesc.imgId, lowUrl, 1f, photoDesc.imageCrop, originUrl, photoDesc.rawinfo, photoDesc.imgIdSrc))
    } else {
        val lowUrl = SearchUtility.getAppropriateImg(
                photoDesc.url,
                photoDesc.imgId, 800, 450)
        result.imageList.add(PostData.Image(photoDesc.imgId, lowUrl, 0.6f, photoDesc.imageCrop, originUrl, photoDesc.rawinfo))
    }
}

//处理图集里面的单张图
private fun imageCropHandleForPostDataMore(originPhotoList: ArrayList<SPhotoDesc>, photoList: ArrayList<SPhotoDesc>, result: PostData, isCut: Boolean) {
    for (photoDesc in photoList) {
        var originUrl = photoDesc.url
        if (isCut) {
            originPhotoList.forEach { s ->
                if (photoDesc.imgIdSrc == s.imgId) {
                    originUrl = s.url
                }
            }
        }
        LogUtil.debug(TAG, "toAdapterData, title=${result.postTitle} imgIdSrc=${photoDesc.imgIdSrc}")
        val cropInfo = photoDesc.imageCrop.firstOrNull()
        // This is the same crop test as the single-photo case, but every cropped photo gets the
        // 400, 400 url and ratio 1f, and any other photo keeps its own url in both url fields.
        if (cropInfo != null && cropInfo.cropState != 0 && cropInfo.pic_type != "GIF") {
            val lowUrl = SearchUtility.getAppropriateImg(
                    photoDesc.url,
                    photoDesc.imgId, 400, 400)
            result.imageList.add(PostData.Image(photoDesc.imgId, lowUrl, 1f, photoDesc.imageCrop, originUrl, photoDesc.rawinfo, photoDesc.imgIdSrc))
        } else {
            result.imageList.add(PostData.Image(photoDesc.imgId, photoDesc.url, 1f, photoDesc.imageCrop, photoDesc.url, photoDesc.rawinfo, photoDesc.imgIdSrc))
        }
    }
}
