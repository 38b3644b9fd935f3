/*
 * Supplies device identifiers: a stored device id and two Qimei values from the Beacon SDK, each
 * kept in a preference-backed property so it lasts across launches. getIMEI first asks the system
 * for the IMEI synchronously; if that gives nothing, it can fall back to Beacon's old Qimei on a
 * background handler. Every candidate id goes through setImeiSynchronized, which stores the first
 * valid one under LOCK and then notifies and clears the registered listeners. initBeacon must run
 * before Beacon is queried, so each Qimei path calls it first.
 */
package com.tencent.dorlevel.imei

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.beacon.qimei.IAsyncQimeiListener
import com.tencent.beacon.qimei.Qimei
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.AppSettingProxy
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LaunchState
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

object ImeiUtil {

    private const val TAG = "ImeiUtil"

    private val deviceQimeiPreference =
        SpConfigManager.createPreference(
            "ImeiUtil", "device_qimei",
            "", false, true
        )
    /**
     * Reading or assigning this property goes through the delegate from deviceQimeiPreference, so
     * a value written here is kept under the "device_qimei" key.
     */
    private var deviceQimei by deviceQimeiPreference

    private val deviceQimeiNewPreference =
        SpConfigManager.createPreference(
            "ImeiUtil", "device_qimei_new",
            "", false, true
        )
    private var deviceQimeiNew by deviceQimeiNewPreference

    private val devicePreference =
        SpConfigManager.createPreference(
            "ImeiUtil", "deviceId",
            "", false, true
        )
    private var deviceId by devicePreference

    /**
     * In-memory copy of deviceId that getIMEI returns on later calls; it stays empty until a
     * non-empty id has been stored.
     */
    private var currentDeviceId: String = ""

    private var currentSystemDeviceId: String = ""

    private val systemImeiQueryLock = Object()

    /**
     * Guards writes of deviceId and changes to the listener list; callers use tryLock, so they
     * never block waiting for it.
     */
    private val LOCK = ReentrantLock()
    /**
     * True while a Qimei-new fetch is in progress or after one succeeded; it is reset to false
     * after an empty result so a later call can try again.
     */
    private var hasFetchQimeiNew: AtomicBoolean = AtomicBoolean(false)

    private val mListenerArrayList: CopyOnWriteArrayList<OnImeiSuccessListener> =
        CopyOnWriteArrayList<OnImeiSuccessListener>()

    /**
     * Qimei old
     */
    fun getQimei(): String {
        // Fast path without locking; the check is repeated inside synchronized so that only one
        // thread queries Beacon.
        if (deviceQimei.isNotBlank()) {
            return deviceQimei
        }
        LogUtil.i(
            TAG,
            "getQimei"
        )
        synchronized(this) {
            LogUtil.i(TAG, "getQimei: enter synchronized.")
            if (deviceQimei.isNotBlank()) {
                return deviceQimei
            }
            val qimei = try {
                initBeacon()
                getQimeiOld()
            } catch (e: Exception) {
                LogUtil.e(TAG, "get Qimei error", e)
                ""
            }
            // On failure this stores "", which is blank, so the next call queries Beacon again
            // instead of caching the failure.
            deviceQimei = qimei
            LogUtil.i(TAG, "getQimei: exit synchronized.")
        }
        return deviceQimei
    }

    fun getQimeiNew(): String {
        if (deviceQimeiNew.isNotBlank()) {
            return deviceQimeiNew
        }
        LogUtil.i(
            TAG,
            "getQimeiNew"
        )
        // Only the caller that flips the flag from false to true starts a fetch; other callers
        // return the stored value, which may still be empty.
        if (hasFetchQimeiNew.compareAndSet(false, true)) {
            try {
                initBeacon()
                LogUtil.i(TAG, "getQimeiNew: enter synchronized.")
                getBeaconInstance()?.getQimei(object : IAsyncQimeiListener {
                    override fun onQimeiDispatch(qimei: Qimei) {
                        synchronized(ImeiUtil) {
                            // An empty qimeiNew leaves the stored value as it was and sets the
                            // flag back to false, so the next getQimeiNew call starts a new
                            // request.
                            val result = !qimei.qimeiNew.isNullOrEmpty()
                            if (result) {
                                deviceQimeiNew = qimei.qimeiNew
                            }
                            hasFetchQimeiNew.set(result)
                            LogUtil.d(
                                TAG,
                                "getQimeiNew async $deviceQimeiNew"
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                LogUtil.e(TAG, "get Qimei error", e)
            }
            LogUtil.i(TAG, "getQimeiNew: exit synchronized. deviceQimeiNew $deviceQimeiNew")
        }
        // Returns what is stored now; a value delivered later through the listener is only seen by
        // later calls.
        return deviceQimeiNew
    }

    private var isInitQImei = AtomicBoolean(false)

    fun initBeacon() {
        // The flag is set before start is called, so a failed start is not retried within this
        // process.
        if (isInitQImei.compareAndSet(false, true)) {
            LogUtil.i(
                TAG,
                "initBeacon: do init beacon."
            )
            val context = AppHolder.getApplicationContext().applicationContext
            try {
                getBeaconInstance()?.apply {
                    logAble = AppSettingProxy.isDebugVersion()
                    appVersion = AppSettingProxy.getAppVersion()
                    channelID = AppSettingProxy.appId4QQ
                    strictMode = false
                    start(context, "YOUR_BEACON_APP_KEY", null)
                }
            } catch (ex: Exception) {
                LogUtil.e(TAG, ex.message ?: "", ex)
            }
        }
    }

    fun getIMEI(context: Context? = null): String {
        return if (currentDeviceId.isNotEmpty()) {
            currentDeviceId
        } else {
            // A stored id is reused only if it is non-empty and passes checkIMEI; for example
            // "000000000000000" fails, so setIMEI runs again.
            if (!(deviceId.isNotEmpty() && checkIMEI(deviceId))) {
                setIMEI(context)
            }
            // If deviceId is still empty, the cache stays empty and the next call tries again.
            this.currentDeviceId = this.deviceId
            deviceId
        }
    }

    fun setIMEI(context: Context? = null) {
        // IMEI只能来自于Qimei/system
        val ctx = context?.applicationContext ?: AppHolder.getApplicationContext()

        // 先同步获取，没有再异步
        setImeiFromSystem(ctx)
        // The Beacon fallback runs only in the main process, only while no id has been stored yet,
        // and only when LaunchState is non-zero.
        if (ProcessUtil.isMainProcess(ctx) && TextUtils.isEmpty(deviceId)
            && LaunchState.instance.get() != 0
        ) {
            // On the main thread the Beacon query is posted to ThreadManager2.subHandler, so the
            // caller returns before that fallback finishes.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ThreadManager2.subHandler.post {
                    setImeiFromBeacon()
                }
            } else {
                setImeiFromBeacon()
            }
        }
    }

    fun getBeaconInstance(): BeaconReport? {
        return try {
            BeaconReport.getInstance()
        } catch (ex: Exception) {
            LogUtil.e(
                TAG,
                "get BeaconReport instance fail, ${ex.message}",
                ex
            )
            null
        }
    }

    private fun getQimeiOld(): String {
        return getBeaconInstance()?.qimei?.qimeiOld ?: ""
    }

    /**
     * Accepts an id only if it contains at least two different characters: "351234" passes, while
     * "" and "1111" fail.
     */
    private fun checkIMEI(imei: String): Boolean {
        var isRight = false
        if (imei.isEmpty()) {
            return isRight
        }
        val first = imei[0]
        for (element in imei) {
            if (first != element) {
                isRight = true
                break
            }
        }

        return isRight
    }

    private fun setImeiFromSystem(context: Context? = null) {
        // deviceId is checked again after the query, because another thread may have stored an id
        // while the system was being read.
        if (deviceId.isEmpty()) {
            val systemImei = querySystemImei(context)

            if (systemImei.isNotEmpty() && deviceId.isEmpty()) {
                setImeiSynchronized(systemImei)
            }
        }
    }

    private fun querySystemImei(context: Context?): String {
        // The system IMEI is read only on API 28 or lower; on newer versions this returns "".
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val ctx = context?.applicationContext ?: AppHolder.getApplicationContext()
            try {
                val tm =
                    ContextUtil.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (ActivityCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return ""
                }
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 the id is read with getImei for slot 0; older versions use
                    // TelephonyManager.deviceId.
                    tm?.getImei(0) ?: ""
                } else {
                    tm?.deviceId ?: ""
                }
            } catch (ex: Exception) {
                LogUtil.e(
                    TAG,
                    "get  imei error: ${ex.message}"
                )
            }
        }

        return ""
    }

    fun resetUnifiedImei() {
        // Clears currentSystemDeviceId only when it equals "unknown", checking once before and
        // once after taking systemImeiQueryLock.
        if (currentSystemDeviceId == "unknown") {
            synchronized(systemImeiQueryLock) {
                if (currentSystemDeviceId == "unknown") {
                    currentSystemDeviceId = ""
                    LogUtil.d(
                        TAG,
                        "resetUnifiedImei"
                    )
                }
            }
        }
    }

    // 异步Qimei获取
    private fun setImeiFromBeacon() {
        // Beacon's old Qimei is used as the device id only when the system gave none; an exception
        // is logged and leaves imei empty.
        if (deviceId.isEmpty()) {
            var imei = ""

            try {
                imei = getQimeiOld()
                LogUtil.e(
                    TAG,
                    "try get Qimei, result: ${!TextUtils.isEmpty(imei)}"
                )
            } catch (ex: Exception) {
                LogUtil.e(
                    TAG,
                    "get Qimei error: ${ex.message}"
                )
            }

            if (imei.isNotEmpty() && deviceId.isEmpty()) {
                setImeiSynchronized(imei)
            }
        }
    }

    /** Takes the device id the system gives now, when none is set yet. */
    fun setImeiSynchronized() {
        setImeiSynchronized(querySystemImei(AppHolder.getApplicationContext()))
    }

    private fun setImeiSynchronized(deviceIdTemp: String?) {
        // If another thread holds LOCK, tryLock fails and this candidate is dropped without being
        // stored.
        if (deviceId.isEmpty() && !deviceIdTemp.isNullOrEmpty() && LOCK.tryLock()) {
            LogUtil.d(
                TAG,
                "lock to setImei : $deviceIdTemp"
            )

            // The check is repeated under the lock so only the first valid id is stored; a later
            // candidate never overwrites it.
            if (deviceId.isEmpty() && checkIMEI(deviceIdTemp)) {
                deviceId = deviceIdTemp
                // Each pending listener is called once and then the list is cleared, so no
                // listener is notified twice.
                mListenerArrayList.forEach { listener -> listener.onImeiSuccess() }
                LogUtil.d(
                    TAG,
                    "setImeiSynchronized after mListenerArrayList forEach."
                )
                mListenerArrayList.clear()
            }

            LOCK.unlock()
            LogUtil.d(
                TAG,
                "setImei unlock : $deviceIdTemp"
            )
        }
    }

    /**
     * 添加IMEI获取完毕监听器
     */
    fun addOnImeiSuccessListener(listener: OnImeiSuccessListener) {
        // If an id is already stored, the listener runs at once on the caller's thread and is
        // never added to the list.
        if (deviceId.isNotEmpty()) {
            LogUtil.d(
                TAG,
                "addOnImeiSuccessListener deviceId isNotEmpty()"
            )
            listener.onImeiSuccess()
        } else if (LOCK.tryLock()) {
            // The check is repeated under LOCK so a listener cannot be added just after
            // setImeiSynchronized has already notified and cleared the list.
            if (deviceId.isNotEmpty()) {
                LogUtil.d(
                    TAG,
                    "addOnImeiSuccessListener LOCK deviceId isNotEmpty()"
                )
                listener.onImeiSuccess()
            } else {
                LogUtil.d(
                    TAG,
                    "addOnImeiSuccessListener LOCK deviceId isEmpty()"
                )
                mListenerArrayList.add(listener)
            }

            LOCK.unlock()
        }
    }

    /**
     * Reads the system IMEI directly each time, like querySystemImei, but never stores it. It
     * returns "" on API 29 and above, without READ_PHONE_STATE, or on an exception.
     */
    fun getRealIMEI(context: Context? = null): String {
        return try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                val ctx = context ?: AppHolder.getApplicationContext()
                val tm =
                    ContextUtil.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (ActivityCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ""
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm?.getImei(0) ?: ""
                } else {
                    tm?.deviceId ?: ""
                }
            } else ""
        } catch (ex: Exception) {
            LogUtil.e(
                TAG,
                "get  imei error: ${ex.message}", ex
            )
            ""
        }
    }

    /**
     * 设备唯一识别码监听器
     */
    interface OnImeiSuccessListener {
        /**
         * Called once when a device id becomes available, either straight from
         * addOnImeiSuccessListener or from setImeiSynchronized.
         */
        fun onImeiSuccess()
    }
}
