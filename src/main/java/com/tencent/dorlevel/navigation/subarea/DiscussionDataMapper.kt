/*
 * Turns a discussion digest list response into DiscussionData holding the more-link and up to
 * three items. It returns null when the response reports failure. Both outcomes are logged under
 * the subarea drainer's tag.
 */
package com.tencent.dorlevel.navigation.subarea

import com.tencent.dorlevel.navigation.subarea.model.DiscussionData
import com.tencent.dorlevel.navigation.subarea.model.DiscussionItemData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetDiscussDigestListRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

object DiscussionDataMapper : Function<FromServiceMsg<SGetDiscussDigestListRsp>, DiscussionData?> {
    override fun apply(it: FromServiceMsg<SGetDiscussDigestListRsp>): DiscussionData? {
        val data = it.data
        return if (data.ret == 0) {
            // Only the first three entries are kept: a list of 5 yields entries 0 to 2, a list of
            // 2 yields both, and an empty list yields an empty item list.
            val itemList = data.list.subList(0, Math.min(3, data.list.size))
                    .mapTo(ArrayList()) { DiscussionItemData().apply {
                        discussCount = it.hotValue
                        iconType = it.iconType
                        id = it.id
                        jumpUrl = it.jumpUrl
                        title = it.title
                    } }
            DiscussionData().apply {
                moreUrl = data.moreDiscussJumpUrl
                discussionItemList = itemList
            }.apply { LogUtil.i(SubareaDataDrainer.TAG, "requestData: $itemList") }
        } else {
            // A non-zero ret counts as failure, whatever the list holds.
            LogUtil.e(SubareaDataDrainer.TAG, "requestData: ret=${data.ret}, msg=${data.errmsg}")
            null
        }
    }
}
