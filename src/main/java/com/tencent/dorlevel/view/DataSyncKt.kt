/*
 * Applies like, follow, collect, delete and comment events, given as JSON, to items already held
 * by a list adapter. Each extension reads its fields from the JSON object, then uses a
 * DataSyncFromType to choose which item classes to scan. It matches items by feed id or author
 * uin, changes the matching objects in place, and passes each changed item back to
 * insertAdapterData at the same index. getDataFromType turns a channel's type code into the
 * DataSyncFromType that callers pass in. Only the delete function needs AbstractAdapter, because
 * it removes rows; the others work on any IAdapter.
 */
package com.tencent.dorlevel.view

import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.SmallVideoData
import org.json.JSONObject

/**
 * Like sync: a "type" of 0 sets priseStatus to 1, and any other value sets it to 0. For example,
 * {"feedId":"f1","likeNum":12,"type":0} marks f1 as liked with 12 likes. When anim is false the
 * object is still changed, but insertAdapterData is not called.
 */
fun <T : BaseData> IAdapter<T>.dataSyncPostPrise(obj: JSONObject?, type: DataSyncFromType, anim: Boolean = true) {
    val feedId = obj?.optString("feedId")
    val num = obj?.optLong("likeNum")
    val state = obj?.optInt("type")
    when (type) {
        DataSyncFromType.ME_TAB -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is ProfileDynamicItemData) {
                    if (baseData.feedId == feedId) {
                        baseData.apply {
                            // state is null only when obj is null, because optInt returns 0 for a
                            // missing key. So with an object present, a missing "type" counts as
                            // liked.
                            priseStatus = if (state != null && state == 0) 1 else 0
                            likeNum = num ?: 0L
                            if (anim) insertAdapterData(i, baseData)
                            // This return leaves the whole function, not just the loop, so at most
                            // one item is updated per event.
                            return
                        }
                    }
                }
            }
        }

        // These sources can hold plain PostData rows and SmallVideoData rows that group several
        // posts. Both kinds are searched at each index.
        DataSyncFromType.FOLLOW_TAB, DataSyncFromType.SEARCH,
        DataSyncFromType.RECOMMEND_MANGA, DataSyncFromType.RECOMMEND_ANIMATION -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is PostData) {
                    if (baseData.feedId == feedId) {
                        baseData.apply {
                            priseStatus = if (state != null && state == 0) 1 else 0
                            likeNum = num ?: 0L
                            if (anim) insertAdapterData(i, baseData)
                            return
                        }
                    }
                }
                // A nested post has no adapter position of its own, so the enclosing row and its
                // index i are passed to insertAdapterData instead.
                if (baseData is SmallVideoData) {
                    for (j in baseData.items.orEmpty().indices) {
                        val videoPostData = baseData.items.orEmpty()[j]
                        if (videoPostData is PostData) {
                            if (videoPostData.feedId == feedId) {
                                videoPostData.apply {
                                    priseStatus = if (state != null && state == 0) 1 else 0
                                    likeNum = num ?: 0L
                                    if (anim) insertAdapterData(i, baseData)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // RECOMMEND_TAB and every other source leave the list untouched for like events.
        DataSyncFromType.RECOMMEND_TAB -> {

        }
        else -> {
        }
    }

}

/**
 * Follow sync: "type" and "author" are read as strings and parsed. A non-numeric action becomes
 * null and is stored as 0, while a non-numeric author gives a null uin, which matches no PostData
 * or RecommendKOLData row. There is no early return here, so every post by the same author is
 * updated, and each match triggers its own insertAdapterData call.
 */
fun <T : BaseData> IAdapter<T>.dataSyncPostFollow(obj: JSONObject?, type: DataSyncFromType, anim: Boolean = true) {
    val action = obj?.optString("type")?.toIntOrNull()//0取消关注,1关注
    val uin = obj?.optString("author")?.toLongOrNull()
    when (type) {
        DataSyncFromType.SEARCH, DataSyncFromType.ME_TAB -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is PostData) {
                    baseData.author.uin.apply {
                        // this is the post author's uin, and the event applies only when the
                        // parsed uin equals it.
                        if (uin != null && this == uin) {
                            baseData.author.apply {
                                followStatus = action ?: 0
                                if (anim) insertAdapterData(i, baseData)
                            }
                        }

                    }
                }

                // Posts inside a small-video row are updated one by one, and the outer row is
                // passed on for each match found.
                if (baseData is SmallVideoData) {
                    for (j in baseData.items.orEmpty().indices) {
                        val videoPostData = baseData.items.orEmpty()[j]
                        if (videoPostData is PostData) {
                            videoPostData.author.uin.apply {
                                if (uin != null && this == uin) {
                                    videoPostData.author.apply {
                                        followStatus = action ?: 0
                                        if (anim) insertAdapterData(i, baseData)
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        // The follow tab holds recommended-author cards, whose uin is a string and is parsed
        // before comparing. Small-video rows are not scanned in this branch.
        DataSyncFromType.FOLLOW_TAB -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is RecommendKOLData) {
                    if (uin != null && baseData.uin.toLongOrNull() == uin) {
                        baseData.apply {
                            val wasFollowing = followStatus != 0
                            followStatus = action ?: 0
                            // Follower count moves by one only when the status switches between
                            // unfollowed and followed. A missing or non-numeric action counts as 0.
                            if (wasFollowing != (followStatus != 0)) {
                                // For example, a card with followStatus 1 that receives action 0
                                // loses one fan. Receiving action 1 again while already following
                                // leaves fansQuantity as it is.
                                if (followStatus == 0) {
                                    baseData.fansQuantity-- //减少一个粉丝
                                } else {
                                    baseData.fansQuantity++//增加一个粉丝
                                }
                            }
                            if (anim) insertAdapterData(i, baseData)
                        }
                    }
                } else if (baseData is PostData) {
                    // For plain posts on the follow tab, only the author's follow flag changes;
                    // there is no fan count to adjust.
                    if (baseData.author.uin == uin) {
                        baseData.apply {
                            author.followStatus = action ?: 0
                            if (anim) insertAdapterData(i, baseData)
                        }
                    }
                }

            }

        }

        else -> {
        }
    }
}

/**
 * Collect sync takes no source type, so it runs the same way for every list. With org.json, a
 * missing "collectNum" or "type" reads as 0.
 */
fun <T : BaseData> IAdapter<T>.dataSyncPostCollect(obj: JSONObject?, anim: Boolean = true) {
    if (obj == null) return
    val feedId = obj.optString("feedId") ?: return
    val collectNumber = obj.optLong("collectNum")
    val type = obj.optInt("type")
    // Every matching post is updated, not only the first one.
    getAdapterDataList().apply {
        forEachIndexed { index, baseData ->
            if (baseData is PostData) {
                if (baseData.feedId == feedId) {
                    baseData.apply {
                        collectType = type
                        collectNum = collectNumber
                        if (anim) insertAdapterData(index, baseData)
                    }
                }
            } else if (baseData is SmallVideoData) {
                // All nested posts with the feed id get the new collect type and count.
                baseData.items.orEmpty().forEach {
                    if (it is PostData) {
                        if (it.feedId == feedId) {
                            it.apply {
                                collectType = type
                                collectNum = collectNumber
                            }
                        }
                    }
                }
                // This call sits outside the match check, so each small-video row is passed on
                // when anim is true, whether or not one of its posts matched.
                if (anim) insertAdapterData(index, baseData)
            }

        }
    }

}

/**
 * Delete sync removes the first top-level row whose feed id matches.
 */
fun <T : BaseData> AbstractAdapter<T, *>.dataSyncPostDelete(obj: JSONObject?, type: DataSyncFromType) {
    val feedId = obj?.optString("feedId")
    when (type) {
        DataSyncFromType.ME_TAB -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is ProfileDynamicItemData) {
                    if (baseData.feedId == feedId) {
                        // The range 0 until size is fixed when the loop starts. Stopping right
                        // after a removal keeps the loop from reading indices that shifted or fell
                        // past the end of the shorter list.
                        removeAdapterDataAt(i)
                        break
                    }
                }
            }
        }

        // Only top-level PostData rows are removed here; posts nested inside small-video rows are
        // not searched.
        DataSyncFromType.RECOMMEND_TAB, DataSyncFromType.FOLLOW_TAB, DataSyncFromType.SEARCH -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is PostData) {
                    if (baseData.feedId == feedId) {
                        removeAdapterDataAt(i)
                        break
                    }
                }
            }
        }


        // Manga and animation lists ignore delete events.
        DataSyncFromType.RECOMMEND_MANGA -> {

        }

        DataSyncFromType.RECOMMEND_ANIMATION -> {

        }

        else -> {
        }
    }

}

/**
 * Comment-added sync finds the post through item.commentFrom.id and raises its historyTime by one.
 * Unlike the like and follow functions, it has no anim flag, so a match is always passed to
 * insertAdapterData.
 */
fun <T : BaseData> IAdapter<T>.dataSyncCommentReply(obj: JSONObject?, type: DataSyncFromType) {
    val item = obj?.optJSONObject("item")
    val commentFrom = item?.optJSONObject("commentFrom")
    val feedId = commentFrom?.optString("id")
    when (type) {
        DataSyncFromType.ME_TAB -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is ProfileDynamicItemData) {
                    if (baseData.feedId == feedId) {
                        baseData.historyTime += 1
                        insertAdapterData(i, baseData)
                        break
                    }
                }
            }
        }

        // RECOMMEND_TAB is not handled for comment replies, although comment deletion below does
        // handle it.
        DataSyncFromType.FOLLOW_TAB, DataSyncFromType.SEARCH -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is PostData) {
                    if (baseData.feedId == feedId) {
                        baseData.historyTime += 1
                        insertAdapterData(i, baseData)
                        break
                    }
                }
                // A nested match does not break the loop, so the scan carries on through later
                // rows and may bump other copies of the same feed.
                if (baseData is SmallVideoData) {
                    for (j in baseData.items.orEmpty().indices) {
                        val videoPostData = baseData.items?.get(j)
                        if (videoPostData is PostData) {
                            if (videoPostData.feedId == feedId) {
                                videoPostData.historyTime += 1
                                insertAdapterData(i, baseData)
                            }
                        }
                    }
                }

            }
        }


        DataSyncFromType.RECOMMEND_MANGA -> {

        }

        DataSyncFromType.RECOMMEND_ANIMATION -> {

        }

        else -> {
        }
    }
}

/**
 * Comment-deleted sync mirrors dataSyncCommentReply but lowers historyTime by one.
 */
fun <T : BaseData> IAdapter<T>.dataSyncCommentDelete(obj: JSONObject?, type: DataSyncFromType) {
    //这里并不能获取到feedId
    val item = obj?.optJSONObject("item")
    val postId = item?.optString("postId")
    // The feed id is the text after the first underscore. For example, "abc_123" gives "123". With
    // no underscore, indexOf returns -1, so the substring starts at 0 and the whole postId is
    // used.
    val feedId = postId?.substring(postId.indexOf('_') + 1, postId.length)
    when (type) {
        DataSyncFromType.ME_TAB -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is ProfileDynamicItemData) {
                    if (baseData.feedId == feedId) {
                        baseData.historyTime -= 1
                        insertAdapterData(i, baseData)
                        break
                    }
                }
            }
        }

        // Unlike reply sync, this branch also covers RECOMMEND_TAB.
        DataSyncFromType.RECOMMEND_TAB, DataSyncFromType.FOLLOW_TAB, DataSyncFromType.SEARCH -> {
            for (i in 0 until getAdapterDataList().size) {
                val baseData = getItem(i)
                if (baseData is PostData) {
                    if (baseData.feedId == feedId) {
                        baseData.historyTime -= 1
                        insertAdapterData(i, baseData)
                        break
                    }
                }
                if (baseData is SmallVideoData) {
                    for (j in baseData.items.orEmpty().indices) {
                        val videoPostData = baseData.items?.get(j)
                        if (videoPostData is PostData) {
                            if (videoPostData.feedId == feedId) {
                                videoPostData.historyTime -= 1
                                insertAdapterData(i, baseData)
                            }
                        }
                    }
                }

            }
        }


        DataSyncFromType.RECOMMEND_MANGA -> {

        }

        DataSyncFromType.RECOMMEND_ANIMATION -> {

        }

        else -> {
        }
    }
}

fun getDataFromType(channel: IChannelModel?): DataSyncFromType {
    // maps the channel type code to the source used for data sync
    return when (channel?.getChannelType()) {
        // A null channel makes the when subject null, so it falls to the else branch. That branch,
        // like any code not listed, gives RECOMMEND_TAB, the same result as codes 1 and 7.
        1,
        7 -> {
            DataSyncFromType.RECOMMEND_TAB
        }
        3 -> DataSyncFromType.RECOMMEND_MANGA
        4 -> DataSyncFromType.RECOMMEND_ANIMATION
        10 -> DataSyncFromType.FOLLOW_TAB
        6 -> DataSyncFromType.SEARCH
        else -> DataSyncFromType.RECOMMEND_TAB
    }
}
