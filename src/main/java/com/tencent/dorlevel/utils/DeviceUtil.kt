/*
 * Gathers device identifiers (IMEI-style IDs and IMSI), screen, brightness, memory, CPU, battery
 * and model facts, and caches the costly results in object fields. The IMEI path runs from getIMEI
 * through setIMEI, which tries the TelephonyManager query first and then UserAction.getQIMEI().
 * Both sources write through setImeiSynchronized into the preference-backed deviceId.
 * getUnifiedImei keeps a separate system-only cache that records "unknown" when READ_PHONE_STATE
 * is missing, and resetUnifiedImei clears that marker once permission is granted.
 * getOperatorOrEmpty reads the imsi cache and, when it is empty, schedules getIMSI in the
 * background so that a later call can answer.
 */
package com.tencent.dorlevel.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Surface
import androidx.core.app.ActivityCompat
import com.tencent.beacon.event.UserAction
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.utils.view.toStringExt
import java.io.File
import java.io.FileFilter
import java.lang.reflect.Method
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern

@Suppress("DEPRECATION")
object DeviceUtil {
    const val BUFFER_SIZE = 1024
    const val SP_NAME_DEVICE = "DeviceUtil"
    const val SP_KEY_IMEI = "deviceId"
    /**
     * Used only by setImeiSynchronized, through tryLock, so a writer that finds the lock busy
     * skips its write instead of waiting.
     */
    private val LOCK = ReentrantLock()
    /**
     * Multiplied twice in isHighEndDevice to turn a megabyte threshold into bytes, for example
     * 3072 * 1024 * 1024 = 3221225472.
     */
    private const val sM = 1024f
    /**
     * This and availMem stay null until checkDeviceMem fills them, and are then reused for the
     * life of the process.
     */
    private var totalMem: Long? = null
    private var availMem: Long? = null
    /**
     * Persisted identifier read and written through the PreferenceExt delegate; it defaults to
     * empty, and every IMEI setter only writes it while it is still empty.
     */
    private var deviceId by PreferenceExt.preference(SP_NAME_DEVICE, SP_KEY_IMEI, "", false, true)
    /**
     * Default minimum total memory in megabytes, used when the config JSON has no
     * "preformance.high_device_memory" value.
     */
    private const val sHighEndDefaultMinMemory = 3072
    private const val sHighEndMinCpuNumber = 4
    /**
     * Null until the first isHighEndDevice call, which computes it once and keeps it.
     */
    private var sIsHighEndDevice: Boolean? = null
    /**
     * Models matched exactly against Build.MODEL; a match makes isHighEndDevice return false
     * whatever the cached result is.
     */
    private var needShieldHighEndDevice = ArrayList<String>().apply {
        add("MI 5")
    }
    /**
     * In-memory copy of deviceId, so that getIMEI avoids the preference read once a valid value is
     * known.
     */
    private var currentDeviceId = ""
    private val systemImeiQueryLock = Any()      // 通过system查询imei时的锁
    /**
     * Empty means not resolved yet, "unknown" means permission was missing, and any other value is
     * a system IMEI that passed checkIMEI.
     */
    private var currentSystemDeviceId = ""
    /**
     * Shared cache for getIMSI and getOperatorOrEmpty; once it is non-empty, getIMSI returns it
     * without querying again.
     */
    var imsi = ""
    const val TAG = "DeviceUtil"
    /**
     * READ_PHONE_STATE权限获取失败时会记为unknown，
     * 当用户给过权限后用于重置使其有机会再获取一次
     */
    fun resetUnifiedImei() {
        // The unlocked check keeps the common case cheap, and the check inside the lock stops a
        // racing getUnifiedImei result from being wiped.
        if (currentSystemDeviceId == "unknown") {
            synchronized(systemImeiQueryLock) {
                if (currentSystemDeviceId == "unknown") {
                    currentSystemDeviceId = ""
                    LogUtil.d(TAG, "resetUnifiedImei")
                }
            }
        }
    }

    /**
     * Returns the cached system IMEI, "unknown", or an empty string when the query gave no usable
     * value, in which case the next call queries again.
     */
    fun getUnifiedImei(context: Context?): String {
        if (currentSystemDeviceId.isBlank()) {
            synchronized(systemImeiQueryLock) {
                if (currentSystemDeviceId.isBlank()) {// 双检锁
                    val ctx = context
                            ?: BaseApplicationLike.getBaseApplication().application
                    // A helper state of 1 is treated the same as a denied permission; "unknown" is
                    // not blank, so later calls return it without a query until resetUnifiedImei
                    // runs.
                    if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_DENIED
                            || PhoneStatePermissionHelper.state.get() == 1) {
                        currentSystemDeviceId = "unknown"
                        LogUtil.d(TAG, "no READ_PHONE_STATE permission " +
                                "so UnifiedImei return unknow")
                    } else {
                        val systemImei = querySystemImei(ctx)
                        // A rejected value leaves the field blank instead of "unknown", so a later
                        // call can retry.
                        if (checkIMEI(systemImei)) {
                            currentSystemDeviceId = systemImei
                            LogUtil.d(TAG, "UnifiedImei return $currentSystemDeviceId")
                        }
                    }
                }
            }
        }
        return currentSystemDeviceId
    }

    /**
     * Accepts only non-empty strings with at least two different characters: "000000000000000" is
     * rejected and "0123" is accepted.
     */
    private fun checkIMEI(imei: String): Boolean {
        if (imei.isNotEmpty()) {
            val head = imei[0]
            for (item in imei) {
                if (head != item) {
                    return true
                }
            }
        }
        return false
    }

    private fun querySystemImei(context: Context?): String {
        var imei = ""
        // Falls back to the application from BaseApplicationLike when no context is given; the
        // TelephonyManager itself comes from ContextUtil, not from this context.
        val c = context?.applicationContext ?: BaseApplicationLike.gApplicationLike.application
        if (c == null) {
            return imei
        }
        try {
            val tm = ContextUtil.getSystemService(Context.TELEPHONY_SERVICE)
                    as TelephonyManager?
            if (ActivityCompat.checkSelfPermission(c, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                imei = ""
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the slot-0 IMEI getter is used; older versions use the deviceId
                // property.
                imei = tm?.getImei(0) ?: ""
            } else {
                imei = tm?.deviceId ?: ""
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "get  imei error: ${e.message}")
        }
        return imei
    }

    /**
     * Lookup order is the memory cache, then the persisted deviceId if it passes checkIMEI, then a
     * fresh lookup through setIMEI.
     */
    fun getIMEI(context: Context? = null): String {
        return when {
            currentDeviceId.isNotEmpty() -> {
                currentDeviceId
            }
            deviceId.isNotEmpty() && checkIMEI(deviceId) -> {
                currentDeviceId = deviceId
                deviceId
            }
            else -> {
                // setIMEI may hand the UserAction lookup to a background handler, so on a
                // main-thread call this branch can return an empty string while that lookup is
                // still pending.
                setIMEI(context)
                currentDeviceId = deviceId
                deviceId
            }
        }
    }

    fun setIMEI(context: Context? = null) {
        val ctx = context?.applicationContext ?: BaseApplicationLike.gApplicationLike.application
        setImeiFromSystem(ctx)
        // The UserAction fallback runs only in the main process, only when the system query left
        // deviceId empty, and only when the helper state is not 0.
        if (ProcessUtil.isMainProcess(ctx) &&
                TextUtils.isEmpty(deviceId) &&
                PhoneStatePermissionHelper.state.get() != 0) {
            // Keeps UserAction.getQIMEI() off the main thread by posting it to the sub-thread
            // handler; on other threads it runs at once.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadManager.getSubThreadHandler().post {
                    setImeiFromBeacon()
                }
            } else {
                setImeiFromBeacon()
            }
        }
    }

    private fun setImeiFromSystem(context: Context? = null) {
        if (deviceId.isEmpty()) {
            val imei = querySystemImei(context)
            // deviceId is checked again because another thread may have stored a value while the
            // query ran.
            if (imei.isNotEmpty() && deviceId.isEmpty()) {
                setImeiSynchronized(imei)
            }
        }
    }

    internal fun setImeiFromBeacon() {
        if (deviceId.isEmpty()) {
            var imei = ""
            try {
                // Both catch blocks leave imei empty on failure, so nothing is stored.
                imei = UserAction.getQIMEI()
                try {
                    LogUtil.e(TAG, "try get Qimei, result: ${!TextUtils.isEmpty(imei)}")
                } catch (e: Exception) {
                    LogUtil.e(TAG, "get Qimei error: ${e.message}")
                }
            } catch (e: Exception) {
                imei = ""
                LogUtil.e(TAG, "get Qimei error: ${e.message}")
            }
            if (imei.isNotEmpty() && deviceId.isEmpty()) {
                setImeiSynchronized(imei)
            }
        }
    }

    private fun setImeiSynchronized(imei: String?) {
        // A cheap pre-check skips locking when there is nothing to store or the ID is already set.
        if (deviceId.isEmpty() && !imei.isNullOrEmpty()) {
            if (LOCK.tryLock()) {
                LogUtil.d(TAG, "lock to setImei : $imei")
                // Rechecked under the lock so that only the first valid writer wins; a value that
                // fails checkIMEI is dropped.
                if (deviceId.isEmpty() && checkIMEI(imei)) {
                    deviceId = imei
                }
                LOCK.unlock()
                LogUtil.d(TAG, "setImei unlock : $imei")
            }
        }
    }


    @SuppressLint("HardwareIds")
    fun getIMSI(context: Context): String {
        try {
            if (imsi.isNotEmpty()) {
                return imsi
            }
            val telephonyManager = ContextUtil.getSystemService(Context.TELEPHONY_SERVICE)
                    as TelephonyManager?
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                imsi = ""
            } else {
                imsi = telephonyManager?.subscriberId ?: ""
            }

            if (TextUtils.isEmpty(imsi)) {// 获取imsi
                // The operator code is shorter than a full IMSI but still begins with the prefixes
                // that getOperator matches.
                imsi = telephonyManager?.simOperator ?: ""//获取SIM信息
            }

            // Parameter list for the reflective lookups of methods that take a single primitive
            // int.
            val paraNoName = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)

            if (TextUtils.isEmpty(imsi)) {
                try {
                    val method: Method? = telephonyManager?.javaClass?.getDeclaredMethod(
                            "getSubscriberIdGemini", *paraNoName)
                    method?.isAccessible = true
                    imsi = method?.invoke(telephonyManager, 1).toStringExt()
                } catch (ignored: Throwable) {
                    imsi = ""
                }
            }

            if (TextUtils.isEmpty(imsi)) {
                try {
                    val phoneFactoryClz = Class.forName("com.android.internal.telephony.PhoneFactory")
                    val getServiceNameMethod = phoneFactoryClz.getMethod("getServiceName",
                            String::class.java, Integer.TYPE)
                    val serviceName = getServiceNameMethod.invoke(phoneFactoryClz, "phone", 1).toStringExt()
                    val simTelephony = ContextUtil.getSystemService(serviceName) as TelephonyManager?
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        imsi = ""
                    } else {
                        imsi = simTelephony?.subscriberId ?: ""
                    }
                } catch (e: Throwable) {
                    imsi = ""
                }
            }

            if (TextUtils.isEmpty(imsi)) {
                try {
                    val medthod = telephonyManager?.javaClass?.getDeclaredMethod(
                            "getSimSerialNumber", *paraNoName)
                    medthod?.isAccessible = true
                    imsi = medthod?.invoke(telephonyManager, 1).toStringExt()
                } catch (e: Throwable) {
                    imsi = ""
                }
            }
            // Normalizes any empty result to an empty string before it is cached and returned.
            imsi = if (TextUtils.isEmpty(imsi)) {
                ""
            } else {
                imsi
            }
        } catch (e: Throwable) {
            imsi = ""
        }
        return imsi
    }

    @SuppressLint("DefaultLocale")
    fun getScreenResolution(context: Context? = null): String {
        // The result has the form "width*height", for example "1080*2340".
        val ctx = context ?: BaseApplicationLike.getBaseApplication().application
        val dm = ctx.resources.displayMetrics
        return "${dm.widthPixels}*${dm.heightPixels}"
    }


    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getOperatorOrEmpty(context: Context): String {
        // On the first call this returns an empty string and fills imsi in the background, so only
        // later calls get an operator name.
        return if (imsi.isNotBlank()) {
            getOperator(imsi)
        } else {
            ThreadManager.doPost { getIMSI(context) }
            ""
        }
    }

    /**
     * Matches by prefix: "460011234567890" and the bare operator code "46001" both take the second
     * branch; any other prefix gives an empty string.
     */
    private fun getOperator(imsi: String): String {
        return when {
            imsi.startsWith("46000")
            || imsi.startsWith("46002")
            || imsi.startsWith("46007") -> "中国移动"
            imsi.startsWith("46001")
            || imsi.startsWith("46006") -> "中国联通"
            imsi.startsWith("46003") -> "中国电信"
            else -> ""
        }
    }


    /**
     * 静音设置音量，调节后不弹出系统提示框
     */
    fun setStreamVolumeSilently(context: Context, streamType: Int, volume: Int) {
        // The context parameter is not used; the AudioManager comes from ContextUtil.
        val audioManager = ContextUtil.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.setStreamVolume(streamType, volume, 0)
    }

    /**
     * Returns 0 for a null context, a missing resolver, or a failed read.
     */
    fun getScreenBrightnessValue(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val cr = context.contentResolver ?: return 0
        return try {
            Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            LogUtil.e(TAG, "get brightness failed.", e)
            0
        }
    }

    fun saveBrightness(context: Context?, brightness: Int) {
        // Clamps the value to the 0..255 range: -5 becomes 0 and 300 becomes 255.
        val value = if (brightness < 0) {
            0
        } else if (brightness > 255f) {
            255
        } else {
            brightness
        }

        if (context == null) {
            return
        }

        try {
            val cr = context.contentResolver ?: return
            // Switches the system to manual brightness mode (0) before writing the level.
            Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
            val uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
            Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, value)
            // Notifies observers of the brightness URI after the write.
            cr.notifyChange(uri, null)
        } catch (e: Exception) {
            LogUtil.e(TAG, "save brightness failed.", e)
        }
    }

    fun isScreenLandscape(activity: Activity?): Boolean {
        // A null activity, window manager or display gives a null rotation, which counts as not
        // landscape.
        val rotation = activity?.windowManager?.defaultDisplay?.rotation
        return (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
    }

    fun getApplicationMemory(): Long {
        // This is the heap limit of the app's VM, not the device RAM.
        return Runtime.getRuntime().maxMemory()
    }

    fun getSystemAvaialbeMemory(): Long {
        checkDeviceMem()
        // Returns -1 only while the cache is still null, for example when the memory query threw.
        return availMem ?: -1
    }

    fun getSystemTotalMemory(): Long {
        checkDeviceMem()
        return totalMem ?: -1
    }

    private fun checkDeviceMem() {
        // Queries once; if the ActivityManager is null, the zero-filled MemoryInfo values are
        // cached as they are.
        if (totalMem == null || availMem == null) {
            val application = BaseApplicationLike.getBaseApplication().application
            if (application.applicationContext != null) {
                val activityManager = ContextUtil.getSystemService(Context.ACTIVITY_SERVICE)
                        as ActivityManager?
                val memoryInfo = ActivityManager.MemoryInfo()
                try {
                    activityManager?.getMemoryInfo(memoryInfo)
                    totalMem = memoryInfo.totalMem
                    availMem = memoryInfo.availMem
                } catch (e: Exception) {
                    LogUtil.e(TAG, "checkDeviceMem failed:", e)
                }
            }
        }
    }

    fun getCpuNumber(): Int {
        // Counts the entries under /sys/devices/system/cpu whose names are "cpu" plus one digit.
        class CpuFilter : FileFilter {
            override fun accept(pathname: File): Boolean {
                //Check if filename is "cpu", followed by a single digit number
                return Pattern.matches("cpu[0-9]", pathname.name)
            }
        }
        return try {
            val dir = File("/sys/devices/system/cpu/")
            // If listing fails, the null result fails the non-null assignment, and the catch
            // returns 1.
            val files: Array<File> = dir.listFiles(CpuFilter())
            files.size
        } catch (e: Exception) {
            1
        }
    }

    fun isHighEndDevice(): Boolean {
        if (sIsHighEndDevice == null) {
            val memory = getSystemTotalMemory()
            val cpuNumber = getCpuNumber()
            LogUtil.d(TAG, "cpuNumber = $cpuNumber   appMemory = ${ConvertUtil.byteSize2String(memory)}")
            // API 28 and above always counts as high-end; below that, the device needs at least 4
            // CPUs, API 24 or higher, and total memory of at least the configured megabytes times
            // 1024 times 1024.
            sIsHighEndDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                true
            } else cpuNumber >= sHighEndMinCpuNumber && Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.N && memory.toFloat() >= (CommonConfig.getJson()?.optJSONObject(
                "preformance")?.optInt("high_device_memory") ?: sHighEndDefaultMinMemory) * sM * sM
        }
        // Checked on every call, not cached, so the model list overrides even a cached true.
        if (isNeedShieldForHighEndDevice()) {
            return false
        }
        return sIsHighEndDevice!!
    }

    fun isLongScreenPhone(context: Context): Boolean {
        val screenDisplay = ViewUtil.getScreenDisplay(context)
        // Uses the second dimension divided by the first: 2160 / 1080 = 2.0 passes, and 1920 /
        // 1080 ≈ 1.78 does not.
        return (screenDisplay.second.toFloat()) / screenDisplay.first > 1.8
    }

    private fun isNeedShieldForHighEndDevice(): Boolean {
        return needShieldHighEndDevice.contains(getSystemModel())
    }

    fun getSystemModel(): String {
        return Build.MODEL
    }

    fun isAcCharging(): Boolean {
        val context = BaseApplicationLike.getBaseApplication().application
        // A null receiver makes registerReceiver return the current sticky battery intent without
        // registering anything.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery counts as charging as well.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        val isAcCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC
        // True only when the battery is charging or full and the power source is AC.
        return isCharging && isAcCharge
    }

    fun isCharging(): Boolean {
        val context = BaseApplicationLike.getBaseApplication().application
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    /**
     * Queries the system IMEI on every call, with no caching, no checkIMEI filtering and no
     * fallback to other sources.
     */
    fun getRealIMEI(context: Context? = null): String {
        var imei = ""
        try {
            val c = context ?: BaseApplicationLike.gApplicationLike.application.applicationContext
            if (c == null) {
                return ""
            } else {
                val tm = ContextUtil.getSystemService(Context.TELEPHONY_SERVICE)
                        as TelephonyManager?
                if (ActivityCompat.checkSelfPermission(c, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    imei = ""
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm?.getImei(0) ?: ""
                } else {
                    imei = tm?.deviceId ?: ""
                }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "get  imei error: ${e.message}", e)
        }
        return imei
    }

    fun isNova2s9(): Boolean {
        // Checks for API 28 or higher and one of two exact model strings.
        return Build.VERSION.SDK_INT >= 28 && ("HWI-AL00" == Build.MODEL || "HWI-TL00" == Build.MODEL)
    }
}
