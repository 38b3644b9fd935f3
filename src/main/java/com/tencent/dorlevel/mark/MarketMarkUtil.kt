/*
 * Builds, but does not start, an Intent that opens this app's details page in an app store,
 * picking the store package from the device brand. goToMarket drives the flow: matchLocalMarket
 * maps Build.BRAND to a package, randomPickMarket splits four brands between their vendor store
 * and the QQ store, and isInstalledMarket keeps the package only if it is installed. Samsung gets
 * a web URI instead. isJumpToMarket is set whenever an Intent is returned, and reportIfMEIZU
 * clears it again on Meizu devices.
 */
package com.tencent.dorlevel.mark

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.launch.ScoreReportHandler

import java.util.Random

object MarketMarkUtil {
    var isJumpToMarket: Boolean = false// 是否已在跳转到应用市场

    private val PACKAGE_MI_MARKET = "com.xiaomi.market"
    private val PACKAGE_VIVO_MARKET = "com.bbk.appstore"
    private val PACKAGE_MEIZU_MARKET = "com.meizu.mstore"
    private val PACKAGE_OPPO_MARKET = "com.oppo.market"
    private val PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket"
    private val PACKAGE_ZTE_MARKET = "zte.com.market"
    private val PACKAGE_SAMSUNG_MARKET = "com.sec.android.app.samsungapps"
    val PACKAGE_LENOVO_MARKET = "com.lenovo.leos.appstore"
    private val PACKAGE_QQ_MARKET = "com.tencent.android.qqdownloader"
    val PACKAGE_360_MARKET = "com.qihoo.appstore"
    val PACKAGE_GIONEE_MARKET = "com.gionee.aora.market"

    fun goToMarket(context: Context): Intent {
        var marketPackage = matchLocalMarket()
        marketPackage = if (isInstalledMarket(context, marketPackage)) marketPackage else ""

        val packageName = context.packageName
        val builder = StringOptimizer.obtainStringBuilder().append("market://details?id=").append(packageName)
        StringOptimizer.recycleStringBuilder(builder)
        val uri = Uri.parse(builder.toString())
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Samsung is checked after setPackage, and the Intent from goToSamsungMarket is returned
        // in its place, so reportIfMEIZU never runs on that path.
        if (marketPackage.isNotEmpty()) {
            intent.setPackage(marketPackage)
            if (marketPackage.contains("samsung")) {
                return goToSamsungMarket(context)
            }
        }
        this.isJumpToMarket = true
        reportIfMEIZU()
        return intent
    }

    private fun goToSamsungMarket(context: Context): Intent {
        val packageName = context.packageName
        val builder = StringOptimizer.obtainStringBuilder().append("https://www.samsungapps.com/appquery/appDetail.as?appId=")
                .append(packageName)
        StringOptimizer.recycleStringBuilder(builder)
        val uri = Uri.parse(builder.toString())
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(PACKAGE_SAMSUNG_MARKET)
        this.isJumpToMarket = true
        return intent
    }

    /**
     * 根据手机品牌匹配应用市场包名，未匹配时返回小写的品牌名
     */
    private fun matchLocalMarket(): String {
        var marketPackage = ""
        val brand = Build.BRAND
        if (brand == null) {
            return marketPackage
        } else {
            marketPackage = brand.toLowerCase()
            if (marketPackage.contains("huawei"))
                return randomPickMarket(marketPackage)
            else if (marketPackage.contains("honor"))
                return randomPickMarket(marketPackage)
            else if (marketPackage.contains("vivo"))
                return randomPickMarket(marketPackage)
            else if (marketPackage.contains("oppo"))
                return randomPickMarket(marketPackage)
            else if (marketPackage.contains("xiaomi"))
                return PACKAGE_MI_MARKET
            else if (marketPackage.contains("zte"))
                return PACKAGE_ZTE_MARKET
            else if (marketPackage.contains("meizu"))
                return PACKAGE_MEIZU_MARKET
            else if (marketPackage.contains("360"))
                return PACKAGE_360_MARKET
            else if (marketPackage.contains("lenovo"))
                return PACKAGE_LENOVO_MARKET
            else if (marketPackage.contains("gionee"))
                return PACKAGE_GIONEE_MARKET
            else if (marketPackage.contains("samsung"))
                return PACKAGE_SAMSUNG_MARKET
            else
                return marketPackage
        }
    }

    /**
     * Draws one value from 0 to 99. For Huawei or Honor, 0 to 43 (44 of 100) picks the Huawei
     * store and 44 to 99 picks the QQ store. For vivo or OPPO, 0 to 59 (60 of 100) picks the
     * vendor store. matchLocalMarket calls this only for those four brands, so the empty-string
     * branch is not reached from there.
     */
    private fun randomPickMarket(brand: String): String {
        var random = Random().nextInt(100)  // 随机生成的是 0-99 的 int 数值
        if (brand.contains("huawei"))   // 华为系
            return if (random < 0 || random > 43) PACKAGE_QQ_MARKET else PACKAGE_HUAWEI_MARKET
        else if (brand.contains("honor"))
            return if (random < 0 || random > 43) PACKAGE_QQ_MARKET else PACKAGE_HUAWEI_MARKET
        else if (brand.contains("vivo"))   // VIVO系
            return if (random < 0 || random > 59) PACKAGE_QQ_MARKET else PACKAGE_VIVO_MARKET
        else if (brand.contains("oppo"))
            return if (random < 0 || random > 59) PACKAGE_QQ_MARKET else PACKAGE_OPPO_MARKET
        else
            return ""
    }

    /**
     * Gathers every installed package name and tests membership. A null context gives an empty
     * list, so the result is false.
     */
    private fun isInstalledMarket(context: Context?, marketName: String): Boolean {
        val list = arrayListOf<String>()
        val packageInfoList = context?.packageManager?.getInstalledPackages(0)
        packageInfoList?.forEach {
            val packageName = it.packageName
            list.add(packageName)
        }
        return list.contains(marketName)
    }

    /**
     * Runs after goToMarket has set isJumpToMarket to true. On Meizu brands the flag therefore
     * ends false once ScoreReportHandler.reportScoreApp has been called.
     */
    private fun reportIfMEIZU() {
        val brand = Build.BRAND
        if (brand != null) {
            val vendorName = brand.toLowerCase()
            if (vendorName.contains("meizu")) {
                ScoreReportHandler.reportScoreApp()
                this.isJumpToMarket = false
            }
        }
    }
}
