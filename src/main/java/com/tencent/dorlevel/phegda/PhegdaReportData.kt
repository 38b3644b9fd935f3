package com.tencent.dorlevel.phegda

import android.os.Build
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.utils.VersionUtil

/**
 * One user action reported to the experiment system (phegda) by PhegdaReportControllerImpl: the
 * event (types and result, set by the caller), the experiment's report string ([reportStr], sent as
 * the experiment system's transfer field), and the app and device it happened on (filled at
 * creation).
 */
class PhegdaReportData {
    var eventType: String = ""
    var eventType2: String = ""
    var eventType3: String = ""
    var eventResult: String = ""
    var eventCode: String = ""
    var eventErrCode: String = ""
    var eventId: String = ""
    var eventTimestamp: Long = System.currentTimeMillis()

    /** The report string of the experiment the action counts for. */
    var reportStr: String = ""

    val expeSysTransfer: String
        get() = reportStr

    var appVersion: String = VersionUtil.getAppVersion(BaseApplicationLike.getBaseApplication().application)
    var qua: String = ""
    var productId: String = ""
    var appid: String = ""

    var platform: String = "android"
    var brand: String = Build.BRAND ?: ""
    var model: String = Build.MODEL ?: ""
    var version: String = Build.VERSION.RELEASE ?: ""
    var imei: String = ImeiUtil.getIMEI()

    var taskSysTransfer: String = ""
    var channel_type: Long = 0L
}
