/*
 * Resolves hostnames either through the HttpDns SDK calls or through the platform InetAddress
 * resolver, and turns the SDK's IpSet answers into IP strings or InetAddress arrays. initHttpdns
 * must run first: it stores the routing flags and lists in this object's shared state and starts
 * one of two SDK paths, chosen by enableNewVersion. getAddrsByName asks shouldUseLocalDns, queries
 * the chosen path, converts the IpSet through ipSet2Ips and ipSet2InetAddr, and falls back to the
 * platform resolver when the result is empty. getIpsByName does the same conversion but returns an
 * empty array instead of falling back. Proxy settings come from system properties and are read
 * once.
 */
package com.tencent.dorlevel.httpdns

import android.content.Context
import com.tencent.caster.lib.StringOptimizer
import com.tencent.msdk.dns.ILookedUpListener
import com.tencent.msdk.dns.O000000o_2.O000000o_3
import com.tencent.msdk.dns.O00000Oo_2
import com.tencent.msdk.dns.O00000o_2
import com.tencent.msdk.dns.base.O00000oo.O0000Oo
import com.tencent.msdk.dns.core.IpSet
import com.tencent.msdk.dns.core.LookupResult
import com.tencent.msdk.dns.core.stat.StatisticsMerge
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

object DnsServiceManager {
    /**
     * Written only by initHttpdns; while false, both lookup methods skip the SDK.
     */
    private var enableHttpDns = false
    private var enableIpv6 = false
    private var enableNewVersion = false
    /**
     * These keep the caller's own list objects, so changes the caller makes after init change
     * routing. An empty whiteList allows every host, and an empty blackList blocks none.
     */
    private var whiteList = ArrayList<String>()
    private var blackList = ArrayList<String>()
    /**
     * Becomes true only after the chosen init path returns; until then shouldUseLocalDns sends
     * every getAddrsByName call to the platform resolver.
     */
    private val inited = AtomicBoolean(false)
    /**
     * Read once, on first use of useHttpProxy; later changes to these system properties are not
     * seen.
     */
    private val proxyHost by lazy { System.getProperty("http.proxyHost") }
    private val proxyPort by lazy { System.getProperty("http.proxyPort") }
    private val EMPTY_ADDRESSES = arrayOf<InetAddress>()
    private val EMPTY_IPS = arrayOf<String>()
    /**
     * True only when both proxyHost and proxyPort are set; either one alone does not count. While
     * true, no lookup goes to HttpDns.
     */
    private val useHttpProxy by lazy { proxyHost != null && proxyPort != null }

    @Synchronized
    fun initHttpdns(
        context: Context,
        appkey: String,
        dnsId: String = "",
        dnsKey: String = "",
        userId: String = "",
        enableHttpDns: Boolean = true,
        enableNewVersion: Boolean = false,
        enableIpv6: Boolean = false,
        debug: Boolean = false,
        timeout: Int = 1000,
        whiteList: ArrayList<String> = ArrayList(),
        blackList: ArrayList<String> = ArrayList(),
        protectedDomains: Array<String> = arrayOf(),
        prelookupDomains: Array<String> = arrayOf(),
        asynclookupDomains: Array<String> = arrayOf()
    ) {
        // Any Throwable from either init path or from the logging lands in the catch, which resets
        // inited to false, so a later call runs the whole init again.
        try {
            // Only the first call that completes init applies its arguments. Later calls do
            // nothing and log nothing, even when their arguments differ.
            if (!inited.get()) {
                this.enableHttpDns = enableHttpDns
                this.whiteList = whiteList
                this.blackList = blackList
                this.enableNewVersion = enableNewVersion
                this.enableIpv6 = enableIpv6
                if (enableNewVersion) {
                    // The same flag, stored above, picks the SDK path in each lookup, so lookups
                    // query the path initialized here.
                    initNewVersion(context, appkey, dnsId, dnsKey, userId, debug, timeout, protectedDomains, prelookupDomains, asynclookupDomains)
                } else {
                    initOldVersion(context, appkey, dnsId, dnsKey, debug, timeout)
                }
                // Reached only when the init call returns without throwing.
                inited.set(true)
                val sb = StringOptimizer.obtainStringBuilder()
                sb.append("initHttpdns, enableHttpDns=")
                sb.append(enableHttpDns)
                sb.append(" enableNewVersion=")
                sb.append(enableNewVersion)
                sb.append(',')
                sb.append("appkey=")
                sb.append(appkey)
                sb.append(",dnsId=")
                sb.append(dnsId)
                sb.append(", dnsKey=")
                // The key itself never reaches the log: a non-empty key prints as ***, an empty
                // one as nothing.
                sb.append(if (dnsKey.isEmpty()) "" else "***")
                sb.append(", userId=")
                sb.append(userId)
                sb.append(", debug=")
                sb.append(debug)
                sb.append(',')
                sb.append("enableIpv6=")
                sb.append(enableIpv6)
                sb.append(", whiteList=")
                sb.append(whiteList)
                sb.append(", blackList=")
                sb.append(blackList)
                sb.append(", ")
                sb.append("protectedDomains=")
                sb.append(Arrays.toString(protectedDomains))
                sb.append(", ")
                sb.append("prelookupDomains=")
                sb.append(Arrays.toString(prelookupDomains))
                sb.append(", ")
                sb.append("asynclookupDomains=")
                sb.append(Arrays.toString(asynclookupDomains))
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.debug("DnsServiceManager", sb.toString())
            }
        } catch (e: Throwable) {
            val sb2 = StringOptimizer.obtainStringBuilder()
            sb2.append("initHttpdns error, ")
            sb2.append(e.message)
            StringOptimizer.recycleStringBuilder(sb2)
            LogUtil.error("DnsServiceManager", sb2.toString())
            inited.set(false)
        }
    }

    /**
     * The overload taking dnsId and dnsKey is used only when both are non-empty; with either one
     * empty the shorter overload is called and neither value is passed on. Both branches end with
     * the call that passes the literal "NULL".
     */
    private fun initOldVersion(context: Context, appkey: String, dnsId: String, dnsKey: String, debug: Boolean, timeout: Int) {
        if (dnsId.isNotEmpty() && dnsKey.isNotEmpty()) {
            O00000o_2.O000000o().O000000o(context, appkey, dnsId, dnsKey, debug, timeout)
        } else {
            O00000o_2.O000000o().O000000o(context, appkey, debug, timeout)
        }
        O00000o_2.O000000o().O000000o("NULL")
    }

    private fun initNewVersion(context: Context, appkey: String, dnsId: String, dnsKey: String, userId: String, debug: Boolean, timeout: Int, protectedDomains: Array<String>, prelookupDomains: Array<String>, asynclookupDomains: Array<String>) {
        // The first builder argument is 3 when debug is true and 6 otherwise; timeout is passed
        // unchanged, and the lambda hands over ThreadManager's background executor.
        val builder = O000000o_3()
            .O000000o(if (debug) 3 else 6)
            .O00000Oo(timeout)
            .O00000o0()
            .O000000o(O0000Oo.O000000o_2 { ThreadManager.Schedulers.BACKGROUND_EXECUTOR })
        // Each optional value is passed only when non-empty, so no builder call receives an empty
        // string or an empty vararg array.
        if (appkey.isNotEmpty()) {
            builder.O000000o(appkey)
        }
        if (userId.isNotEmpty()) {
            builder.O00000Oo(userId)
        }
        if (dnsId.isNotEmpty()) {
            builder.O00000o0(dnsId)
        }
        if (dnsKey.isNotEmpty()) {
            builder.O00000o(dnsKey)
        }
        if (protectedDomains.isNotEmpty()) {
            builder.O000000o(*protectedDomains)
        }
        if (prelookupDomains.isNotEmpty()) {
            builder.O00000Oo(*prelookupDomains)
        }
        if (asynclookupDomains.isNotEmpty()) {
            builder.O00000o0(*asynclookupDomains)
        }
        // All three callbacks only log the hostname and result; nothing they receive changes this
        // object's state.
        O00000Oo_2.O000000o(context, builder.O000000o(object : ILookedUpListener {
            override fun onPreLookedUp(hostname: String, lookupResult: LookupResult<StatisticsMerge>) {
                val sb = StringOptimizer.obtainStringBuilder()
                sb.append("Pre looked up for ")
                sb.append(hostname)
                sb.append(": ")
                sb.append(lookupResult.O000000o)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.debug("DnsServiceManager", sb.toString())
            }

            override fun onAsyncLookedUp(hostname: String, lookupResult: LookupResult<StatisticsMerge>) {
                val sb = StringOptimizer.obtainStringBuilder()
                sb.append("Async looked up for ")
                sb.append(hostname)
                sb.append(": ")
                sb.append(lookupResult.O000000o)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.debug("DnsServiceManager", sb.toString())
            }

            override fun onLookedUp(hostname: String, lookupResult: LookupResult<StatisticsMerge>) {
                val sb = StringOptimizer.obtainStringBuilder()
                sb.append("looked up for ")
                sb.append(hostname)
                sb.append(": ")
                sb.append(lookupResult.O000000o)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.debug("DnsServiceManager", sb.toString())
            }
        }).O000000o(com.tencent.msdk.dns.base.O0000O0o.O000000o_2 { logLevel, tag, msg, tr ->
            // SDK log levels follow android.util.Log (2 = verbose .. 6 = error)
            when (logLevel) {
                // Levels outside 2 to 6 match no branch, so such messages are dropped.
                2 -> LogUtil.verbose(tag, msg, tr)
                3 -> LogUtil.debug(tag, msg, tr)
                4 -> LogUtil.info(tag, msg, tr)
                5 -> LogUtil.warn(tag, msg, tr)
                6 -> LogUtil.error(tag, msg, tr)
            }
        }).O00000o())
    }

    /**
     * True, meaning the platform resolver, when any one condition holds. With whiteList [a.com],
     * b.com goes local and a.com may use HttpDns; with blackList [a.com], a.com goes local. A host
     * in both lists goes local.
     */
    private fun shouldUseLocalDns(hostname: String): Boolean {
        return !inited.get() || useHttpProxy || !enableHttpDns || (whiteList.isNotEmpty() && !whiteList.contains(hostname)) || (blackList.isNotEmpty() && blackList.contains(hostname))
    }

    /**
     * The local path returns at most one address, from InetAddress.getByName, while the
     * empty-HttpDns fallback uses getAllByName and can return several. An empty array comes back
     * only when the platform resolver fails too.
     */
    fun getAddrsByName(hostname: String): Array<InetAddress> {
        var inetAddressArrIpSet2InetAddr: Array<InetAddress>
        if (shouldUseLocalDns(hostname)) {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("getAddrsByNamem, do not use httpdns, inited =")
            sb.append(inited)
            sb.append(", ")
            sb.append("useHttpProxy=")
            sb.append(useHttpProxy)
            sb.append(", enableHttpDns=")
            sb.append(enableHttpDns)
            sb.append(", whiteList=")
            sb.append(whiteList)
            sb.append(", blackList=")
            sb.append(blackList)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.debug("DnsServiceManager", sb.toString())
            inetAddressArrIpSet2InetAddr = getAddrByNameByLocal(hostname)
        } else {
            // An empty result here triggers the fallback below.
            inetAddressArrIpSet2InetAddr = if (enableNewVersion) getAddrByNameNewVersion(hostname) else getAddrByNameOldVersion(hostname)
            if (inetAddressArrIpSet2InetAddr.isEmpty()) {
                inetAddressArrIpSet2InetAddr = getAllAddrByNameByLocal(hostname)
                LogUtil.debug("DnsServiceManager", "httpdns iplist is empty, usr local dns look up")
            }
            val sb2 = StringOptimizer.obtainStringBuilder()
            sb2.append("getAddrsByName, hostname is ")
            sb2.append(hostname)
            sb2.append(", ipList is ")
            sb2.append(Arrays.toString(inetAddressArrIpSet2InetAddr))
            StringOptimizer.recycleStringBuilder(sb2)
            LogUtil.debug("DnsServiceManager", sb2.toString())
        }
        return inetAddressArrIpSet2InetAddr
    }

    /**
     * A null hostname gives an empty array. Only the proxy and enableHttpDns are checked; inited,
     * whiteList and blackList are not consulted, and there is no local fallback, so an empty SDK
     * answer reaches the caller as an empty array.
     */
    fun getIpsByName(hostname: String?): Array<String> {
        if (hostname == null) {
            return EMPTY_IPS
        }
        if (useHttpProxy || !enableHttpDns) {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("getIpsByName, do not use httpdns, useHttpProxy=")
            sb.append(useHttpProxy)
            sb.append(", enableHttpDns=")
            sb.append(enableHttpDns)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.debug("DnsServiceManager", sb.toString())
            return EMPTY_IPS
        }
        val strArrIpSet2Ips = if (enableNewVersion) getIpsByNameNewVersion(hostname) else getIpsByNameOldVersion(hostname)
        val sb2 = StringOptimizer.obtainStringBuilder()
        sb2.append("getIpsByName, hostname is ")
        sb2.append(hostname)
        sb2.append(", ipList is ")
        sb2.append(Arrays.toString(strArrIpSet2Ips))
        StringOptimizer.recycleStringBuilder(sb2)
        LogUtil.error("DnsServiceManager", sb2.toString())
        return strArrIpSet2Ips
    }

    private fun getAddrByNameOldVersion(hostname: String): Array<InetAddress> {
        return ipSet2InetAddr(getIpSet(hostname))
    }

    private fun getIpsByNameOldVersion(hostname: String): Array<String> {
        return ipSet2Ips(getIpSet(hostname))
    }

    private fun getIpSet(hostname: String): IpSet {
        // the old resolver answers "<first>;<second>", where "0" stands for no address
        val ips = O00000o_2.O000000o().O00000Oo(hostname)
        var v4Ips = EMPTY_IPS
        var v6Ips = EMPTY_IPS
        if (ips.contains(";")) {
            val list = ips.split(";")
            if (2 == list.size) {
                if (list[0] != "0") {
                    v4Ips = arrayOf(list[0])
                }
                if (list[1] != "0") {
                    v6Ips = arrayOf(list[1])
                }
            }
        }
        return IpSet(v4Ips, v6Ips)
    }

    private fun getAddrByNameNewVersion(hostname: String): Array<InetAddress> {
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("getAddrByNameNewVersion lookup by HttpDns, hostname=")
        sb.append(hostname)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.debug("DnsServiceManager", sb.toString())
        val ipSet = O00000Oo_2.O00000Oo(hostname)
        // A set equal to IpSet.O000000o returns no addresses at once, which makes getAddrsByName
        // fall back; any other set is converted.
        return if (IpSet.O000000o == ipSet) EMPTY_ADDRESSES else ipSet2InetAddr(ipSet)
    }

    private fun ipSet2Ips(ipSet: IpSet): Array<String> {
        val ips = when {
            ipSet.v6Ips.isNotEmpty() && ipSet.v4Ips.isNotEmpty() ->
                if (enableIpv6) arrayOf(*ipSet.v4Ips, ipSet.v6Ips[0]) else arrayOf(*ipSet.v4Ips)
            ipSet.v6Ips.isNotEmpty() -> if (enableIpv6) arrayOf(ipSet.v6Ips[0]) else EMPTY_IPS
            ipSet.v4Ips.isNotEmpty() -> ipSet.v4Ips
            else -> EMPTY_IPS
        }
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("ipSet2Ips, ipSet2Ips=")
        sb.append(ipSet)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.debug("DnsServiceManager", sb.toString())
        return ips
    }

    /**
     * Each IP string goes through getAddrByNameByLocal; for an IP literal, InetAddress.getByName
     * only parses it and does no lookup. Strings that fail are dropped, so the result can be
     * shorter than the string array.
     */
    private fun ipSet2InetAddr(ipSet: IpSet): Array<InetAddress> {
        val strArrIpSet2Ips = ipSet2Ips(ipSet)
        val arrayList = ArrayList<InetAddress>()
        for (str in strArrIpSet2Ips) {
            val addrByNameByLocal = getAddrByNameByLocal(str)
            if (addrByNameByLocal.isNotEmpty()) {
                arrayList.addAll(addrByNameByLocal)
            }
        }
        return arrayList.toTypedArray()
    }

    private fun getIpsByNameNewVersion(hostname: String): Array<String> {
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("getIpsByNameNewVersion lookup by HttpDns, hostname=")
        sb.append(hostname)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.debug("DnsServiceManager", sb.toString())
        // Unlike getAddrByNameNewVersion, there is no IpSet.O000000o check here; the set goes
        // straight to ipSet2Ips.
        val ipSet = O00000Oo_2.O00000Oo(hostname)
        return ipSet2Ips(ipSet)
    }

    /**
     * Only UnknownHostException becomes an empty array; any other exception reaches the caller.
     */
    private fun getAddrByNameByLocal(hostname: String): Array<InetAddress> {
        return try {
            val byName = InetAddress.getByName(hostname)
            if (byName != null) arrayOf(byName) else EMPTY_ADDRESSES
        } catch (e: UnknownHostException) {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("getAddrByNameByLocal, error, hostname=")
            sb.append(hostname)
            sb.append(", ")
            sb.append(e.message)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.error("DnsServiceManager", sb.toString())
            EMPTY_ADDRESSES
        }
    }

    /**
     * Returns every address the platform resolver gives, or an empty array on
     * UnknownHostException.
     */
    private fun getAllAddrByNameByLocal(hostname: String): Array<InetAddress> {
        return try {
            InetAddress.getAllByName(hostname)
        } catch (e: UnknownHostException) {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("getAllAddrByNameByLocal, error, hostname=")
            sb.append(hostname)
            sb.append(", ")
            sb.append(e.message)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.error("DnsServiceManager", sb.toString())
            EMPTY_ADDRESSES
        }
    }
}
