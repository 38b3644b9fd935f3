/*
 * Reads device facts for the debug SDK: network type and operator name from Android system
 * services, and CPU core count, maximum CPU frequency, total RAM and a CPU description from files
 * under /sys and /proc. Three private top-level variables cache the core count, frequency and
 * memory, so their file reads repeat only until a usable value is stored. getCpuFrequency calls
 * getCpuNumber to learn how many per-core frequency files it may try. Each getter logs its result
 * through the DebugEngine runtime under DEVICE_TAG.
 */
@file:JvmName("DeviceInfoUtils")

package com.tencent.debugplatform.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.util.Locale
import java.util.regex.Pattern
import com.tencent.raftlog.base.device.NetName

val DEVICE_TAG = DebugEngine.DEBUG_SDK_LOG_PREFIX + "DeviceInfoUtils"
/**
 * -1 means the core count has not been computed yet; getCpuNumber fills it on first use and reuses
 * it afterwards.
 */
private var sCpuCoreNum: Int = -1
/**
 * Holds the maximum CPU frequency after division by 1024; zero or less means nothing usable was
 * read, so the next call tries the files again.
 */
private var initial_rate: Long = 0
/**
 * Total RAM in bytes; zero means not cached.
 */
private var cachedTotalMemory: Long = 0

fun getNetWorkName(context: Context): String {
    var netName = NetName.NONE
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = cm.activeNetworkInfo
    // With no active network, or one that is not connected, the result is NetName.NONE.
    if (info == null || !info.isConnected) {
        DebugEngine.getInstance().debugRuntime.log(
            DEVICE_TAG, Log.INFO,
            "getNetWorkName netName = $netName"
        )
        return netName
    }
    when (info.type) {
        ConnectivityManager.TYPE_MOBILE -> {
            // Known mobile subtypes map to G2, G3 or G4, and any subtype not listed falls back to
            // G3.
            netName = when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_GSM -> NetName.G2
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetName.G3
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_IWLAN -> NetName.G4
                else -> NetName.G3
            }
        }
        ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX -> {
            netName = NetName.WIFI
        }
        ConnectivityManager.TYPE_ETHERNET -> {
            netName = NetName.CABLE
        }
    }
    // Connection types not matched above, such as Bluetooth, keep the initial NONE.
    return netName
}

fun getNetworkOperatorName(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val operatorName = tm.networkOperatorName
    DebugEngine.getInstance().debugRuntime.log(
        DEVICE_TAG, Log.INFO,
        "getNetworkOperatorName operatorName = $operatorName"
    )
    return operatorName
}

fun getCpuNumber(): Int {
    if (sCpuCoreNum == -1) {
        // From API 17 the runtime's processor count is used; older releases count the cpuN
        // directories under sysfs.
        sCpuCoreNum = if (Build.VERSION.SDK_INT >= 17) {
            Runtime.getRuntime().availableProcessors()
        } else {
            getNumCoresOldPhones()
        }
    }
    DebugEngine.getInstance().debugRuntime.log(
        DEVICE_TAG, Log.INFO,
        "getCpuNumber cpuCoreNum = $sCpuCoreNum"
    )
    return sCpuCoreNum
}

/**
 * Gets the number of cores available in this device, across all processors.
 * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
 * @return The number of cores, or 1 if failed to get result
 */
private fun getNumCoresOldPhones(): Int {
    class CpuFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // Matches names such as cpu0 or cpu12, but not cpufreq or cpuidle.
            return Pattern.matches("cpu[0-9]+", pathname.getName())
        }
    }

    // listFiles returns null when the directory cannot be read; the !! then throws, and the catch
    // reports a single core.
    try {
        //Get directory containing CPU info
        val dir = File("/sys/devices/system/cpu/")
        //Filter to only list the devices we care about
        val files = dir.listFiles(CpuFilter())
        //Return the number of cores (virtual CPU devices)
        return files!!.size
    } catch (e: Exception) {
        //return default single core
        return 1
    }

}

// 取最大频率(以千赫兹为单位,但返回的时候以千为单位)
fun getCpuFrequency(): Long {
    if (initial_rate <= 0) {
        val cpuNumber = getCpuNumber()
        var i = 0
        // Cores are tried in order until one yields a positive value, so a core whose frequency
        // file is missing or unreadable is skipped.
        while (initial_rate <= 0 && i < cpuNumber) {
            var freqReader: FileReader? = null
            var bufferReader: BufferedReader? = null
            try {
                freqReader = FileReader("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq")
                bufferReader = BufferedReader(freqReader, 1024)
                val freStr = bufferReader.readLine()
                if (freStr != null) {
                    initial_rate = java.lang.Long.parseLong(freStr)
                    // The file holds kHz, so for example 2000000 divided by 1024 stores 1953.
                    initial_rate /= 1024
                }

            } catch (e: Exception) {
                DebugEngine.getInstance().debugRuntime.log(
                    DEVICE_TAG, Log.ERROR,
                    "getCpuFrequency exception e = " + e.message
                )
            } finally {
                try {
                    bufferReader?.close()
                } catch (e: Exception) {
                }

                // Incrementing in finally moves on to the next core even when reading this one
                // threw.
                i++
            }
        }
        DebugEngine.getInstance().debugRuntime.log(
            DEVICE_TAG, Log.DEBUG,
            "getCpuFrequency = $initial_rate; CpuNum = ${i - 1}"
        )

    }
    return initial_rate
}

fun getSystemTotalMemory(): Long {
    if (cachedTotalMemory == 0L) {
        var `in`: FileReader? = null
        var bis: BufferedReader? = null
        try {
            `in` = FileReader("/proc/meminfo")
            bis = BufferedReader(`in`, 1024)
            val meminfo = bis.readLine()
            if (meminfo != null) {
                val meminfos = meminfo.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The first line looks like "MemTotal: 3809032 kB", so the second token is the
                // size in kB, and 3809032 × 1024 gives 3900448768 bytes.
                cachedTotalMemory = java.lang.Long.valueOf(meminfos[1])!! * 1024
            }
        } catch (e: Exception) {
            cachedTotalMemory = 0
        } finally {
            try {
                bis?.close()
                `in`?.close()
            } catch (e: Exception) {

            }

        }

        // The 1 GB fallback is returned without being cached, so a later call reads /proc/meminfo
        // again.
        if (cachedTotalMemory == 0L) {
            // default to 1GB
            return 1024L * 1024 * 1024
        }
    }
    DebugEngine.getInstance().debugRuntime.log(
        DEVICE_TAG, Log.INFO,
        "getSystemTotalMemory totalMemory = $cachedTotalMemory"
    )
    return cachedTotalMemory
}

fun getCpuType(): String {
    var cpuInfo = ""

    var fr: FileReader? = null
    var br: BufferedReader? = null
    try {
        fr = FileReader("/proc/cpuinfo")
        br = BufferedReader(fr, 8192)
        var processor = " "
        var mips = " "
        var feature = " "
        var archtecture = " "
        // Reads every line of /proc/cpuinfo, but only lines with at least three
        // whitespace-separated tokens are examined.
        while (true) {
            val line = br.readLine() ?: break
            val array = line.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (array.size >= 3) {
                val strKey = array[0].lowercase(Locale.getDefault())
                if (strKey.contains("processor")) {
                    // Processor values accumulate across lines, so "processor : 0" followed by
                    // "processor : 1" gives " 0 1 ", while mips and features keep only their last
                    // match.
                    processor += subStrings2String(array, 2, array.size).replace(":", "$")
                }
                if (strKey.contains("mips")) {
                    mips = subStrings2String(array, 2, array.size).replace(":", "$")
                }
                if (strKey.contains("features")) {
                    feature = subStrings2String(array, 2, array.size).replace(":", "$")
                }
                val archtectureKey = array[1].lowercase(Locale.getDefault())
                // For "CPU architecture: 8" the second token contains "architecture", and the last
                // token, 8, is kept.
                if (archtectureKey.contains("architecture")) {
                    archtecture = array[array.size - 1]
                }
            }
        }
        // Colons inside the values were turned into "$" so they cannot be confused with these " :
        // " separators; if an exception occurs, cpuInfo stays empty.
        cpuInfo = "$processor : $mips : $feature : $archtecture"
        br.close()
        br = null

        fr.close()

    } catch (e: Exception) {
        DebugEngine.getInstance().debugRuntime.log(
            DEVICE_TAG, Log.ERROR,
            "getCpuType exception e = " + e.message
        )
    } finally {
        fr?.let {
            try {
                it.close()
            } catch (e: Exception) {
            }
        }
        br?.let {
            try {
                it.close()
            } catch (e: Exception) {
                DebugEngine.getInstance().debugRuntime.log(
                    DEVICE_TAG, Log.ERROR,
                    "getCpuType final exception e = " + e.message
                )
            }
        }
    }

    DebugEngine.getInstance().debugRuntime.log(
        DEVICE_TAG,
        Log.INFO, "getCpuType cpuInfo = $cpuInfo"
    )
    return cpuInfo
}

/**
 * Joins the tokens from index 2 to the end, each followed by a space, so ["Features", ":", "fp",
 * "asimd"] gives "fp asimd "; it returns an empty string when strs is null, form is negative or to
 * exceeds the array size.
 */
private fun subStrings2String(strs: Array<String>?, form: Int, to: Int): String {
    var result = ""
    if (strs != null && form >= 0 && strs.size >= to) {
        for (index in 2..strs.size - 1) {
            result += strs[index] + " "
        }
    }
    return result
}
