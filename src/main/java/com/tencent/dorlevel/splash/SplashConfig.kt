package com.tencent.dorlevel.splash

import com.tencent.dorlevel.privacy.PrivacyManager

/**
 * Launch state read by NavigationActivity around its splash: whether this launch is the first one
 * of this version ([isFirstLaunch]) or of this installation ([isFirstInstall]). Built on the
 * version and launch-count records kept by [GuideUtils].
 */
object SplashConfig {
    private var firstInstall = false

    /**
     * Call once per launch, before anything reads the launch state: compares the stored version
     * with this one and remembers whether the app has never been launched before.
     */
    fun init() {
        GuideUtils.checkIsCoverInstallation()
        firstInstall = GuideUtils.isNeverUse()
    }

    /** Counts this launch; call after the splash is set up, as SplashActivity does at onCreate's end. */
    fun prepare() {
        GuideUtils.addLaunchCount()
    }

    /** First launch of this version (or after the guide records were cleared). */
    fun isFirstLaunch(): Boolean = GuideUtils.isFirstLaunch()

    /**
     * A launch that still goes the first-launch way: the first launch itself, or any launch before
     * the privacy policy was agreed.
     */
    fun isFirstLaunchCompat(): Boolean = GuideUtils.isFirstLaunch() || !PrivacyManager.isAgreed()

    /** First launch since the app was installed. */
    fun isFirstInstall(): Boolean = firstInstall

    /** The login guide for returning users: the app was launched again since the last logout. */
    fun isShowOldLoginGuide(): Boolean = GuideUtils.getLaunchCount() > GuideUtils.showOldLoginCount()
}
