package com.tencent.dorlevel.report.beacon

import com.tencent.dorlevel.imei.ImeiUtil.BeaconHolder.imeiInstance
import com.tencent.qgame.component.hotfix.HotFixManager
import com.tencent.qgame.component.hotfix.QgamePatchManager
import com.tencent.tinker.lib.O00000oO.O00000o0_2

object BeaconReportHelper {
    fun initExtraInfo() {
        if (O00000o0_2.O000000o()) {
            val patchManager = HotFixManager.getInstance()
            if (patchManager.isPatchLoadSuccess) {
                val patchStatus = QgamePatchManager.getInstance(HotFixManager.getInstance().application)
                val patchInfo = patchStatus.loadedPatchInfo
                val loadedPatchVersion = patchInfo?.patchId ?: 0
                val extraInfo = mapOf("patchId" to "$loadedPatchVersion")
                imeiInstance?.setAdditionalParams(extraInfo)
            }
        }
    }
}
