/*
 * These extension functions apply a change pushed as a JSONObject to rows already held in mData,
 * so the list shows the change without reloading. The change can be a like, a follow, a post
 * deletion, a comment reply or deletion, or a removed manga favourite. Most functions read their
 * keys from the object and then use the DataSyncFromType to choose which row types to search.
 * Profile rows are searched on ME_TAB, PostData rows and the PostData children of SmallVideoData
 * rows on the feed and search tabs, and the favourite-manga header row on FOLLOW_TAB. A matching
 * row is then passed to replaceAdapterData or removeAdapterDataItem at its index, and any type a
 * function's when does not list changes nothing.
 */
package com.tencent.dorlevel.view

import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.FollowTabFavMangaData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.MoreFavMangaData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.SmallVideoData
import org.json.JSONObject

/**
 * Finds the row whose id or postId equals feedId and overwrites its like flag and count with the
 * pushed values rather than adding to the old ones. With needReplace false the fields are still
 * changed, but replaceAdapterData is not called.
 */
fun <T : BaseData> BaseAdapter<T>.dataSyncPostPrise(obj: JSONObject?, type: DataSyncFromType, needReplace: Boolean = true  /*是否需要跟新基础数据*/) {
    val feedId = obj?.optString("feedId")
    // getLong and getInt throw JSONException when the key is absent, whereas optString yields an
    // empty string.
    val likeNum = obj?.getLong("likeNum")
    val status = obj?.getInt("type")

    when (type) {
        DataSyncFromType.ME_TAB -> {
            mData.forEachIndexed { index, data ->
                if (data is ProfileDynamicItemData) {
                    if (data.id == feedId) {
                        // Pushed type 0 stores hasPrise 1, and any other type, or a null object,
                        // stores hasPrise 0.
                        data.hasPrise = if (status == null || status != 0) 0 else 1
                        data.priseCount = likeNum ?: 0
                        if (needReplace) {
                            replaceAdapterData(index, data)
                        }
                        // forEachIndexed is inline, so this return leaves dataSyncPostPrise itself
                        // and at most one row is updated.
                        return
                    }
                }
            }
        }
        DataSyncFromType.RECOMMEND_TAB, DataSyncFromType.FOLLOW_TAB, DataSyncFromType.SEARCH, DataSyncFromType.RECOMMEND_MANGA, DataSyncFromType.RECOMMEND_ANIMATION -> {
            mData.forEachIndexed { index, data ->
                if (data is PostData) {
                    if (data.postId == feedId) {
                        data.hasPrise = if (status == null || status != 0) 0 else 1
                        data.priseCount = likeNum ?: 0
                        if (needReplace) {
                            replaceAdapterData(index, data)
                        }
                        return
                    }
                }
                if (data is SmallVideoData) {
                    data.list?.forEach {
                        if (it is PostData) {
                            if (it.postId == feedId) {
                                it.hasPrise = if (status == null || status != 0) 0 else 1
                                it.priseCount = likeNum ?: 0
                                if (needReplace) {
                                    // The child has no index of its own, so the whole
                                    // SmallVideoData row at this index is replaced.
                                    replaceAdapterData(index, data)
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
    }

}

/**
 * There is no early return, so every row by this author is updated, and a SmallVideoData row can
 * be replaced once for each matching child.
 */
fun <T : BaseData> BaseAdapter<T>.dataSyncPostFollow(obj: JSONObject?, type: DataSyncFromType, needReplace: Boolean = true  /*是否需要跟新基础数据*/) {
    // The follow status arrives as a string; text that does not parse gives null, and a null
    // status is stored as 0.
    val status = obj?.optString("type")?.toIntOrNull()
    val userId = obj?.optString("author")?.toLongOrNull()

    when (type) {
        DataSyncFromType.RECOMMEND_TAB, DataSyncFromType.SEARCH -> {
            mData.forEachIndexed { index, data ->
                if (data is PostData) {
                    if (data.postAuthor.uin == userId) {
                        data.postAuthor.followStatus = status ?: 0
                        if (needReplace) {
                            replaceAdapterData(index, data)
                        }
                    }
                }
                if (data is SmallVideoData) {
                    data.list?.forEach {
                        if (it is PostData) {
                            if (it.postAuthor.uin == userId) {
                                it.postAuthor.followStatus = status ?: 0
                                if (needReplace) {
                                    replaceAdapterData(index, data)
                                }
                            }
                        }
                    }
                }
            }
        }
        DataSyncFromType.FOLLOW_TAB -> {
            mData.forEachIndexed { index, data ->
                if (data is RecommendKOLData) {
                    // KOL rows keep uin as a string, so it is parsed before comparing, and a null
                    // userId matches no KOL row.
                    if (userId != null && data.uin.toLongOrNull() == userId) {
                        val wasFollowing = data.followStatus != 0
                        data.followStatus = status ?: 0
                        // The fan count moves by one only when the status switches between
                        // unfollowed and followed. Status 0 subtracts one and any other value adds one.
                        if (wasFollowing != (data.followStatus != 0)) {
                            // For example, a row at followStatus 0 with 10 fans that receives
                            // status 1 goes to 11, while going from 1 to 2 leaves the count at 10.
                            data.fansQuantity = if (data.followStatus == 0) {
                                data.fansQuantity - 1
                            } else {
                                data.fansQuantity + 1
                            }
                        }
                        if (needReplace) {
                            replaceAdapterData(index, data)
                        }
                    }
                } else if (data is PostData) {
                    if (data.postAuthor.uin == userId) {
                        data.postAuthor.followStatus = status ?: 0
                        if (needReplace) {
                            replaceAdapterData(index, data)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Removes at most one row, the first whose id or postId equals feedId. SmallVideoData children are
 * not searched here.
 */
fun <T : BaseData> BaseAdapter<T>.dataSyncPostDelete(obj: JSONObject?, type: DataSyncFromType) {
    val feedId = obj?.optString("feedId")

    when (type) {
        DataSyncFromType.ME_TAB -> {
            mData.forEachIndexed { index, data ->
                if (data is ProfileDynamicItemData) {
                    if (data.id == feedId) {
                        removeAdapterDataItem(index, data)
                        return
                    }
                }
            }
        }
        DataSyncFromType.RECOMMEND_TAB, DataSyncFromType.FOLLOW_TAB, DataSyncFromType.SEARCH -> {
            mData.forEachIndexed { index, data ->
                if (data is PostData) {
                    if (data.postId == feedId) {
                        removeAdapterDataItem(index, data)
                        return
                    }
                }
            }
        }
    }
}

fun <T : BaseData> BaseAdapter<T>.dataSyncPostPublish() {

}

/**
 * The post to update is identified by item.commentFrom.id, and getJSONObject throws if either
 * object is missing. The comment count is raised by one and the row is always replaced, since
 * there is no needReplace flag here.
 */
fun <T : BaseData> BaseAdapter<T>.dataSyncCommentReply(obj: JSONObject?, type: DataSyncFromType) {
    val item = obj?.getJSONObject("item")
    val commnetFrom = item?.getJSONObject("commentFrom")
    val id = commnetFrom?.optString("id")

    when (type) {
        DataSyncFromType.ME_TAB -> {
            mData.forEachIndexed { index, data ->
                if (data is ProfileDynamicItemData) {
                    if (data.id == id) {
                        data.commentCount += 1
                        replaceAdapterData(index, data)
                        return
                    }
                }
            }
        }
        DataSyncFromType.RECOMMEND_TAB, DataSyncFromType.FOLLOW_TAB, DataSyncFromType.SEARCH -> {
            mData.forEachIndexed { index, data ->
                if (data is PostData) {
                    if (data.postId == id) {
                        data.commentCount += 1
                        replaceAdapterData(index, data)
                        return
                    }
                }
                // Unlike the branches above, this loop does not return after a match, so the scan
                // goes on over the remaining rows.
                if (data is SmallVideoData) {
                    data.list?.forEach {
                        if (it is PostData) {
                            if (it.postId == id) {
                                it.commentCount += 1
                                replaceAdapterData(index, data)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Mirrors dataSyncCommentReply but lowers the comment count by one, and it takes the post id from
 * item.postId.
 */
fun <T : BaseData> BaseAdapter<T>.dataSyncCommentDelete(obj: JSONObject?, type: DataSyncFromType) {
    val item = obj?.getJSONObject("item")
    val postId = item?.optString("postId")
    val id = postId?.let {
        // Everything up to and including the first underscore is dropped, so "abc_123" gives
        // "123". With no underscore, indexOf returns -1, the start becomes 0 and the whole string
        // is kept.
        val prefixIndex = it.indexOf('_') + 1
        it.substring(prefixIndex, it.length)
    }
    when (type) {
        DataSyncFromType.ME_TAB -> {
            mData.forEachIndexed { index, data ->
                if (data is ProfileDynamicItemData) {
                    if (data.id == id) {
                        data.commentCount -= 1
                        replaceAdapterData(index, data)
                        return
                    }
                }
            }
        }
        DataSyncFromType.RECOMMEND_TAB, DataSyncFromType.FOLLOW_TAB, DataSyncFromType.SEARCH -> {
            mData.forEachIndexed { index, data ->
                if (data is PostData) {
                    if (data.postId == id) {
                        data.commentCount -= 1
                        replaceAdapterData(index, data)
                        return
                    }
                }
                if (data is SmallVideoData) {
                    data.list?.forEach {
                        if (it is PostData) {
                            if (it.postId == id) {
                                it.commentCount -= 1
                                replaceAdapterData(index, data)
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Acts only on FOLLOW_TAB, where row 0 may be a FollowTabFavMangaData header holding the favourite
 * list. It rebuilds that list without the cancelled manga and then swaps in a fresh header object
 * instead of editing the old one.
 */
fun <T : BaseData> BaseAdapter<T>.dataSyncMangaCancelFav(obj: JSONObject?, type: DataSyncFromType) {

    val mangaId = obj?.optString("id")

    when (type) {

        DataSyncFromType.FOLLOW_TAB -> {

            // Only the first row is examined; an empty mData is left untouched.
            mData.firstOrNull()?.takeIf { it is FollowTabFavMangaData }?.let {
                it as FollowTabFavMangaData
                // counter counts the manga items kept so far, and it decides below both whether
                // MoreFavMangaData survives and whether the header survives.
                val dataItemsCopy = ArrayList<BaseData>()
                var counter = 0
                it.favMangaList.forEach {
                    if (it is GroupMangaItemData) {
                        if (it.mangaId != mangaId) {
                            dataItemsCopy.add(it)
                            counter++
                        }
                    } else if (it is MoreFavMangaData && counter == 9) {
                        dataItemsCopy.add(it)
                    }
                }
                // jump2AllCollectURL is copied across, because a new header object replaces the
                // old one.
                val favTabData = FollowTabFavMangaData()
                favTabData.favMangaList = dataItemsCopy
                favTabData.jump2AllCollectURL = it.jump2AllCollectURL

                // When no manga remain, the header row is removed instead of being replaced with
                // an empty list.
                if (counter == 0) {
                    removeAdapterDataItem(0, it)
                } else {
                    (favTabData as? BaseData)?.let {
                        replaceAdapterData(0, it)
                    }
                }
            }

        }
    }

}
