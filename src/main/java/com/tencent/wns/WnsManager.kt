/*
 * Keeps process-wide WNS client settings in one singleton: event and app-data listeners, version
 * and build metadata, a default command channel with a per-command channel map, timeouts, a report
 * sample value and the last server time. initWnsGlobal sets up AppContext with a server
 * configuration. In the main process only, it also registers a start callback on the WnsAgent
 * manager and then starts that manager. setQUA builds the QUA string from version, build number
 * and channel, and caches it for getQUA. No locking guards the shared fields.
 */
package com.tencent.wns

import android.app.Application
import android.os.SystemClock
import com.tencent.base.AppContext
import com.tencent.base.ServerConfig
import com.tencent.base.util.ProcessUtil
import com.tencent.caster.lib.StringOptimizer
import com.tencent.interfaces.ILog
import com.tencent.wns.client.WnsServiceHost
import com.tencent.wns.listener.IAppData
import com.tencent.wns.listener.IWnsEvent
import java.io.File
import kotlin.properties.Delegates

object WnsManager {
    /**
     * These constants name one transport or a two-transport combination, and NETWORK_CHANNEL_WNS
     * is the starting value of mDefaultCmdChannel.
     */
    val NETWORK_CHANNEL_HTTPS: String = "https"
    val NETWORK_CHANNEL_WNS: String = "wns"
    val NETWORK_CHANNEL_WNS_HTTPS: String = "wns_https"
    val NETWORK_CHANNEL_HTTPS_WNS: String = "https_wns"

    private var wnsEventListener: IWnsEvent? = null
    private var appDataListener: IAppData? = null

    /**
     * decodeRespMsgTime writes these two fields together, so each server time stays paired with
     * the elapsed-realtime moment it arrived.
     */
    private var mLastServerTime: Long = 0
    private var mLastSetTime: Long = 0

    private var mDefaultCmdChannel: String = NETWORK_CHANNEL_WNS
    private var mCmdChannelMap: HashMap<String, String> = HashMap()
    /**
     * Timeouts are in milliseconds, so 15 * 1000 is fifteen seconds.
     */
    private var mHttpTimeOut: Int = 15 * 1000
    private var mWnsTimeOut: Int = 15 * 1000
    private var mReportSample: Int = 5

    private var versionName: String = ""
    private var versionCode: Int = 0
    private var qua: String = ""
    private var buildNumber: String = ""

    fun getWnsEventListener(): IWnsEvent? {
        return wnsEventListener
    }

    fun setWnsEventListener(listener: IWnsEvent?) {
        wnsEventListener = listener
    }

    fun getAppDataListener(): IAppData? {
        return appDataListener
    }

    fun setAppDataListener(listener: IAppData?) {
        appDataListener = listener
    }

    fun getBuildNumber(): String {
        return buildNumber
    }

    fun setBuildNumber(number: String) {
        buildNumber = number
    }

    fun getVersionCode(): Int {
        return versionCode
    }

    fun setVersionCode(version: Int) {
        this.versionCode = version
    }

    fun getVersionName(): String {
        return versionName
    }

    fun setVersionName(name: String) {
        this.versionName = name
    }

    fun getQUA(): String {
        return qua
    }

    @JvmStatic
    fun initWnsGlobal(application: Application) {
        val config = ServerConfig("wns.app.example")

        AppContext.initialize(application, object : AppContext.AppInfoCallback{
            override fun getVersionCode(): Int = 0

            override fun getCacheDir(): File? = null

            override fun setHeader(key: String?, value: String?) {
            }

            override fun removeHeader(key: String?) {
            }

            override fun getHeaders(): MutableMap<String, String> = HashMap()

            override fun putParam(key: String?, value: String?) {
            }

            override fun getStatistic(): AppContext.StatisticBase? {
                return null
            }

        }, config)

        // The manager is only started when this is the main process, so the app's other processes
        // only get the AppContext setup.
        var isMainProcess = ProcessUtil.isMainProcess(application)
        if (isMainProcess) {
            // The callback is added before start() so that it is already registered when the
            // service reports its start result.
            WnsAgent.getManager().addStartCallback(object : WnsServiceHost.StartCallback {
                override fun onServiceStarted(result: WnsServiceHost.ServiceStartResult?) {

                }
            })
            WnsAgent.getManager().start()
        }
    }

    fun getOriginWnsClient() = WnsAgent.getManager()

    /**
     * Records the server time together with the local elapsed time at which it was received.
     * @param serverTime time reported by the server
     */
    @JvmStatic
    fun decodeRespMsgTime(serverTime: Long) {
        // elapsedRealtime is monotonic and ignores wall-clock changes, so subtracting mLastSetTime
        // from a later reading gives the time elapsed since the server value arrived.
        mLastSetTime = SystemClock.elapsedRealtime()
        mLastServerTime = serverTime
    }

    /**
     * Builds the QUA string, stores it and returns it.
     * @param versionName App version; the part after the last dot is dropped
     * @param channel Qua channel
     * @param buildNumber build number
     */
    fun setQUA(versionName: String, channel: String, buildNumber: Int): String {
        var versionName = versionName
        var lastDotIndex = -1
        // Scans from the end for the last dot; for "8.2.1" this stops with lastDotIndex 3.
        for (i in versionName.length - 1 downTo 0) {
            if (versionName[i] == '.') {
                lastDotIndex = i
                break
            }
        }

        // The name is cut only when the last dot is past index 1, so "8.2.1" becomes "8.2" while
        // "1.5" (dot at index 1) is kept whole; setQUA("8.2.1", "beta", 100) yields
        // "V1_AND_BD_8.2_100_BETA_B".
        if (lastDotIndex > 1) versionName = versionName.substring(0, lastDotIndex)
        val sbField = StringOptimizer.obtainStringBuilder()
        sbField.append("V1_AND_BD_")
            .append(versionName).append('_')
            .append(buildNumber).append('_')
            .append(channel.toUpperCase())
            .append("_B")
        StringOptimizer.recycleStringBuilder(sbField)
        qua = sbField.toString()
        return qua
    }

    /**
     * Delegates.notNull throws IllegalStateException if log is read before anything has been
     * assigned to it.
     */
    var log: ILog by Delegates.notNull()
}
