/*
 * Loads a user's personal dynamic feed in pages, using the last feed timestamp as the cursor. Each
 * response supplies both that cursor and a pinned count. The count is kept in a field and sent
 * back with the next request, while an initial load sends zero for both. Items are converted for
 * the profile adapter and marked pinned when their id is a key in the response's topTopic map.
 */
package com.tencent.dorlevel.navigation.profile.datasource

import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicReq
import com.tencent.dorlevel.view.toProfileDynamicAdapterData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.wns.protocols.community.SPersonalDynamicReq
import com.tencent.dorlevel.wns.protocols.community.SPersonalDynamicRsp

class PersonalDynamicDataSource :
    FeedsWnsDataSource<ProfileDynamicReq, List<BaseData>, SPersonalDynamicReq, SPersonalDynamicRsp, Long>() {

    /**
     * Written only from responses in getNextKeyFromRsp, so it holds the topCount of the most
     * recent response.
     */
    private var topCount = 0

    override fun getCmdString(): String {
        return "community.PersonalPageMtServer.PersonalPageMtObj/getPersonalDynamicV2"
    }

    override fun getRequest(param: ProfileDynamicReq, isLoadInitial: Boolean): SPersonalDynamicReq {
        val request = SPersonalDynamicReq().apply {
            feedsLength = param.pageSize
            // A null key also sends zero, and an initial load ignores any cursor or count left
            // from earlier pages.
            lastFeedTs = if (isLoadInitial) 0 else nextKey ?: 0
            topCount = if (isLoadInitial) 0 else this@PersonalDynamicDataSource.topCount
            uin = param.uin
            dataType = param.dataType
        }
        return request
    }

    override fun getRspClass(): Class<SPersonalDynamicRsp> {
        return SPersonalDynamicRsp::class.java
    }

    override fun getDataListFromRsp(
        param: ProfileDynamicReq,
        rsp: SPersonalDynamicRsp,
        isLoadInitial: Boolean
    ): List<ProfileDynamicItemData> = rsp.list?.map {
        it.toProfileDynamicAdapterData().apply { isTopFlag = rsp.topTopic.containsKey(it.id) }
    } ?: emptyList()

    override fun getNextKeyFromRsp(param: ProfileDynamicReq, rsp: SPersonalDynamicRsp): Long {
        // Stored here as a side effect of reading the cursor, so the following getRequest can send
        // it back.
        topCount = rsp.topCount
        return rsp.lastFeedTs
    }

    /**
     * Only an isEnd of exactly 1 ends paging; any other value, such as 0, means more pages remain.
     */
    override fun isLastPage(rsp: SPersonalDynamicRsp): Boolean = rsp.isEnd == 1
}
