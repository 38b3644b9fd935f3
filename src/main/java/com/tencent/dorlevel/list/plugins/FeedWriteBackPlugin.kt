/*
 * Applies write-back events raised elsewhere to a feed adapter's in-memory items, so rows reflect
 * changed likes, collects, follows, power, deletions and comment counts. onListWriteBack
 * dispatches on the event op. For post and comment events, onPostChange or onCommentChange then
 * dispatch again on a sub-operation. Each handler scans the adapter's data list, changes matching
 * items in place, and hands them back through insertAdapterData or removeAdapterDataAt. Items are
 * matched by feed id or author uin, and SmallVideoData items are searched through their child
 * list; ops that are not recognised do nothing.
 */
package com.tencent.dorlevel.list.plugins

import com.tencent.dorlevel.adapter.plugin.AdapterWriteBackPlugin
import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.SmallVideoData
import org.json.JSONObject

class FeedWriteBackPlugin<T : BaseData> : AdapterWriteBackPlugin<T> {
    override fun onListWriteBack(data: ListWriteBackData, adapter: AbstractAdapter<T, *>) {
        // For the two change events the id field carries the sub-operation name rather than an
        // item id, and extra carries the payload.
        when (data.op) {
            "PGG_COMMUNITY_POST_CHANGE_EVENT" -> {
                onPostChange(adapter, data.id, data.extra)
            }
            "PGG_COMMUNITY_COMMENT_CHANGE_EVENT" -> {
                onCommentChange(adapter, data.id, data.extra)
            }
            "alreadyPower" -> {
                onMadePower(adapter, data.extra)
            }
        }
    }

    private fun onMadePower(adapter: AbstractAdapter<T, *>, extra: JSONObject?) {
        // A null extra ends the call; a missing "id" yields an empty string from optString, which
        // only matches a PostData whose feed id is empty.
        val id = extra?.optString("id") ?: return
        for (i in 0..(adapter.getDataList().size - 1)) {
            val data = adapter.getDataList()[i]
            if (data is PostData && data.getFeedId() == id) {
                // Only the first matching post is updated before returning. The power value grows
                // by "powerValue", or 0 when that key is absent, so 10 plus 5 gives 15.
                data.setPowerStatus(1)
                data.setPowerValue(data.getPowerValue() + extra.optLong("powerValue", 0L))
                return
            }
        }
    }

    private fun onPostChange(adapter: AbstractAdapter<T, *>, op: String?, data: JSONObject?) {
        when (op) {
            "prise" -> {
                onPostPrise(adapter, data)
            }
            "publish" -> {
                onPostPublish()
            }
            "delete" -> {
                onPostDelete(adapter, data)
            }
            "follow" -> {
                onPostFollow(adapter, data)
            }
            "collect" -> {
                onPostCollect(adapter, data)
            }
        }
    }

    /**
     * 点赞变化
     */
    private fun onPostPrise(adapter: AbstractAdapter<T, *>, data: JSONObject?) {
        // optString, optLong and optInt return "", 0 and 0 for missing keys, so these are null
        // only when data itself is null. A missing "type" reads as 0 and marks the post liked.
        val feedId = data?.optString("feedId")
        val count = data?.optLong("likeNum")
        val type = data?.optInt("type")
        if (feedId != null && count != null && type != null) {
            // The whole list is scanned without stopping, so every copy of the same feed in the
            // list is updated.
            for (i in 0..(adapter.getDataList().size - 1)) {
                val item = adapter.getDataList()[i]
                if (item is PostData) {
                    if (updatePostItem(item, feedId, count, type)) {
                        // Mirrors the new like state into a cache keyed by feed id, passing
                        // whether dataFrom is 1.
                        NativeFollowNetworkUtil.updateCacheLikeState(item.getFeedId(),
                                item.getLikeStatus(), item.dataFrom == 1)
                        adapter.insertAdapterData(i, item, false)
                    }
                } else if (item is ProfileDynamicItemData) {
                    if (updateProfileItem(item, feedId, count, type)) {
                        adapter.insertAdapterData(i, item)
                    }
                } else if (item is SmallVideoData) {
                    // map is used instead of any so that every child with the matching feed id is
                    // updated before the result is tested; any alone would stop at the first
                    // match.
                    if (item.getList()?.map {
                                updatePostItem(it, feedId, count, type)
                            }?.any { it } == true) {
                        adapter.insertAdapterData(i, item)
                    }
                }
            }
        }
    }

    private fun onPostCollect(adapter: AbstractAdapter<T, *>, data: JSONObject?) {
        val feedId = data?.optString("feedId")
        val count = data?.optLong("collectNum")
        val type = data?.optInt("type")
        if (feedId != null && count != null && type != null) {
            for (i in 0..(adapter.getDataList().size - 1)) {
                val item = adapter.getDataList()[i]
                if (item is PostData && item.getFeedId() == feedId) {
                    // The incoming type is stored directly as the collect status, and collectNum
                    // replaces the count rather than adjusting it.
                    item.setCollectStatus(type)
                    item.setCollectNum(count)
                    adapter.insertAdapterData(i, item, false)
                }
            }
        }
    }

    /**
     * Returns true only for a PostData with the given feed id. Type 0 sets like status 1, any
     * other type sets 0, and count replaces the like number, so type 0 with likeNum 12 gives
     * status 1 and 12 likes.
     */
    private fun updatePostItem(item: BaseData, feedId: String, count: Long, type: Int): Boolean {
        var somethingChanged = false
        if (item is PostData && item.getFeedId() == feedId) {
            somethingChanged = true
            item.setPriseStatus(if (type == 0) 1 else 0)
            item.setPriseNum(count)
        }
        return somethingChanged
    }

    /**
     * Same rule as updatePostItem, applied to profile dynamic items.
     */
    private fun updateProfileItem(item: BaseData, feedId: String, count: Long,
                                  type: Int): Boolean {
        var somethingChanged = false
        if (item is ProfileDynamicItemData && item.getFeedId() == feedId) {
            somethingChanged = true
            item.setPriseStatus(if (type == 0) 1 else 0)
            item.setPriseNum(count)
        }
        return somethingChanged
    }

    private fun onPostPublish() {

    }

    private fun onPostFollow(adapter: AbstractAdapter<T, *>, data: JSONObject?) {
        // type and author arrive as strings and are parsed. An unparsable type falls back to 0
        // below, while an unparsable or missing author leaves uin null, so no item matches.
        val type = data?.optString("type")?.toIntOrNull()
        val uin = data?.optString("author")?.toLongOrNull()
        for (i in 0..(adapter.getDataList().size - 1)) {
            val item = adapter.getDataList()[i]
            if (item is PostData) {
                val currentUin = item.getAuthorInfo().getUin()
                if (uin != null && currentUin == uin) {
                    item.getAuthorInfo().setFollowStatus(type ?: 0)
                    NativeFollowNetworkUtil.updateCacheFollowState(item.getFeedId(),
                            item.getAuthorInfo().getFollowStatus(), item.dataFrom == 1)
                    adapter.insertAdapterData(i, item, false)
                }
            }

            if (item is SmallVideoData) {
                item.getList()?.forEach {
                    if (it is PostData) {
                        val currentUin = it.getAuthorInfo().getUin()
                        if (uin != null && currentUin == uin) {
                            it.getAuthorInfo().setFollowStatus(type ?: 0)
                            // This runs once per matching child, so a small video holding several
                            // posts by the same author is handed back more than once.
                            adapter.insertAdapterData(i, item)
                        }
                    }
                }
            }

            if (item is RecommendKOLData) {
                val currentUin = item.uin.toLongOrNull()
                if (uin != null && currentUin == uin) {
                    // With 100 fans, going from status 0 to 1 gives 101, while going from 1 to 2
                    // leaves 100 because both count as followed.
                    val wasFollowing = item.followStatus != 0
                    item.followStatus = type ?: 0
                    // When the status switches between unfollowed and followed, the fan count
                    // moves by one in that direction. An unfollow (0) subtracts, and anything else adds.
                    if (wasFollowing != (item.followStatus != 0)) {
                        if (item.followStatus == 0) {
                            item.fansQuantity = item.fansQuantity - 1
                        } else {
                            item.fansQuantity = item.fansQuantity + 1
                        }
                    }
                    adapter.insertAdapterData(i, item)
                }
            }
        }
    }

    private fun onPostDelete(adapter: AbstractAdapter<T, *>, data: JSONObject?) {
        val feedId = data?.optString("feedId")
        // Keeps the last matching index, so when a feed appears several times only its last
        // occurrence is removed per event.
        var index: Int? = null
        for (i in 0..(adapter.getDataList().size - 1)) {
            val item = adapter.getDataList()[i]
            if (item is PostData && item.getFeedId() == feedId) {
                index = i
            }
        }
        if (index != null) {
            // Removal waits until the scan ends so that indices do not shift during iteration.
            adapter.removeAdapterDataAt(index)
        }
    }

    private fun onCommentChange(adapter: AbstractAdapter<T, *>, op: String?, data: JSONObject?) {
        when (op) {
            "reply" -> onCommentReply(adapter, data)
            "delete" -> onCommentDelete(adapter, data)
            "prise" -> onCommentPrise()
        }
    }

    private fun onCommentReply(adapter: AbstractAdapter<T, *>, data: JSONObject?) {
        // The replied-to post is read from item.commentFrom.id; a missing step in that path leaves
        // feedId null or empty.
        val feedId = data?.optJSONObject("item")?.optJSONObject("commentFrom")?.optString("id")
        for (i in 0..(adapter.getDataList().size - 1)) {
            val item = adapter.getDataList()[i]
            // The three type checks are independent, so each matching item of any kind gains one
            // reply.
            if (item is ProfileDynamicItemData && item.getFeedId() == feedId) {
                item.setReplyCount(item.getReplyCount() + 1)
                adapter.insertAdapterData(i, item)
            }
            if (item is PostData && item.getFeedId() == feedId) {
                item.setReplyCount(item.getReplyCount() + 1)
                adapter.insertAdapterData(i, item)
            }

            if (item is SmallVideoData) {
                item.getList()?.forEach {
                    if (it is PostData && it.getFeedId() == feedId) {
                        it.setReplyCount(it.getReplyCount() + 1)
                        adapter.insertAdapterData(i, item)
                    }
                }
            }
        }
    }

    private fun onCommentDelete(adapter: AbstractAdapter<T, *>, data: JSONObject?) {
        val commentFeedId = data?.optJSONObject("item")?.optString("postId")
        // postId is split on its first underscore and the rest is kept, so "7_abc" gives "abc".
        // With no underscore indexOf returns -1, the start becomes 0 and the whole string is used.
        val feedId = commentFeedId?.substring(commentFeedId.indexOf('_') + 1, commentFeedId.length)
        for (i in 0..(adapter.getDataList().size - 1)) {
            val item = adapter.getDataList()[i]
            if (item is ProfileDynamicItemData && item.getFeedId() == feedId) {
                // Counts drop by one with no lower bound, mirroring the increments in
                // onCommentReply.
                item.setReplyCount(item.getReplyCount() - 1)
                adapter.insertAdapterData(i, item)
            }
            if (item is PostData && item.getFeedId() == feedId) {
                item.setReplyCount(item.getReplyCount() - 1)
                adapter.insertAdapterData(i, item)
            }

            if (item is SmallVideoData) {
                item.getList()?.forEach {
                    if (it is PostData && it.getFeedId() == feedId) {
                        it.setReplyCount(it.getReplyCount() - 1)
                        adapter.insertAdapterData(i, item)
                    }
                }
            }
        }
    }

    private fun onCommentPrise() {
    }
}
