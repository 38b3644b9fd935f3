/*
 * Registers the current account with the WNS push service, then hands the device vendor's push
 * token to WNS and reports the result. initialize listens for account logout; on logout, WNS is
 * logged out and, if that succeeds, registration runs again with the account then current and a
 * token read from XGPushConfig. bindAccount creates the notification channel on Android O and
 * later before it registers. The shared isLogining flag stops a second registration from starting
 * while one is pending. The vendor token is sent only after the registration callback returns,
 * whether or not registration succeeded.
 */
package com.tencent.dorlevel.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.tencent.android.tpush.XGPushConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountStateType
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.RomInfo
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.wns.client.originWnsClient
import com.tencent.wns.ipc.BundleBase.AccountArgs
import com.tencent.wns.ipc.BundleBase.AccountProfile
import com.tencent.wns.ipc.BundleBase.AccountResult
import com.tencent.wns.ipc.BundleBase.ResultData
import com.tencent.wns.ipc.ResultCallbacks

class WnsPushManager : IBoodoPushManager {

    override fun initialize(context:Context) {
        LogUtil.debug(TAG,"WnsPushManager init")
        // Only LOGOUT is handled; any other account state type matches no branch and is ignored.
        GlobalEventManager.addAccountStateListener {
            when(it.type) {
                AccountStateType.LOGOUT -> {
                    pushLogout()
                }
            }
        }
    }

    /**
     * Set just before registerPush and cleared in its callback. While it is true, pushRegister
     * does nothing, so calls made during a pending registration are dropped, not queued.
     */
    private var isLogining = false

    fun bindAccount(uid:Long,manufactureToken:String?) {
        LogUtil.debug(TAG,StringBuilder().append("uid=").append(uid).append(", manufacture token :").append(manufactureToken).toString())
        setChannelId()
        pushRegister(uid,manufactureToken)
    }

    private fun setChannelId() {
        val gApplicationLike = BaseApplicationLike.gApplicationLike
        val application = gApplicationLike.application
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps one channel per id, so calling this on every bind reuses the same
            // channel instead of adding another.
            val channelId = "boodo_channel_id"
            val channelName: CharSequence = application.getString(R.string.channel_name)
            val description: String = application.getString(R.string.channel_description)
      val importance = NotificationManager.IMPORTANCE_DEFAULT
      val notificationChannel = NotificationChannel(
                    channelId, channelName,
                    importance
            )
            notificationChannel.description = description
            val notificationManager =
                    ContextUtil.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }


    private fun pushRegister(uin: Long, token: String?) {
        // WNS registration uses the uin of the account held by AccountUtil, not the uin argument,
        // which only goes to setManufacturer. With no account the string is empty and nothing
        // happens, not even the token hand-off.
        val currentUin = AccountUtil.getAccount()?.uin?.toString().orEmpty()
        if (currentUin.isNotEmpty() && !isLogining) {
            isLogining = true
            originWnsClient.registerPush(
                currentUin,
                currentUin,
                false,
                true,
                1, object : ResultCallbacks.TypedCallback() {
                    override fun onResult(profile: AccountProfile?, result: AccountResult?) {
                        if (result != null && result.resultCode == 0) {
                            LogUtil.debug(TAG, "wns push register success")
                        } else {
                            LogUtil.debug(TAG, "push register fail, errorCode: ${result?.errMsg}")
                        }
                        // This runs on success and on failure, so the vendor token is set even
                        // when WNS registration failed. isLogining is cleared only after that,
                        // which keeps later registrations blocked until this point.
                        setManufacturer(uin,token)
                        isLogining = false
                    }
                },
                9
            )
        }
    }

    private fun pushLogout() {
        originWnsClient.logout(true, object : ResultCallbacks.PlainCallback() {
            override fun onResult(identity: AccountArgs?, result: ResultData?) {
                if (result != null && result.resultCode == 0) {
                    val account = AccountUtil.getAccount()
                    // A missing or non-numeric uin becomes 0, so in that case registration runs
                    // with 0 as the uid passed on to setManufacturer.
                    val visitorUid = account?.uin.toLongOrDefault(0)
                    LogUtil.debug(TAG, StringBuilder()
                            .append("wns logout success, visitor uid:").append(visitorUid)
                            .toString()
                    )
                    val gApplicationLike = BaseApplicationLike.gApplicationLike
                    // The token given to bindAccount is not stored, so it is read again here for
                    // the re-registration.
                    val token = XGPushConfig.getOtherPushToken(
                            gApplicationLike.application
                    )
                    pushRegister(visitorUid, token)
                } else {
                    LogUtil.error(TAG, StringBuilder()
                            .append("wns logout fail, errorCode: ")
                            .append(result?.resultCode)
                            .append(" ").toString()
                    )
                }
            }
        })
    }

    companion object {
        private const val TAG = "WnsPushManager"

        fun setManufacturer(uid:Long,token: String?) {
            val romName = StringBuilder()
                    .append(RomInfo.romName())
                    .append(" ")
                    .append(RomInfo.romVersion()).toString()
            val baseApplicationLike = BaseApplicationLike.getBaseApplication()
            val application = baseApplicationLike.application
            // Upper-cased so that branch labels match regardless of case, e.g. "Xiaomi" becomes
            // "XIAOMI".
            val brand = android.os.Build.BRAND.toUpperCase()
            // A null or blank token is never sent. HONOR devices use the Huawei setter, and any
            // other brand sends nothing, although the log line and report below still run.
            if (!token.isNullOrBlank()) {
                when (brand) {
                    "XIAOMI" -> originWnsClient.setXiaomiToken(uid,token)
                    "HUAWEI" -> originWnsClient.setHuaweiToken(uid,token)
                    "OPPO" -> originWnsClient.setOppoToken(uid,token)
                    "VIVO" -> originWnsClient.setVivoToken(uid,token)
                    "HONOR" -> originWnsClient.setHuaweiToken(uid,token)
                    else -> {
                    }
                }
            }
            Log.d(TAG, StringBuilder()
                    .append("the brand is ").append(brand)
                    .append(", the rom is ").append(romName)
                    .append(", set token=")
                    .append(token)
                    .toString()
            )
            // The report is sent whether or not a token was passed to WNS. It carries the
            // converted token, whether notifications are enabled, and the ROM name and version.
            val statusStr = FeedDataConverter.convert(token)
            ReportManager2.report(
                    "wns_push",
                    "setManufacturer",
                    statusStr,
                    PermissionUtil2.isNotificationOpen(application).toString(),
                    romName
            )
        }

    }
}
