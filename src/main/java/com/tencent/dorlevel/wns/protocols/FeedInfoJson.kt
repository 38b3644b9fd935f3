package com.tencent.dorlevel.wns.protocols

import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.view.data.PostData
import org.json.JSONObject

/**
 * A web page's feed (the media plug-in's "feedInfo") as the post that the gallery and the immersive
 * video open: the first commit's JSON mapper, for the fields the built PostData holds. An absent key
 * keeps the PostData default.
 */
fun JSONObject.toPostData(): PostData {
    val postData = PostData()
    postData.postId = optString("id", postData.postId)
    postData.postTitle = optString("title", postData.postTitle)
    postData.postContent = optString("content", postData.postContent)
    postData.postType = optInt("dataType", postData.postType)
    postData.postAuthor = PostData.UserInfo().apply {
        uin = optLong("author", uin)
        nick = optString("nickname", nick)
        head = optString("head", head)
        sex = optInt("sex", sex)
        userFlag = optInt("userFlag", userFlag)
        followStatus = optInt("isFollow", followStatus)
        intro = optString("author_intro", intro)
        url = optString("author_url", url)
    }
    postData.priseCount = optLong("priseCount", postData.priseCount)
    postData.commentCount = optLong("commentCount", postData.commentCount)
    postData.createTime = optLong("createTime", postData.createTime)
    postData.detailURL = optString("url", postData.detailURL)
    postData.hasPrise = optInt("isPrise", postData.hasPrise)
    postData.extInfo = optString("extInfo", postData.extInfo)
    postData.type = optInt("type", postData.type)
    postData.category = optInt("category", postData.category)
    postData.status = optInt("status", postData.status)
    postData.readCount = optLong("readCount", postData.readCount)
    postData.reportFeedType = optInt("report_feed_type", postData.reportFeedType)
    optJSONObject("photoList")?.optJSONArray("list")?.toArrayList<JSONObject>()?.forEach {
        postData.images.add(PostData.Image(it.optString("imgId", ""), it.optString("thumbURL", ""),
                it.optDouble("ratio", 1.0).toFloat(), null, it.optString("url", ""), null, it.optString("imgIdSrc", "")))
    }
    optJSONObject("videoList")?.optJSONArray("list")?.toArrayList<JSONObject>()?.forEach {
        postData.videos.add(PostData.Video(it.optString("fileId", ""), it.optString("videoUrl", ""),
                it.optString("coverUrl", ""), it.optLong("duration", 0), it.optLong("size", 0),
                it.optInt("videoWidth", 0), it.optInt("videoHeight", 0), it.optInt("player", 0)))
    }
    return postData
}
