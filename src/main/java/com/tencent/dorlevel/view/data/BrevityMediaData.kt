/*
 * Turns a search feed record into a compact media item. convertFrom copies ids, counts and the
 * show-more flag, then picks a media type and cover image from the feed's data type. The chosen
 * type later sets the report object type, while postId and authorUin are returned as the report id
 * and target uin.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.search.SearchUtility
import com.tencent.dorlevel.wns.protocols.community.SFeeds
import com.tencent.dorlevel.wns.protocols.community.SPhotoDesc

class BrevityMediaData : BaseData(91) {
    var postId = ""

    var type: Int = MEDIA_TYPE_OF_PIC

    var detailUrl = ""

    var authorUin = ""

    var playCount = 0L

    var showMore = false

    var coverUrl = ""

    companion object {
        const val MEDIA_TYPE_OF_PIC = 0
        const val MEDIA_TYPE_OF_VIDEO = 1
        const val MEDIA_TYPE_OF_AUDIO = 2

        fun convertFrom(data: SFeeds, showMore: Boolean): BaseData {
            return BrevityMediaData().apply {
                postId = data.id
                authorUin = data.author.toString()
                detailUrl = data.url
                playCount = data.readCount
                this.showMore = showMore

                // Data types other than 1, 3 and 4 leave type at its picture default and coverUrl
                // empty.
                when (data.dataType) {
                    1 -> {
                        type = MEDIA_TYPE_OF_PIC
                        coverUrl = getCoverOfImagePost(data)
                    }

                    3 -> {
                        type = MEDIA_TYPE_OF_VIDEO
                        data.videoList?.list?.firstOrNull()?.let {
                            coverUrl = it.coverUrl
                        }
                    }

                    4 -> {
                        type = MEDIA_TYPE_OF_AUDIO
                        data.audioList?.list?.firstOrNull()?.let {
                            coverUrl = it.coverUrl
                        }
                    }
                }
            }
        }

        /**
         * Tries cover images first, then cropped photos, then the plain photo list, and returns
         * the first entry found. It returns an empty string if all three lists are empty or null.
         */
        private fun getCoverOfImagePost(feeds: SFeeds): String {
            feeds.photoList.coverList?.firstOrNull()?.let {
                return it.url
            }
            feeds.photoList.cropList?.firstOrNull()?.let {
                return getPhotoUrlFromPhotoDesc(it)
            }
            feeds.photoList.list?.firstOrNull()?.let {
                return getPhotoUrlFromPhotoDesc(it)
            }
            return ""
        }

        private fun getPhotoUrlFromPhotoDesc(photoDesc: SPhotoDesc): String {
            // A 400 by 400 resized image is requested only when the first crop entry exists, has a
            // nonzero cropState and is not a GIF. Otherwise the raw url is used.
            if (photoDesc.imageCrop?.firstOrNull()?.let { it.cropState != 0 && it.pic_type != "GIF" } == true) {
                return SearchUtility.getAppropriateImg(photoDesc.url, photoDesc.imgId,
                        200 * 2, 200 * 2)
            }
            return photoDesc.url
        }
    }

    override fun getReportObjType(): String {
        return when (type) {
            MEDIA_TYPE_OF_PIC -> "1"
            MEDIA_TYPE_OF_VIDEO -> "3"
            MEDIA_TYPE_OF_AUDIO -> "2"
            else -> ""
        }
    }

    override fun getReportRetId(): String {
        return postId
    }

    override fun getReportToUin(): String {
        return authorUin
    }
}
