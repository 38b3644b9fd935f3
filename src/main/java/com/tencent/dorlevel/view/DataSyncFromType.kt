package com.tencent.dorlevel.view

import com.tencent.dorlevel.list.data.IChannelModel

/**
 * Where a list that receives a data-sync event (like, follow, delete... done elsewhere) lives; it
 * decides which item kinds the event updates.
 */
enum class DataSyncFromType {
    RECOMMEND_TAB,
    RECOMMEND_MANGA,
    RECOMMEND_ANIMATION,
    FOLLOW_TAB,
    SEARCH,
    ME_TAB
}

/** The names some screens use for [DataSyncFromType]. */
typealias TabType = DataSyncFromType

/** The sync source of a channel's list (see getDataFromType in DataSyncKt). */
fun IChannelModel?.toDataSyncSource(): DataSyncFromType = getDataFromType(this)
