/*
 * Keeps a registry of update actions keyed by command id, each carrying a flag that decides which
 * triggers may run it. Triggers pass a flag: 4 on a switch to foreground and at initialize, 8 on
 * login, and 2 for commands returned by the heartbeat request. After initialize, a heartbeat loop
 * runs on a shared handler and reschedules itself after each request. The account-status action is
 * held separately and receives the status byte from each successful heartbeat.
 */
package com.tencent.dorlevel.push.liveupdate

import android.os.Handler
import android.util.SparseArray
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.push.liveupdate.action.AccountStatusUpdateAction
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.view.hasFlag

object LiveUpdater {
    /**
     * Stays null until startHeartBeat runs, so nextHeartBeat posts nothing before initialize.
     */
    private var heartBeatHandler: Handler? = null
    private var updateAccountStatusAction: AccountStatusUpdateAction? = null
    private var isLoginWhenInit: Boolean = false
    /**
     * Keyed by command id; adding an action under an existing id replaces the earlier one.
     */
    private val updateActionMap = SparseArray<LiveUpdateAction>()
    /**
     * Milliseconds; replaced from each successful heartbeat reply.
     */
    private var heartBeatInterval: Long = 60000L

    fun initialize() {
        GlobalEventManager.addFrontOrBackgroundSwitchObserver {
            if (it) {
                doUpdate(4)
            }
        }
        // Captured before subscribing so handleLoginEvent can tell whether a user was already
        // logged in at startup.
        isLoginWhenInit = AccountUtil.LoginState.uid != 0L
        subscribeAccountChange(this) { handleLoginEvent(it) }
        doUpdate(4)
        startHeartBeat()
    }

    private fun handleLoginEvent(state: GlobalEventManager.AccountState) {
        when {
            // An INITIALIZE event triggers the flag 8 update only when uid was 0 at initialize
            // time.
            state.type == GlobalEventManager.AccountStateType.LOGIN ||
                    (state.type == GlobalEventManager.AccountStateType.INITIALIZE && !isLoginWhenInit) ->
                doUpdate(8)
        }
    }

    fun update(cmdSeqStream: ByteArray?, flag: Int) {
        // Each byte is a command id, converted with its sign; a repeated id runs its action again,
        // and null input does nothing.
        cmdSeqStream?.forEach {
            if (canUpdate(it.toInt(), flag)) {
                runUpdateAction(it.toInt())
            }
        }
    }

    /** Runs every registered update action once, whatever triggers it is bound to. */
    fun update() {
        for (i in 0 until updateActionMap.size()) {
            updateActionMap.valueAt(i).update()
        }
    }

    fun doUpdate(flag: Int) {
        for (i in 0 until updateActionMap.size()) {
            val value = updateActionMap.valueAt(i)
            if (canUpdate(value, flag)) {
                value.update()
            }
        }
    }

    private fun updateAccountStatus(status: Byte) {
        updateAccountStatusAction?.update(status)
    }

    private fun startHeartBeat() {
        heartBeatHandler = ThreadManager2.liveUpdateHandler
        nextHeartBeat()
    }

    private fun doHeartBeat() {
        val baseApp = BaseApplicationLike.getBaseApplication()
        val context = baseApp.application
        // Only the main process sends the request, but every process still reschedules below.
        if (ProcessUtil.isMainProcess(context)) {
            LogUtil.instance.info("LiveUpdater", "[push][live-update] do heart beat request.")
            LiveUpdateHandler.heartBeatRequest({ cmdSeqStream, nextRequestInterval, accountStatus ->
                LogUtil.instance.info("LiveUpdater", "[push][live-update] update cmd = ${cmdSeqStream?.joinToString("")}")
                update(cmdSeqStream, 2)
                updateAccountStatus(accountStatus)
                // The reply is in seconds: 30 gives 30000 ms, while 0 or a negative value falls
                // back to 60000 ms.
                heartBeatInterval = if (nextRequestInterval > 0) nextRequestInterval * 1000L
                else {
                    60000L
                }
                LogUtil.instance.info("LiveUpdater", "[push][live-update] heart beat request success, will do next heat beat after ${heartBeatInterval}")
            }, {
                LogUtil.instance.info("LiveUpdater", "[push][live-update] heart beat request failed, will do next heat beat after ${heartBeatInterval}")
            })
        }
        // Uses the interval held at this moment, whether or not the reply has arrived yet.
        nextHeartBeat(heartBeatInterval)
    }

    fun nextHeartBeat(interval: Long = 0L) {
        // Clearing pending work first leaves one scheduled heartbeat when this is called from
        // outside the loop.
        heartBeatHandler?.removeCallbacksAndMessages(null)
        heartBeatHandler?.postDelayed({ doHeartBeat() }, interval)
    }

    private fun canUpdate(cmd: Int, flag: Int): Boolean {
        // An unregistered id yields null, so it is never run.
        return canUpdate(updateActionMap[cmd], flag)
    }

    private fun canUpdate(updateAction: LiveUpdateAction?, flag: Int): Boolean {
        return updateAction != null && updateAction.flag.hasFlag(flag)
    }

    private fun runUpdateAction(cmd: Int) {
        updateActionMap[cmd]?.update()
    }

    fun addUpdateAction(cmd: Int, action: LiveUpdateAction) {
        updateActionMap.put(cmd, action)
    }

    fun addUpdateAccountStatusAction(action: AccountStatusUpdateAction) {
        this.updateAccountStatusAction = action
    }

    fun removeUpdateAccountStatusAction() {
        updateAccountStatusAction = null
    }

    fun removeUpdateAction(cmd: Int) {
        updateActionMap.remove(cmd)
    }
}
