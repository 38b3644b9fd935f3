package com.tencent.dorlevel.splash

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.SplashConfig
import com.tencent.dorlevel.data.SplashData
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.privacy.PrivacyManager
import com.tencent.dorlevel.startup.director.ChildStartupDirector
import com.tencent.dorlevel.startup.director.MainStartupDirector
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The splash shown over NavigationActivity at launch. [onPreload] runs the startup director off the
 * main thread; once the privacy policy is agreed and the window has focus, the configured splash
 * image (if one is due) stays for [SPLASH_SECONDS] seconds. When both the startup and the splash
 * are done, the fragment asks its activity to hide it (NavigationActivity.hideSplashFragment).
 */
@SuppressLint("FragmentConstructors")
class SplashFragment(private val mActivity: NavigationActivity? = null) : BaseFragment() {
    companion object {
        const val TAG = "SplashFragment"
        const val ARG_IMG = "img"
        private const val SPLASH_SECONDS = 3L

        /**
         * This sets no arguments, so a fragment made here keeps the layout's own image.
         */
        fun newInstance(): BaseFragment {
            return SplashFragment()
        }
    }

    private val startupFinished = AtomicBoolean(false)
    private val splashFinished = AtomicBoolean(false)
    private var finished = false
    private var windowFocused = false
    private var countDownStarted = false
    private var configData: SplashData? = null
    private var configFile: File? = null
    private var countDown: Disposable? = null

    private fun host(): NavigationActivity? = mActivity ?: activity as? NavigationActivity

    /**
     * Called by NavigationActivity before the fragment is added: starts the app's startup director
     * on the sub thread (NavigationActivity leaves it to the splash), and picks the configured
     * splash due on this launch.
     */
    fun onPreload() {
        ThreadManager2.subHandler.post {
            val application = host()?.application
            if (application != null && BaseActivity.gStartupDirector == null) {
                val processName = ProcessUtil.myProcessName(application)
                if (processName != null) {
                    BaseActivity.gStartupDirector =
                        if (!TextUtils.isEmpty(processName) && ProcessUtil.isMainProcess(application)) {
                            MainStartupDirector()
                        } else {
                            ChildStartupDirector()
                        }
                }
                BaseActivity.gStartupDirector?.start()
            }
            LogUtil.d(TAG, "startup director is loaded")
            startupFinished.set(true)
            ThreadManager2.getUiHandler().post { tryFinish() }
        }
        prepareConfig()
    }

    /** The user agreed to the privacy policy (or answered the permission request). */
    fun onPrivacyAgreed() {
        startCountDownIfReady()
    }

    /** NavigationActivity got the window focus for the first time. */
    fun onWindowFocus() {
        windowFocused = true
        startCountDownIfReady()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return initView(inflater)
    }

    @SuppressLint("InflateParams")
    fun initView(inflater: LayoutInflater): View {
        // No parent is given, so the root's layout params are not applied; the lint suppression
        // covers this.
        val view = inflater.inflate(R.layout.layout_splash_fragment, null, false)
        val imgView = view.findViewById<ImageView>(R.id.showImg)
        // ARG_IMG must hold a drawable resource id; a missing key reads as 0.
        arguments?.run {
            imgView.setImageResource(getInt(ARG_IMG))
        }
        val file = configFile
        if (file != null) {
            imgView.setImageURI(Uri.fromFile(file))
            imgView.setOnClickListener {
                val link = configData?.link
                if (!link.isNullOrEmpty()) {
                    host()?.let { SplashJumpUtil.toActivePage(it, link) }
                    countDown?.dispose()
                    splashFinished.set(true)
                    tryFinish()
                }
            }
        }
        return view
    }

    override fun onDestroy() {
        countDown?.dispose()
        super.onDestroy()
    }

    /**
     * Same rules as SplashActivity.configRight: an image config whose file is on disk and whose
     * remaining count is above 0 is shown, and each showing uses up one count.
     */
    private fun prepareConfig() {
        val data = SplashConfig.getCurrentSplashConfig()
        if (data == null || data.url.isNullOrBlank() || data.filePath.isNullOrBlank() || data.type != 0) {
            return
        }
        if (data.url != SplashEngine.imgUrl) {
            SplashEngine.imgCount = data.showCount
            SplashEngine.imgUrl = data.url
            SplashEngine.imgLimitStart = data.limitStart
            SplashEngine.imgLimitEnd = data.limitEnd
        }
        val file = File(host()?.filesDir.toString() + data.filePath)
        if (file.exists() && file.isFile && SplashEngine.imgCount > 0) {
            SplashEngine.imgCount = SplashEngine.imgCount - 1
            SplashConfig.updateSplashShowCount(data, SplashEngine.imgCount)
            SplashEngine.setDate()
            configData = data
            configFile = file
        }
    }

    private fun startCountDownIfReady() {
        if (countDownStarted || !windowFocused || !PrivacyManager.isAgreed()) {
            return
        }
        countDownStarted = true
        if (configFile == null) {
            splashFinished.set(true)
            tryFinish()
            return
        }
        countDown = Observable.timer(SPLASH_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                splashFinished.set(true)
                tryFinish()
            }
    }

    /** Runs on the main thread; hides the splash once both the startup and the splash are done. */
    private fun tryFinish() {
        if (!finished && startupFinished.get() && splashFinished.get()) {
            finished = true
            LogUtil.d(TAG, "splash finished")
            host()?.hideSplashFragment()
        }
    }
}
