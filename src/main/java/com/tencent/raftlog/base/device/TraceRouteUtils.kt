/*
 * Builds a hop list toward a host by running single-packet ping processes with TTL 1 up to 32 and
 * parsing their text output, one TraceInfo of address and time per hop, stopping early once a
 * reply from the target is recognised.
 */
package com.tencent.raftlog.base.device

import com.tencent.raftlog.base.RaftLogger
import java.util.regex.Matcher
import java.util.regex.Pattern

fun traceRoute(host: String): List<TraceInfo> {
    var hasHost = false
    val traceInfo = ArrayList<TraceInfo>()
    var ttl = 1
    while(ttl <= 32) {
        if(hasHost) break
        try {
            var start = System.currentTimeMillis()
            val pingFor = ping(host, ttl)
            // The default hop time is the wall-clock duration of the whole ping process, launch
            // included, in milliseconds.
            var pintTime = (System.currentTimeMillis() - start).toFloat()
            ++ttl

            val pattern = Pattern.compile("(?<=From )(?:[0-9]{1,3}\\.){3}[0-9]{1,3}")
            val patternDomainName = Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)")
            val timePattern = Pattern.compile("(?<=time=).*(?= ms)")

            val m: Matcher = pattern.matcher(pingFor)
            val domainNameMatcher = patternDomainName.matcher(pingFor)
            val timeMatcher = timePattern.matcher(pingFor)

            var ipAddress: String
            // Lowercase "from X: icmp_seq=1 ttl=" supplies the address and time= value and ends
            // the trace; otherwise a capital "From" IPv4 gives the hop, and with neither (say,
            // empty output from a failed ping) the entry reads Unknown host.
            if (domainNameMatcher.find()) {
                ipAddress = domainNameMatcher.group()
                // A time= value that is not a number throws here, so this hop is dropped and the
                // loop goes on.
                if(timeMatcher.find()) pintTime = timeMatcher.group().toFloat()
                hasHost = true
            } else if (m.find()) {
                ipAddress = m.group()
            } else {
                ipAddress = "Unknown host"
            }
            traceInfo.add(TraceInfo(ipAddress, pintTime))
            RaftLogger.log("raftlog_TraceRouteUtils", "traceRoute ip = $ipAddress, host = $host, ttl = $ttl, pintTime = $pintTime")
        } catch (e: Exception) {
            RaftLogger.log("raftlog_TraceRouteUtils", "traceRoute exception, e = ${e.message}")
        }
    }
    RaftLogger.log("raftlog_TraceRouteUtils", "traceRoute finish")
    return traceInfo
}

fun ping(host: String, ttl: Int): String {
    var pingInfo = ""
    val p: Process
    try {
        // Sends one echo request (-c 1) with the given TTL (-t), and -w 1 caps the run at about
        // one second.
        p = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-t", ttl.toString(), "-w", "1", host))
        val status = p.waitFor()
        RaftLogger.log("raftlog_TraceRouteUtils", "ping status = $status, host = $host, ttl = $ttl")
        pingInfo = p.inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
        p.destroy()
    } catch (e: Exception) {
        RaftLogger.log("raftlog_TraceRouteUtils", "ping exception e = ${e.message}")
    }
    return pingInfo
}
