package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.player.ExtraReportData

/**
 * 定义一些通用接口
 */
interface IAVBaseCallback {

    /**
     * 支持业务上的扩展信息
     */
    fun onExtraReportInfo(data: ExtraReportData) {}

    /**
     * 视频已打开
     */
    fun onVideoOpened() = Unit
}
