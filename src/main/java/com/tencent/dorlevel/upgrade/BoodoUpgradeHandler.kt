/*
 * Builds WNS requests for the app-upgrade service: one asks whether the running version should
 * upgrade, the other reports an installed new version. Each wraps a protocol request in a
 * ToServiceMsg with its command path, sends it through the shared WnsClient instance, and returns
 * an Observable of just the response payload.
 */
package com.tencent.dorlevel.upgrade

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.VersionUtil
import com.tencent.dorlevel.wns.protocols.community.CheckAppVersionUpgradeReq
import com.tencent.dorlevel.wns.protocols.community.CheckAppVersionUpgradeRsp
import com.tencent.dorlevel.wns.protocols.community.ReportInstallInfoReq
import com.tencent.dorlevel.wns.protocols.community.ReportInstallInfoRsp
import com.tencent.dorlevel.wns.protocols.community.VersionID
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable

object BoodoUpgradeHandler {
    const val TAG = "BoodoUpgradeHandler"

    internal fun checkAppVersionUpgrade(): Observable<CheckAppVersionUpgradeRsp> {
        // The running version comes from VersionUtil, and the second argument is a fixed integer
        // passed as it stands.
        val req = CheckAppVersionUpgradeReq(VersionUtil.getVersionID(), 2)
        val msg = ToServiceMsg.build<CheckAppVersionUpgradeReq> {
            setCmd("community_app_version_upgrade_check/checkAppVersionUpgrade")
            setRequestPacket(req)
        }
        LogUtil.debug(TAG, "[upgrade] check app version upgrade.")
        // map keeps only each result's data field, so subscribers get the typed response rather
        // than its wrapper.
        return WnsClient.INSTANCE.sendWnsRequest(msg, CheckAppVersionUpgradeRsp::class.java).map { it.data }
    }

    internal fun reportInstallInfo(newVersion: VersionID): Observable<ReportInstallInfoRsp> {
        // Sends the running version alongside the newly installed one, with fixed values 2 first
        // and 0L last.
        val req = ReportInstallInfoReq(2, VersionUtil.getVersionID(), newVersion, 0L)
        val msg = ToServiceMsg.build<ReportInstallInfoReq> {
            setCmd("community_app_version_upgrade_check/reportInstallInfo")
            setRequestPacket(req)
        }
        LogUtil.debug(TAG, "[upgrade] check app version upgrade.")
        return WnsClient.INSTANCE.sendWnsRequest(msg, ReportInstallInfoRsp::class.java).map { it.data }
    }

}
