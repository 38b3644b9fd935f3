/*
 * Startup step that reads the http_dns object from CommonConfig's JSON and turns its fields into
 * HttpDNS settings. It initializes DnsServiceManager with the application and those settings, then
 * sets Fresco's HttpDNS switch. Every value has a fallback, so a missing http_dns object or key
 * still lets the step run and return true.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.httpdns.DnsServiceManager
import com.tencent.nijigen.fresco.FrescoHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import org.json.JSONObject

class HttpDnsStep(stepName: String) : Step(stepName) {
    override fun doStep(): Boolean {
        val netConfig = CommonConfig.instance.getJson()?.optJSONObject("http_dns")
        // enableHttpDns is whatever isInBlackList returns for the switch_for_2_9 rule list; if
        // that list is absent, an empty list is passed.
        val enableHttpDns = CommonConfig.instance.isInBlackList(netConfig?.optJSONArray("switch_for_2_9")?.toArrayList<JSONObject>() ?: emptyList())
        // A missing key or section yields false for both boolean switches and empty white and
        // black lists.
        val enableIpv6 = netConfig?.optBoolean("enableIpv6") ?: false
        val whiteList = netConfig?.optJSONArray("whiteList")?.toArrayList<String>() ?: arrayListOf()
        val blackList = netConfig?.optJSONArray("blackList")?.toArrayList<String>() ?: arrayListOf()
        val enableNewVersion = netConfig?.optBoolean("enableNewVersion") ?: false
        // The same isInBlackList lookup on fresco_switch_v31 decides Fresco's switch,
        // independently of enableHttpDns.
        val enableFresco = CommonConfig.instance.isInBlackList(netConfig?.optJSONArray("fresco_switch_v31")?.toArrayList<JSONObject>() ?: emptyList())

        DnsServiceManager.initHttpdns(BaseApplicationLike.getBaseApplication().application, "YOUR_HTTPDNS_APP_ID",
                enableHttpDns = enableHttpDns,
                enableNewVersion = enableNewVersion,
                enableIpv6 = enableIpv6,
                whiteList = whiteList,
                blackList = blackList
        )

        FrescoHelper.setFrescoHttpDnsEnabled(enableFresco)
        LogUtil.debug("HttpDnsStep", "enableFrescoHttpDns:$enableFresco")
        return true
    }
}
