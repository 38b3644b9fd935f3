/*
 * Reads device facts for logging: the active network class, the operator name, CPU core count,
 * maximum CPU frequency, total memory and a CPU description built from /proc/cpuinfo. Core count,
 * frequency and memory are cached in file-level variables. A cache is filled only after a usable
 * value is found, so failed reads are tried again on later calls. getCpuFrequency relies on
 * getCpuNumber to know how many per-core sysfs paths to try. Most public functions log their
 * result through RaftLogger under TAG.
 */
package com.tencent.raftlog.base.device

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogger
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern

private const val TAG = "raftlog_DeviceInfoUtils"

/**
 * -1 marks a count not yet computed; getCpuNumber fills it once and reuses it afterwards.
 */
private var cpuCoreNum = -1

/**
 * Maximum frequency of the first core that reported one, already divided by 1024; stays 0 until a
 * read succeeds.
 */
private var cpuMaxFreq = 0L

/**
 * Total memory in bytes; 0 means not read yet or the read failed, which makes getSystemTotalMemory
 * try again.
 */
private var totalMemory = 0L

/**
 * 获取当前使用动网络的名称
 */
fun getNetWorkName(context: Context): String {
    // "WIFI...", "CABLE...", "2G", "3G", "4G", "unknown"
    var netWorkName = NetName.NONE
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = cm.activeNetworkInfo
    // A missing or disconnected network keeps NetName.NONE, and connection types not listed below
    // also keep it.
    if (networkInfo != null && networkInfo.isConnected) {
        when (networkInfo.type) {
            ConnectivityManager.TYPE_ETHERNET -> netWorkName = NetName.CABLE
            ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX -> netWorkName = NetName.WIFI
            // Mobile networks are classed by radio subtype; any subtype not listed counts as 3G.
            ConnectivityManager.TYPE_MOBILE -> when (networkInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_GSM -> netWorkName = NetName.G2
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_IWLAN -> netWorkName = NetName.G4
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> netWorkName = NetName.G3
                else -> netWorkName = NetName.G3
            }
        }
    } else {
        // Only the unknown case is logged; connected results are returned without a log line.
        val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
        builder.append("getNetWorkName netName = ")
        builder.append(netWorkName)
        StringOptimizer.recycleStringBuilder(builder)
        RaftLogger.i(TAG, builder.toString())
    }
    return netWorkName
}

/**
 * Returns the operator name exactly as TelephonyManager reports it and logs it on every call;
 * nothing is cached.
 */
fun getNetworkOperatorName(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val operatorName = telephonyManager.networkOperatorName
    val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
    builder.append("getNetworkOperatorName operatorName = ")
    builder.append(operatorName)
    StringOptimizer.recycleStringBuilder(builder)
    RaftLogger.i(TAG, builder.toString())
    return operatorName
}

fun getCpuNumber(): Int {
    // Computed only on the first call; later calls reuse the value but still log it.
    if (cpuCoreNum == -1) {
        // API 17 and newer ask the runtime; older releases count per-core sysfs entries instead.
        cpuCoreNum = if (Build.VERSION.SDK_INT >= 17) {
            Runtime.getRuntime().availableProcessors()
        } else {
            getNumCoresOldPhones()
        }
    }
    val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
    builder.append("getCpuNumber cpuCoreNum = ")
    builder.append(cpuCoreNum)
    StringOptimizer.recycleStringBuilder(builder)
    RaftLogger.i(TAG, builder.toString())
    return cpuCoreNum
}

/**
 * Counts entries in /sys/devices/system/cpu accepted by CpuFilter, so cpu0 through cpu7 gives 8.
 */
private fun getNumCoresOldPhones(): Int {
    // If the directory can't be listed, listFiles yields null, the !! throws, and the catch
    // reports one core.
    return try {
        //Get directory containing CPU info
        val dir = File("/sys/devices/system/cpu/")
        //Filter to only list the devices we care about
        val files = dir.listFiles(CpuFilter())
        //Return the number of cores (virtual CPU devices)
        files!!.size
    } catch (e: Exception) {
        // Default to return 1 core
        // 异常返回cpu个数是1
        1
    }
}

/**
 * Accepts only the per-core "cpuN" entries
 */
private class CpuFilter : FileFilter {
    /**
     * Pattern.matches needs the whole name to match, so cpu0 and cpu12 pass while cpufreq and
     * cpuidle are rejected.
     */
    override fun accept(pathname: File): Boolean {
        //Check if filename is "cpu", followed by one or more digits
        return Pattern.matches("cpu[0-9]+", pathname.name)
    }
}

fun getCpuFrequency(): Long {
    // Only a positive value is cached, so if every core failed, the next call repeats the whole
    // scan.
    if (cpuMaxFreq > 0) {
        return cpuMaxFreq
    }
    // 避免采集到的CPU频率不准，循环每个CPU核的频率，直到找到频率
    // 如果找不到，返回0
    val cpuNum: Int = getCpuNumber()
    var i = 0
    // Tries cores from 0 upward and stops at the first positive value; a core whose file can't be
    // read throws, is logged, and the next core is tried.
    while (cpuMaxFreq <= 0 && i < cpuNum) {
        var br: BufferedReader? = null
        try {
            val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
            builder.append("/sys/devices/system/cpu/cpu")
            builder.append(i)
            builder.append("/cpufreq/cpuinfo_max_freq")
            StringOptimizer.recycleStringBuilder(builder)
            val cpuInfoMaxFreqFilePath: String = builder.toString()
            val streamReader =
                FileReader(cpuInfoMaxFreqFilePath)
            br = BufferedReader(streamReader, 1024)
            val line: String? = br.readLine()
            if (line != null) {
                // The file holds kHz as one integer; e.g. 1804800 / 1024 = 1762 after integer
                // division. A non-numeric line throws and is handled like an unreadable file.
                cpuMaxFreq = line.toLong()
                cpuMaxFreq = cpuMaxFreq / 1024
            }
        } catch (e: Exception) {
            val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
            builder.append("getCpuFrequency exception e = ")
            builder.append(e.message)
            StringOptimizer.recycleStringBuilder(builder)
            val str: String = builder.toString()
            RaftLogger.e(TAG, str)
        } finally {
            try {
                br?.close()
            } catch (e: IOException) {
            }
        }
        i++
    }
    val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
    builder.append("getCpuFrequency = ")
    builder.append(cpuMaxFreq)
    builder.append("; CpuNum = ")
    builder.append(i - 1)
    StringOptimizer.recycleStringBuilder(builder)
    val stringData: String = builder.toString()
    RaftLogger.d(TAG, stringData)
    return cpuMaxFreq
}

fun getSystemTotalMemory(): Long {
    // Reads only the first line of /proc/meminfo, e.g. "MemTotal: 3891234 kB", which splits into
    // three tokens and gives 3891234 * 1024 bytes.
    if (totalMemory == 0L) {
        var fr: FileReader? = null
        var br: BufferedReader? = null
        try {
            fr = FileReader("/proc/meminfo")
            br = BufferedReader(fr, 1024)
            val line: String? = br.readLine()
            if (line != null) {
                line.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    .apply {
                        totalMemory = this[1].toLong() * 1024
                    }
            }
        } catch (e: Exception) {
            // Also reached when the first line has fewer than two tokens or a non-numeric second
            // token.
            totalMemory = 0
        } finally {
            try {
                br?.close()
                fr?.close()
            } catch (e: Exception) {
            }
        }
        // The fallback is returned without being stored, so the next call reads the file again;
        // this path also skips the log.
        if (totalMemory == 0L) {
            // Fall back to 1 GB when /proc/meminfo can't be read
            return 1073741824L
        }
    }
    val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
    builder.append("getSystemTotalMemory totalMemory = ")
    builder.append(totalMemory)
    StringOptimizer.recycleStringBuilder(builder)
    RaftLogger.i(TAG, builder.toString())
    return totalMemory
}

/**
 * Scans /proc/cpuinfo line by line and joins four fields as processor : bogomips : features :
 * architecture; returns an empty string if reading fails.
 */
fun getCpuType(): String {
    val spaceStr = " "
    val spaceChar = ":"
    var processor = spaceStr
    var bogomips = spaceStr
    var features = spaceStr
    var architecture = spaceStr
    var cpuInfo = ""
    var fr: FileReader? = null
    var df: BufferedReader? = null
    try {
        fr = FileReader("/proc/cpuinfo") // Working
        df = BufferedReader(fr, 8192)
        var line: String?
        while (true) {
            line = df.readLine()
            if (line == null) {
                break
            }
            // Lines are split on whitespace, so "BogoMIPS : 38.40" gives three tokens with the
            // value at index 2; lines with fewer than three tokens are ignored.
            val data: Array<String> =
                line.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (data.size >= 3) {
                val key = data[0]
                // Every processor line is appended, so an 8-core file yields " 0 1 2 ..." after
                // the initial space; the other fields keep only their last matching line.
                if (key.lowercase().contains("processor")) {
                    processor = processor + data.subStrings2String(
                        2,
                        data.size
                    ).replace(
                        spaceChar.toRegex(),
                        "$"
                    )
                }
                if (key.lowercase().contains("mips")) {
                    bogomips = data.subStrings2String(2, data.size).replace(
                        spaceChar.toRegex(),
                        "$"
                    )
                }
                if (key.lowercase().contains("features")) {
                    features = data.subStrings2String(2, data.size).replace(
                        spaceChar.toRegex(),
                        "$"
                    )
                }
                // The second token is checked because "CPU architecture: 8" splits into CPU,
                // architecture: and 8; the last token is kept.
                if (data[1].lowercase().contains("architecture")) {
                    architecture = data[data.size - 1]
                }
            }
        }
        val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
        builder.append(processor)
        builder.append(" : ")
        builder.append(bogomips)
        builder.append(" : ")
        builder.append(features)
        builder.append(" : ")
        builder.append(architecture)
        StringOptimizer.recycleStringBuilder(builder)
        cpuInfo = builder.toString()
        df.close()
        // Setting df to null stops the finally block from closing it a second time.
        df = null
        fr.close()
    } catch (e: Exception) {
        val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
        builder.append("getCpuType exception e = ")
        builder.append(e.message)
        StringOptimizer.recycleStringBuilder(builder)
        val stringData: String = builder.toString()
        RaftLogger.e(TAG, stringData)
    } finally {
        try {
            fr?.close()
        } catch (e1: Exception) {
        }
        try {
            df?.close()
        } catch (e1: Exception) {
            val builder1: StringBuilder = StringOptimizer.obtainStringBuilder()
            builder1.append("getCpuType final exception e = ")
            builder1.append(e1.message)
            StringOptimizer.recycleStringBuilder(builder1)
            val stringData1: String = builder1.toString()
            RaftLogger.e(TAG, stringData1)
        }
    }
    val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
    builder.append("getCpuType cpuInfo = ")
    builder.append(cpuInfo)
    StringOptimizer.recycleStringBuilder(builder)
    val resultData: String = builder.toString()
    RaftLogger.i(TAG, resultData)
    return cpuInfo
}

/**
 * Joins the array's tokens from index 2 to the end, each followed by a space; a null array, a
 * negative start or an end past the size gives an empty string.
 */
private fun Array<String>?.subStrings2String(
    start: Int,
    end: Int
): String {
    var cpuData = ""
    if (this != null) {
        if (start >= 0 && size >= end) {
            for (index in 2..size - 1) {
                val builder: StringBuilder = StringOptimizer.obtainStringBuilder()
                builder.append(cpuData)
                builder.append(this[index])
                builder.append(" ")
                StringOptimizer.recycleStringBuilder(builder)
                cpuData = builder.toString()
            }
        }
    }
    return cpuData
}
