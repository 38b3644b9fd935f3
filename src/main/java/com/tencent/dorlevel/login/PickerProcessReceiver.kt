/*
 * Turns broadcasts sent to the picker process into local account and connectivity updates.
 * Account-state broadcasts reload the account from the database, end the process, or forward a
 * picker login event over RxBus. Connectivity broadcasts are passed on to GlobalEventManager.
 * Reloads read the database on a worker thread, then store and announce the result on the UI
 * thread.
 */
package com.tencent.dorlevel.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil

class PickerProcessReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtil.d(TAG, "onReceive")
        when (intent?.action) {
            "com.tencent.dorlevel.login.broadcast_picker" -> {
                if (intent.extras?.containsKey("account_state") == true) {
                    // The state is read untyped, so only a String matching one of the branches
                    // below triggers anything; any other value is logged and ignored.
                    val accountState = intent.extras?.get("account_state")
                    LogUtil.d(TAG, "accountState: $accountState")

                    when (accountState) {
                        "account_login" -> {
                            if (!AccountUtil.isLogin()) {
                                // 已退出登录才同步账号信息
                                resetCurrentAccount(GlobalEventManager.AccountChangeType.LOGIN)
                            }
                        }

                        "account_refresh_token" -> {
                            // Unlike login, a token refresh reloads the account even when one is
                            // already set.
                            resetCurrentAccount(GlobalEventManager.AccountChangeType.REFRESH_TOKEN)
                        }

                        "account_logout" -> {
                            LogUtil.e(TAG, "important!!!!!  close picker process!!!")
                            // Ends the whole picker process at once, so nothing after this branch
                            // runs.
                            System.exit(0)
                        }
                        "account_picker_login" -> {
                            // Falls back to 1 when the key or the extras are missing.
                            val pickerLoginType = intent?.extras?.getInt("account_picker_login", 1) ?: 1

                            RxBus.post(PickerLoginEvent(2, pickerLoginType))
                        }
                    }
                }
            }

            "com.tencent.dorlevel.networkconnectivitychange.broadcast_picker" -> {

                val networkLastType = intent?.extras?.getInt("last_network_type")
                val networkCurType = intent?.extras?.getInt("network_type")
                val networkConnected = intent?.extras?.getBoolean("network_connected")
                // getInt and getBoolean return 0 or false for missing keys, so these are null only
                // when the intent has no extras.
                if (networkLastType != null && networkCurType != null && networkConnected != null) {
                    GlobalEventManager.notifyConnectivityChanged(networkConnected, networkCurType, networkLastType)
                }
            }
        }
    }

    private fun resetCurrentAccount(type: GlobalEventManager.AccountChangeType) {
        // The account is set and announced on the main thread only after the background database
        // read finishes.
        ThreadManager.doPost {
            val account = BoodoAccountManager.readAccountFromDB()
            LogUtil.d(TAG, "read account from db: ${account.uid}")

            // 抛到主线程赋值
            ThreadManager.UIHandler.post {
                AccountUtil.setAccount(account, false)
                GlobalEventManager.notifyAccountChanged(GlobalEventManager.AccountState(type, account))
            }
        }
    }

    companion object {
        const val TAG = "PickerProcessReceiver"
    }
}
