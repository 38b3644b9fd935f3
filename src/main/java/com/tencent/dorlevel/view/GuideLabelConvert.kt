package com.tencent.dorlevel.view

import com.tencent.dorlevel.data.Label
import com.tencent.dorlevel.splash.LabelsData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.guideMt.SGetNewGuideInfoRsp

// Moved from view/DataConvertExtention.kt (which does not compile) for the new-user guide's label pages.

/**
 * Labels keep server order: interest first, then PGC, then KOL. Nothing here sorts them.
 */
fun SGetNewGuideInfoRsp.toLabelList(): ArrayList<Label>{
    val originIndex = ArrayList<Label>()

    interest_list.tag_info.forEach {
        originIndex.add(Label().apply {
            name = it.name
            cover_url = it.cover_url
            type = LabelsData.TYPE_INTEREST
        })
    }

    pgc_list.tag_info.forEach {
        originIndex.add(Label().apply {
            name = it.name
            cover_url = it.cover_url
            type = LabelsData.TYPE_PGC
        })
    }

    kol_list.tag_info.forEach {
        originIndex.add(Label().apply {
            name = it.name
            cover_url = it.cover_url
            type = LabelsData.TYPE_KOL
        })
    }

    LogUtil.d("sortLabelList", "origin label list ${originIndex.map { it.name }}")
    return originIndex
}
