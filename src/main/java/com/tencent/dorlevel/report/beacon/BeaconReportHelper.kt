/*
 * Attaches the loaded hot-fix patch id to the Beacon instance as an additional parameter, only
 * when Tinker is installed and the patch loaded successfully.
 */
package com.tencent.dorlevel.report.beacon

import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.qgame.component.hotfix.HotFixManager
import com.tencent.qgame.component.hotfix.QgamePatchManager
import com.tencent.tinker.lib.tinker.Tinker

object BeaconReportHelper {
    fun initExtraInfo() {
        if (Tinker.isTinkerInstalled()) {
            val patchManager = HotFixManager.getInstance()
            if (patchManager.isPatchLoadSuccess) {
                val patchStatus = QgamePatchManager.getInstance(HotFixManager.getInstance().application)
                val patchInfo = patchStatus.loadedPatchInfo
                // With no loaded patch info the parameter becomes "0".
                val loadedPatchVersion = patchInfo?.patchId ?: 0
                val extraInfo = mapOf("patchId" to "$loadedPatchVersion")
                // If no Beacon instance is returned, nothing is set.
                ImeiUtil.getBeaconInstance()?.setAdditionalParams(extraInfo)
            }
        }
    }
}
