/*
 * Sends a periodic online heartbeat to the server over WNS while the app is in the foreground, the
 * network is up and a user is logged in. It also reports app startups. init wires network,
 * foreground and account events to onStateChange, which either starts an RxJava interval or stops
 * it. Each tick first checks for a day change, which may fire a new-day event and a startup
 * report, then sends a request with a sequence id and the current server time in seconds. The
 * server's reply can change the period, which restarts the timer, and five consecutive failures
 * stop it.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.AppStateUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.login.AccountUtil.LoginState
import com.tencent.dorlevel.wns.ServiceConstant
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.community.SReportOnlineReq
import com.tencent.dorlevel.wns.protocols.community.SReportOnlineRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

object ReportOnLineAction {

    val TAG = "ReportOnLineAction"

    /**
     * Set by startReport once per start cycle and cleared by stop; the interval filter and
     * sendLiveTimeRequest both check it, so ticks arriving after stop send nothing.
     */
    val startInterval = AtomicBoolean(false)
    /**
     * Sequence id for the current cycle: server time in seconds taken at the first send after a
     * stop, then reused by every request until stop resets it to 0.
     */
    private val sSeqId = AtomicLong(0)
    private val sTicket = AtomicInteger(0)
    /**
     * Consecutive request failures; cleared on a successful response and by stop, and the fifth
     * failure stops the heartbeat.
     */
    private val sErrorCnt = AtomicInteger(0)

    private var sSubscription: Disposable? = null
    /**
     * Date the day-change check compares against; set when the object is loaded and advanced only
     * when a new day is detected.
     */
    private var lastDate = Date()

    /**
     * Heartbeat period in seconds, replaced by the server's frequency; a value of 0 or less makes
     * startReport do nothing.
     */
    @Volatile
    private var sIntervalTime = 60

    fun init() {
        LogUtil.info(TAG, "init.")
        // Network and foreground events both start or stop the heartbeat, so the latest event
        // wins; for example, going to the background stops it even while connected.
        GlobalEventManager.observeNetworkState { onStateChange(it.isConnected) }
        GlobalEventManager.observeFrontState { isFront ->
            onStateChange(isFront)
            val gApplicationLike = BaseApplicationLike.gApplicationLike
            val application = gApplicationLike.application
            // Startup is reported only in the main process, on each switch to the foreground.
            if (ProcessUtil.isMainProcess(application)) {
                //如果是前台，上报埋点数据
                if (isFront) {
                    reportStartupCount()
                }
            }
        }
        // Before logout the heartbeat is stopped while the account is still logged in, so stop's
        // final request passes the login check; login starts it again.
        this.subscribeAccountChange { state ->
            when (state.type) {
                GlobalEventManager.AccountStateType.BEFORE_LOGOUT -> {
                    onStateChange(false)
                }

                GlobalEventManager.AccountStateType.LOGIN -> {
                    onStateChange(true)
                }

                else -> {

                }
            }
        }
    }

    private fun onStateChange(needStart: Boolean) {
        if (needStart) {
            startReport()
        } else {
            stop()
        }
    }

    @Synchronized
    fun startReport() {
        if (sIntervalTime > 0) {
            // compareAndSet turns repeated start calls into no-ops until stop clears the flag.
            if (startInterval.compareAndSet(false, true)) {
                val gApplicationLike = BaseApplicationLike.gApplicationLike
                val application = gApplicationLike.application
                if (ProcessUtil.isMainProcess(application)) {
                    LogUtil.debug(TAG, "start interval send live time!")
                    if (sSubscription == null) {
                        // The first tick fires immediately because the delay is 0, then one fires
                        // every sIntervalTime seconds on the background scheduler; with 60 the
                        // ticks come at 0s, 60s, 120s.
                        sSubscription = Observable.interval(0, sIntervalTime.toLong(), TimeUnit.SECONDS, ThreadManager2.Schedulers.background)
                                .filter { startInterval.get() }
                                .subscribe({
                                    reportForNotSameDate()
                                    sendLiveTimeRequest()
                                }, {
                                    LogUtil.error(TAG, "start interval error", it)
                                })
                    }
                }
            }
        }
    }

    @Synchronized
    fun sendLiveTimeRequest() {
        // Sends only when server time is known, a user is logged in and the heartbeat is running.
        if (BaseApplicationLike.getServerTime() > 0 && LoginState.isLogin() && startInterval.get()) {
            if (sSeqId.get() == 0L) {
                sSeqId.set(BaseApplicationLike.getServerTime() / 1000)
            }
            val req = SReportOnlineReq().also {
                it.seq = sSeqId.get()
                it.timestamp = BaseApplicationLike.getServerTime() / 1000
            }
            WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SReportOnlineReq> {
                setCmd(ServiceConstant.CMD_COMIC_REPORT_ON_LINE)
                setRequestPacket(req)
            }, SReportOnlineRsp::class.java)
                    .map { it.data }
                    .subscribe(
                            { rsp ->
                                if (rsp.ret == 0) {
                                    // A new server frequency restarts the timer without a final
                                    // request; stop also zeroes the seq id, so the immediate first
                                    // tick of the new interval sends with a fresh one.
                                    if (rsp.frequency.toInt() != sIntervalTime) {
                                        sIntervalTime = rsp.frequency.toInt()
                                        stop(false)
                                        startReport()
                                    }
                                    if (sErrorCnt.get() > 0) {
                                        sErrorCnt.set(0)
                                    }
                                    LogUtil.debug(TAG, "sendLiveTimeRequest result success ")
                                }
                            },
                            {
                                // The logged count is the number of failures before this one,
                                // because the increment comes after.
                                LogUtil.error(TAG, "sendLiveTimeRequest result, error (${sErrorCnt.get()})", it)
                                if (sErrorCnt.incrementAndGet() >= 5) {
                                    stop(false)
                                }
                            })
        }
    }


    @Synchronized
    private fun stop(needSendRequest: Boolean = true) {
        LogUtil.debug(TAG, "now send report($needSendRequest) and stop immediately！")
        // The final request goes out before the flag is cleared, because sendLiveTimeRequest
        // refuses to send once startInterval is false.
        if (needSendRequest) {
            sendLiveTimeRequest()
        }
        startInterval.set(false)
        sSeqId.set(0L)
        sTicket.set(0)
        sErrorCnt.set(0)
        // Copied into a local so the null check and dispose act on the same reference.
        val subscription = sSubscription
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        sSubscription = null
    }

    /**
     * 检测时间是否跨天
     */
    private fun reportForNotSameDate() {
        val gApplicationLike = BaseApplicationLike.gApplicationLike
        val application = gApplicationLike.application
        if (ProcessUtil.isMainProcess(application)) {
            val nowCalendar = Calendar.getInstance()
            nowCalendar.time = Date()
            val lastCalendar = Calendar.getInstance()
            lastCalendar.time = lastDate
            // Comparing era, year and day of year in the default time zone detects a calendar-day
            // change; 23:59 and 00:01 differ in day of year, and 31 December and 1 January differ
            // in year.
            if (lastCalendar.get(Calendar.ERA) != nowCalendar.get(Calendar.ERA)
                    || lastCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR)
                    || lastCalendar.get(Calendar.DAY_OF_YEAR) != nowCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                LogUtil.debug(TAG, "app has been used until tomorrow")
                GlobalEventManager.onNewDay()
                reportStartupCount() //上报统计埋点
                // Advanced only after reporting, so each day change triggers one new-day event and
                // one startup report.
                lastDate = nowCalendar.time
            }
        }
    }

    /**
     * 上报启动次数，按前后台来进行区分
     */
    fun reportStartupCount() {
        //如果当前账号是游客，且imei跟qimei都为空，直接不上报
        if (LoginState.isVisitor()) {
            // A visitor with both identifiers blank gets no startup report of either kind.
            if (ImeiUtil.getIMEI().isBlank() && ImeiUtil.getQimei().isBlank()) {
                LogUtil.warn(TAG, "reportStartupCount: both of imei and qimei are empty, and " +
                        "current account is visitor, so don't report startup.")
                return
            }
        }
        //*** 上报打开桌面 start ***//
        val desktopFirst: String = SpConfigManager.getValue("redpoint", "desktop", "") //之前是否设过桌面
        // dt2 is 1 when an earlier call already stored the desktop flag and 0 on the first call;
        // the next line stores "1", so only the first report made with empty stored config carries
        // 0.
        ReportHelper.ReportSender.sendWithAccountData(ReportManager2, pageId = "140", subCmd = "1", businessObjid = "10041",
                bussinessId = "36", dt2 = if (desktopFirst.isNotBlank()) 1 else 0)//标识设置过桌面第二次开启的用户
        SpConfigManager.setValue("redpoint", "desktop", "1")
        //*** 上报打开桌面 end ***//
        ReportHelper.ReportSender.send(ReportManager2, "app", "startup",
                if (!GlobalEventManager.isInBackground) "1" else "0")
        // Only logs the fixed values sent in the report above, together with the current session
        // id.
        LogUtil.debug(TAG, "[startup cost time report] page_id = 140" +
                " , " + "oper_obe_type = 1" +
                " , " +
                "oper_obj_id = 10041" +
                " , " + "biz_subid = 36" +
                " , " + "cs_id = ${ReportSession.sessionId}")
    }
}
