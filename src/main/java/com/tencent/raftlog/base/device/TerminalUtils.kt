/*
 * Builds a TerminalInfo snapshot of the current device (name, OS release, network, operator, CPU
 * and memory figures), adds the uid and terminal id taken from the RaftLogEngine config, and logs
 * it at debug level before returning it.
 */
package com.tencent.raftlog.base.device

import android.os.Build
import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.RaftLogger

private const val TAG = "raftlog_TerminalUtils"

fun getTerminalInfo(): TerminalInfo {
    val terminal = TerminalInfo()

    // The name is the manufacturer and model joined by one space: manufacturer "Acme" and model
    // "X1" give "Acme X1".
    val nameSB = StringOptimizer.obtainStringBuilder().append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
    StringOptimizer.recycleStringBuilder(nameSB)
    terminal.setName(nameSB.toString())

    terminal.setOsVersion(Build.VERSION.RELEASE)
    terminal.setUid(RaftLogEngine.getInstance().getConfig().getUid())

    terminal.setNetwork(DeviceInfoUtils.getNetWorkName(RaftLogEngine.getInstance().getRuntime().getContext()))
    terminal.setOperator(DeviceInfoUtils.getNetworkOperatorName2(RaftLogEngine.getInstance().getRuntime().getContext()))

    terminal.setCpuCores(DeviceInfoUtils.cpuCoreNum())
    terminal.setCpuFrequency(DeviceInfoUtils.getCpuFrequency())
    terminal.setTotalMemory(DeviceInfoUtils.getSystemTotalMemory())
    terminal.setCpuType(DeviceInfoUtils.getCpuType())

    val info = RaftLogEngine.getInstance().getConfig().getInfoProvider()
    // With no info provider configured, the terminal id falls back to an empty string rather than
    // null.
    val id = info?.id ?: ""
    terminal.setTerminalId(id)

    RaftLogger.debug(TAG, terminal.toString())
    return terminal
}
