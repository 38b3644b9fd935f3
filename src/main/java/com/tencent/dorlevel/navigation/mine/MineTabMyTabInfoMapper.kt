/*
 * Flattens a my-tab response into one adapter list: each group's items are converted in order,
 * with the last item of each group flagged, and appended to the list given at construction.
 */
package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.navigation.mine.data.MineTabItemData
import com.tencent.dorlevel.view.toAdapterData
import com.tencent.dorlevel.wns.protocols.community.SGetMyTabInfoRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

/**
 * just for transforming origin data to mine tab item data, doesn't support multi-thread
 */
internal class MineTabMyTabInfoMapper(private val tempList: ArrayList<MineTabItemData>): Function<FromServiceMsg<SGetMyTabInfoRsp>, ArrayList<MineTabItemData>> {

    override fun apply(it: FromServiceMsg<SGetMyTabInfoRsp>): ArrayList<MineTabItemData> {
        val rsp = it.getData()
        rsp.groupList.forEach { tabGroup ->
            val itemList = ArrayList<MineTabItemData>()
            (0 until tabGroup.dataList.size).forEach { index ->
                val item = tabGroup.dataList[index]
                // In a group of three items only index 2 gets isLastItem true; an empty group adds
                // nothing.
                val isLastItem = index == tabGroup.dataList.size - 1
                itemList.add(item.toAdapterData(isLastItem))
            }
            tempList.addAll(itemList)
        }
        // The caller receives the constructor's list itself, including anything it held before.
        return tempList
    }

}
