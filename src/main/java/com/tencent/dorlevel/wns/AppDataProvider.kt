/*
 * Supplies the WNS client with the app, device and user details it attaches to requests, through
 * the IAppData callbacks. getAppInfo builds a new SAppInfo on every call from AppConfig, Android
 * Build fields, ImeiUtil, the report channel and network state, then merges in the message's own
 * extra info. getUidSession turns the currently logged-in account into an SUidSession, and
 * getWnsCmd passes command names through WnsSwitchManager. The object keeps no state of its own
 * between calls.
 */
package com.tencent.dorlevel.wns

import android.os.Build
import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.account.core.BaseAccount
import com.tencent.dorlevel.account.login.QQAccount
import com.tencent.dorlevel.account.login.WXAccount
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.utils.AppStateUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SAppInfo
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.listener.IAppData

/**
 * description: 提供app的公共信息，必填内容
 */
object AppDataProvider : IAppData {


    override fun <T : JceStruct> getAppInfo(msg: ToServiceMsg<T>): SAppInfo {
        val appInfo: SAppInfo = SAppInfo()
        // If reading VERSION_CODE throws, version_code falls back to 0 and the error is logged
        // instead of aborting the whole build.
        try {
            appInfo.version_code = AppConfig.VERSION_CODE
        } catch (e: Throwable) {
            appInfo.version_code = 0
            LogUtil.error("GetAppDataListener", StringBuilder().apply {
                append("set app info error: ")
                append(AppConfig.VERSION_CODE)
            }.toString(), e)
        }
        appInfo.version_name = AppConfig.VERSION_NAME
        appInfo.platform = 109
        val context = BaseApplicationLike.getBaseApplication().application
        // The IMEI is read once and stored in both imei and unifiedImei.
        val imei =  ImeiUtil.getIMEI(context)
        appInfo.imei = imei
        appInfo.terminal_type = 1
        appInfo.channel = ReportSession.channel
        // A null or empty channel from ReportSession is replaced by AppConfig.DEFAULT_CHANNEL, so
        // the field is always filled.
        if (appInfo.channel.isNullOrEmpty()) {
            appInfo.channel = AppConfig.DEFAULT_CHANNEL
        }
        appInfo.screenQuality = AppStateUtils.NetworkState.getScreenQuality(context)
        appInfo.device_type = Build.BRAND
        appInfo.device_model = Build.MODEL
        appInfo.sOperator = AppStateUtils.getOperator(context)
        appInfo.net = GlobalEventManager.getNetType()
        // mqq_sub_ver carries the same version code as version_code, but as text.
        appInfo.mqq_sub_ver = AppConfig.VERSION_CODE.toString()

        appInfo.unifiedImei = imei
        appInfo.qimei = ImeiUtil.getQimei()
        appInfo.qimeiNew = ImeiUtil.getQimeiNew()

        // The map is created when missing so that the writes below can index into it.
        if(appInfo.ext_info == null) {
            appInfo.ext_info = HashMap()
        }
        // Caller-supplied entries are copied first, so the fixed keys written next overwrite any
        // entry with the same name.
        msg.extAppInfo?.let {
            it.entries.forEach { entry ->
                appInfo.ext_info[entry.key] = entry.value
            }
        }

        appInfo.ext_info["device_os_version"] = Build.VERSION.SDK_INT.toString()
        appInfo.ext_info["beacon_qimei"] = ImeiUtil.getQimei()
        return appInfo
    }

    /**
     * With no logged-in account this returns an empty SUidSession. A QQ account gets login_type 1
     * and a WX account gets 2. Any other BaseAccount subtype skips the when and only gets the
     * shared fields at the end.
     */
    override fun getUidSession(): SUidSession {
        var suidSession: SUidSession = SUidSession()
        var account: BaseAccount? = AccountUtil.LoginState.getCurrentAccount()
        if (account == null) {
            return suidSession
        }

        when(account) {
            is QQAccount -> {
                suidSession.openid = account.openId
                suidSession.login_type = 1
                suidSession.access_token = account.sessionKey
                suidSession.appid = "YOUR_QQ_APP_ID"
            }
            is WXAccount -> {
                suidSession.openid = account.openId
                suidSession.login_type = 2
                suidSession.access_token = account.remainingSeconds
                suidSession.appid = "YOUR_WECHAT_APP_ID"
            }
        }

        // These fields are set for every account type, after the type-specific ones.
        suidSession.uin = account.uin
        suidSession.token = account.token
        suidSession.token_type = account.status
        return suidSession
    }

    /**
     * The command is returned in whatever form WnsSwitchManager.getEnvCmd gives back.
     */
    override fun getWnsCmd(requestCmd: String): String {
        return WnsSwitchManager.getEnvCmd(requestCmd)
    }
}
