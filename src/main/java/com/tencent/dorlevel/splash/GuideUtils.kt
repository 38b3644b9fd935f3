/*
 * Tracks install and launch state for the splash guide flow, and builds the guide pages to show.
 * Most values are persisted through SpConfigManager preference delegates. firstLaunch,
 * isCoverInstallation and hasGuide are held in memory only. checkIsCoverInstallation() must run
 * before isFirstLaunch() or isCoverInstallation() are read, because it sets both. isNextDate() is
 * true when no close date is stored, or when today's yyyyMMdd string differs from the one
 * setCloseTime() saved, so any change of calendar day counts.
 */
package com.tencent.dorlevel.splash

import android.annotation.SuppressLint
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.splash.guide.GuideListener
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import java.text.SimpleDateFormat
import java.util.Date

@Suppress("ComplexMethod")
object GuideUtils {
    //进入引导的版本信息
    private val versionCodePref = SpConfigManager.instance.createPreference("splash", "version_code", 0, false)
    /**
     * A stored 0 means no version has been recorded yet, which checkIsCoverInstallation() reads as
     * a first launch.
     */
    private var version_code by versionCodePref

    private val forceShowGuidePref = SpConfigManager.instance.createPreference("debug_setting_sp", "update_guide_switch", false)
    private var forceShowGuide by forceShowGuidePref

    private val coverInstallationGuidePref = SpConfigManager.instance.createPreference("debug_setting_sp", "cover_installation_guide", false)
    private var forceShowCoverInstallationGuide by coverInstallationGuidePref

    //是否有引导页
    private var hasGuide = false

    //是否是第一次安装启动app
    private var firstLaunch = false

    //是否是覆盖安装
    private var isCoverInstallation = false

    //启动次数
    private val launchCountPref = SpConfigManager.instance.createPreference("GUIDE", "LAUNCH_COUNT", 0, false)
    private var launch_count: Int by launchCountPref

    //上次关闭登陆引导的日期
    private val loginGuideCloseTimePref = SpConfigManager.instance.createPreference("GUIDE", "LOGIN_GUIDE_CLOSE_TIME", "")
    private var loginGuideCloseTime: String by loginGuideCloseTimePref

    private val showOldLoginCountPref = SpConfigManager.instance.createPreference("GUIDE", "KEY_OLD_LOGIN_COUNT", 0L)
    private var showOldLoginCount: Long by showOldLoginCountPref

    //是否启用指南视频
    private val showProductIntroductionVideoPref = SpConfigManager.instance.createPreference("GUIDE", "SHOW_PRODUCT_INTRODUCTION_VIDEO", true)
    private var showProductIntroductionVideo: Boolean by showProductIntroductionVideoPref

    fun checkIsCoverInstallation() {
        // For example, stored 0 gives firstLaunch true and leaves isCoverInstallation false.
        // Stored 120 with a current version of 121 gives isCoverInstallation true, and a matching
        // version gives false.
        firstLaunch = version_code == 0

        if (!firstLaunch) {
            isCoverInstallation = AppSettings.versionCode != version_code
        }

        val builder = StringOptimizer.obtainStringBuilder().append("version_code = ").append(version_code)
                .append("  AppSettings.versionCode = ").append(AppSettings.versionCode)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.instance.debug("GuideUtils", builder.toString())
        // The current version is written only after the comparisons above, so they see the old
        // value. A second call in the same process finds the versions equal and leaves
        // isCoverInstallation unchanged.
        version_code = AppSettings.versionCode
    }

    fun showOldLoginCount() = showOldLoginCount

    fun syncOldLoginCount() {
        // The launch count is copied into the stored count as a Long, so showOldLoginCount()
        // returns the count as it was at this call.
        showOldLoginCount = launch_count.toLong()
    }

    fun canShowProductIntroductionVideo() = showProductIntroductionVideo
    fun disableShowProductIntroductionVideo() {
        showProductIntroductionVideo = false
    }

    fun isFirstLaunch() = firstLaunch
    fun hasGuide() = hasGuide
    fun isCoverInstallation() = isCoverInstallation

    /**
     * 是否未曾使用过
     */
    fun isNeverUse() = launch_count == 0

    /**
     * 获取启动次数
     */
    fun getLaunchCount() = launch_count

    /**
     * 是否需要显示引导页
     */
    private fun hasIntroduce() = false

    /**
     * 启动次数加1
     */
    fun addLaunchCount() {
        launch_count++
    }

    /**
     * 设置启动登录引导页关闭时间
     */
    @SuppressLint("SimpleDateFormat")
    fun setCloseTime() {
        // Saves the local date as an eight-digit year, month, day string, which isNextDate()
        // compares as plain text.
        loginGuideCloseTime = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
    }

    /**
     * 是否是启动登录引导页关闭后的第二天
     */
    @SuppressLint("SimpleDateFormat")
    fun isNextDate() =
            loginGuideCloseTime.isEmpty() || SimpleDateFormat("yyyyMMdd")
                    .format(Date(System.currentTimeMillis())) != loginGuideCloseTime

    fun shouldShowMedal(): Boolean {
        return false
    }

    /**
     * Maps each known guide name to a fragment that is wired to the listener. Unknown names are
     * skipped, and duplicate names add one fragment each. Because hasIntroduce() returns false,
     * the list comes back empty.
     */
    fun getGuides(guideNames: List<String>, listener: GuideListener): ArrayList<BaseFragment> {
        val fragments = ArrayList<BaseFragment>()
        if (!guideNames.isEmpty()) {
            for (item in guideNames) {
                when (item) {
                    "guide_introduce" -> if (hasIntroduce()) {
                        addIntroduce(fragments, listener)
                    }
                }
            }

            // hasGuide is updated only for a non-empty name list, so an empty list keeps the
            // previous value.
            hasGuide = !fragments.isEmpty()
        }
        return fragments
    }

    private fun addIntroduce(list: ArrayList<BaseFragment>, guideListener: GuideListener) {
        IntroduceFragment.newInstance().apply {
            this.setListener(guideListener)
        }.let {
            list.add(it)
        }
    }

    /**
     * Puts the persisted values back to their defaults, so the next checkIsCoverInstallation()
     * reports a first launch and isNeverUse() returns true. It also zeroes LOGIN_COUNT in the
     * LOGIN store.
     */
    fun clearLoginStatus() {
        version_code = 0
        launch_count = 0
        loginGuideCloseTime = ""
        showOldLoginCount = 0L
        SpConfigManager.instance.setValue("LOGIN", "LOGIN_COUNT", 0L, false, false)
    }
}
