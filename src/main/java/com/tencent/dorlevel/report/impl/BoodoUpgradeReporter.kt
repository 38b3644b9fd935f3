package com.tencent.dorlevel.report.impl

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2

/**
 * 更新相关的上报类
 */
object BoodoUpgradeReporter {

    /**
     * 入口更新红点展示上报
     * @param version 目标应用版本号
     * @param action 行为
     */
    fun reportUpgradeRedPoint(version: String, action: String) {
        ReportHelper.ReportSender.report(ReportManager2,
                "upgrade",
                "upgrade_redpoint",
                cKey = version,
                ckey3 = action)
    }

    /**
     * 主界面弹窗更新上报
     * @param version 目标应用版本号
     * @param action 行为
     * @param fromSilentDownload 是否从静默安装跳转过来的
     */
    fun reportUpgradeDialog(
        version: String,
        apkUrl: String,
        action: String,
        pageName: String,
        fromSilentDownload: Boolean
    ) {
        // ckey5 carries the silent-download flag as "1" or "0".
        ReportHelper.ReportSender.report(
            ReportManager2,
            "upgrade",
            "upgrade_dialog",
            cKey = version,
            ckey2 = apkUrl,
            ckey3 = action,
            ckey4 = pageName,
            ckey5 = if (fromSilentDownload) "1" else "0"
        )
    }

    /**
     * 获取到新版本的apk链接，发送下载
     *
     * @param version 目标应用版本号
     * @param apkUrl 下载的apk链接
     * @param isSilentDownload 是否是静默下载
     */
    fun reportApkDownloadStart(version: String, apkUrl: String, isSilentDownload: Boolean) {
        // Shares the "apk_download" event with the result report; ckey3 "2" marks a start, while
        // results use "0" or "1". idKey is "1" for a silent download.
        ReportHelper.ReportSender.report(ReportManager2, "upgrade", "apk_download", cKey = version, ckey2 = apkUrl,
                ckey3 = "2", idKey = if (isSilentDownload) "1" else "0")
    }

    /**
     * 新版本下载数据情况上报
     *
     * @param version 目标应用版本号
     * @param apkUrl 下载的apk链接
     * @param success 是否下载成功
     * @param errorCode 错误码，仅当下载失败时需要
     * @param errorMsg 错误信息，仅当下载失败时需要
     * @param isSilentDownload 是否是静默下载
     */
    fun reportApkDownloadResult(
            version: String,
            apkUrl: String,
            success: Boolean,
            errorCode: Int = 0,
            errorMsg: String = "",
            isSilentDownload: Boolean = false
    ) {
        // ckey3 is "0" on success and "1" on failure. ckey4 is always sent, so a success still
        // reports the default code "0" and an empty message.
        ReportHelper.ReportSender.report(ReportManager2,
                "upgrade",
                "apk_download",
                cKey = version,
                ckey2 = apkUrl,
                ckey3 = if (success) "0" else "1",
                ckey4 = "$errorCode",
                ckey5 = errorMsg,
                idKey = if (isSilentDownload) "1" else "0")
    }
}
