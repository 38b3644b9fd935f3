package com.tencent.dorlevel.view

import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.msg_center.SFeedsUserMedal

/** The medal of a message centre user (msg_center's copy of the feeds' medal struct). */
fun SFeedsUserMedal.toMedalInfo(): MedalInfo {
    return MedalInfo().apply {
        setMedal_lv_id(medal_lv_id)
        setMedal_count(medal_count)
        setGrowth_value(growth_value)
        setPage_img(page_img)
        setMedal_name(medal_name)
        setMedal_type(medal_type)
        setGrant_rank(grant_rank)
        setGrant_ts(grant_ts)
        setMedal_lv_img(medal_lv_img)
        setMedal_detail_url(medal_detail_url)
    }
}
