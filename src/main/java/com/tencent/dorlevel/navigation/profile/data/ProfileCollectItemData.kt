package com.tencent.dorlevel.navigation.profile.data

import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GroupMangaItemData

/**
 * A row of the profile's collected works (item type 22): up to three works.
 */
class ProfileCollectItemData : BaseData(22) {
    val list: ArrayList<GroupMangaItemData> = ArrayList()

    override fun getReportToUin() = ""
    override fun getReportObjType() = ""
    override fun getReportRetId() = ""
}
