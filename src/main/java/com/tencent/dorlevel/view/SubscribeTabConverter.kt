package com.tencent.dorlevel.view

import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab

/**
 * One subscribe tab as a channel (item type 0), with the same fields as DataConvertExtention's
 * SWebSubscribeTab.toChannelData(), plus behavTabId.
 */
fun convertSubscribeTab(tab: SWebSubscribeTab): ChannelData {
    return ChannelData(0).apply {
        id = tab.id
        sourceType = tab.sourceType
        showType = tab.showType
        type = tab.type
        name = tab.operateName ?: ""
        originName = tab.originName ?: ""
        desc = tab.desc ?: ""
        tab.subCategories?.list?.forEach {
            subCategories.add(ChannelItemData().apply {
                setShowType(it.showType)
                setModifyTs(it.modifyTs)
                setLevel(it.level)
                setOperateName(it.operateName)
                setOriginName(it.originName)
                setParent(it.parent)
            })
        }
        modifyTs = tab.modifyTs.toLong()
        flagImg = tab.flagImg ?: ""
        coverUrl = tab.coverUrl ?: ""
        flagImgModifyTs = tab.flagImgModifyTs.toLong()
        behavTabId = tab.behavTabId ?: ""
        isShowFlag = false
    }
}
