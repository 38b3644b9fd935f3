/*
 * Base class for the app's activities: it ties each activity's lifecycle to shared app services
 * such as startup, reporting, permissions, upgrade prompts, messaging login, shake capture and
 * gift dialogs, and tears those ties down again in onDestroy. onCreate starts the per-process
 * startup director once, sets up the status bar and requests missing permissions, and onResume
 * wraps the content in a TopGestureLayout so a left-to-right fling calls finish. Hybrid web
 * fragments are shown over the content through a custom back stack, and a hidden fragment can be
 * loaded ahead of time and shown later. finish, back and fling all try to pop that stack first and
 * close the activity only when nothing was popped. isStateSaved is set once state is saved and
 * cleared on create or resume, and back handling checks it.
 */
package com.tencent.dorlevel

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvero.ImmersionBar
import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.account.login.QQAccountManager
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.cio.ShakeListener
import com.tencent.dorlevel.cio.ShakeUtils
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.feed.holder.FeedHolderPool
import com.tencent.dorlevel.gift.GiftUtils
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.hybrid.preload.PreloadWebViewFragment
import org.json.JSONObject
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.im.IMManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.page.IAndroidPage
import com.tencent.dorlevel.page.IDisposableContainer
import com.tencent.dorlevel.page.PagePvReportPlugin
import com.tencent.dorlevel.process.ProcessManager
import com.tencent.dorlevel.report.ReportLocalSession
import com.tencent.dorlevel.ReportHelper.ReportSender
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.search.epoch.EpochSearchActivity
import com.tencent.dorlevel.splash.SplashEngine
import com.tencent.dorlevel.startup.LazySplashDownloadUtils
import com.tencent.dorlevel.startup.LazyStartUpUtils
import com.tencent.dorlevel.startup.director.ChildStartupDirector
import com.tencent.dorlevel.startup.director.MainStartupDirector
import com.tencent.dorlevel.startup.director.StartupDirector
import com.tencent.dorlevel.startup.step.ApmStep
import com.tencent.dorlevel.startup.step.FrescoStep
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.upgrade.BoodoUpgradeManager
import com.tencent.dorlevel.userop.UserOpRecorder
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.PhoneStatePermissionHelper
import com.tencent.dorlevel.utils.PickResultTracker
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.view.initStatusBar
import com.tencent.dorlevel.utils.view.resetStatusBar
import com.tencent.dorlevel.view.helper.MediaViewHelper
import com.tencent.dorlevel.widget.BaseDialog
import com.tencent.dorlevel.widget.DriverDialog
import com.tencent.qapmsdk.QAPM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : BasePluggableActivity(), IAndroidPage, IDisposableContainer,
    TopGestureLayout.OnFlingGesture, RxBusObservable, EasyPermissions.PermissionCallbacks {

    /**
     * Created on the first onResume, either by reusing a TopGestureLayout already at the decor's
     * first child or by wrapping that child in a new one. It stays null before that.
     */
    private var mTopGestureLayout: TopGestureLayout? = null

    private var shakeListener: ShakeListener? = null
    /**
     * The visible fragment that was covered by the first hybrid push. When the custom back stack
     * runs empty, the pop routine shows this fragment again. A recycled hybrid fragment that has a
     * webview callback is never stored here.
     */
    private var originalFragment: Fragment?  = null

    /**
     * When a subclass sets this to true, onSaveInstanceState skips super, so the framework's own
     * state, fragments included, is not written to the bundle.
     */
    protected var skipSaveInstanceState = false
    /**
     * Set to true in onSaveInstanceState and onStop, and cleared in onCreate and onResume. While
     * it is true, onBackPressed will not call super.
     */
    var isStateSaved = false

    var isForeground: Boolean = false
    /**
     * Holds every subscription made through subscribe or addDisposable. It is cleared in
     * onDestroy, so events stop reaching a destroyed activity.
     */
    private val compositeDisposable = CompositeDisposable()
    protected val mainScope: CoroutineScope = MainScope()

    /**
     * Keeps the report owner id that was current during onCreate. onResume writes it back whenever
     * the activity has no fragments.
     */
    private val mReportInfo = ReportLocalSession()

    /**
     * Filled by needPermission with each required permission that is not granted and not in
     * DinedPermissionGroup. requestPermissions asks for exactly this list.
     */
    private var permissionGroup = CopyOnWriteArrayList<String>()


    /**
     * Every hybrid fragment added by pushWebBundleFragment, in push order. The last entry is the
     * one shown again after a pop.
     */
    protected val fragmentBackStack: ArrayList<BoodoHybridFragment> by lazy { arrayListOf<BoodoHybridFragment>() }

    /**
     * Subclasses return true to be counted as keeping the process resident. The count goes up in
     * onCreate and down in onDestroy, so the value must not change during the activity's life.
     */
    open fun needResidentProcess(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // NavigationActivity is left out. For every other activity, the director is started off
        // the main thread, and initAutoMachine checks again under a lock. A second onCreate can
        // run before the posted start has finished, so the report below can be sent more than
        // once.
        if (this !is NavigationActivity && gStartupDirector == null) {
            ThreadManager2.subHandler.post {
                initAutoMachine()
            }
            ReportSender.send(ReportManager2, "app", "pull_to_live")
        }
        // Re-initialize fresco if it was lost
        if (!Fresco.hasBeenInitialized()) {
            FrescoStep("fix_fresco_initialization_loss", applicationContext).doStep()
            LogUtil.w("BaseActivity", "fresco has not been initialized! try to fix it.")
        }
        BaseDialog.activityEntered(this)
        // The lambdas call getPageId and getPvParam each time a report is made, so subclass
        // overrides are used even though the plugin is built here.
        addPagePlugin(PagePvReportPlugin({ getPageId() }, { getPvParam() }))
        super.onCreate(savedInstanceState)
        if (this is EpochSearchActivity) {
            ReportSession.obj_ownerId = "130"
        }

        mReportInfo.setSessionInfo(ReportSession.obj_ownerId)
        // Reads immersiveMode, so setImmersiveMode has an effect only if it was called before this
        // point. A dark status bar font is then set as the default.
        initStatusBar(this, immersiveMode)
        setSystemUiStyle(true)
        // A shake captures the screen for a log report (CIOSubmitActivity); registered while resumed.
        shakeListener = ShakeListener(ShakeListener.ShakeCallback { ShakeUtils.dealShake(this) })
        // needPermission also fills permissionGroup, which requestPermissions then asks for. The
        // permissions are therefore requested once per onCreate, and only when some are missing.
        if (needPermission()) {
            requestPermissions()
        }
        initShake()
        // Starts a performance scene named after the concrete class. onDestroy ends it with the
        // same name and the same type, chosen by SDK level, so each begin has a matching end.
        if (ApmStep.ENABLE) {
            val traceType = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                216
            } else {
                200
            }
            QAPM.beginScene(javaClass.simpleName, traceType)
        }

        // Only the LOGIN account event is handled: it opens the gift dialog when gifts are
        // pending. Every other account state is ignored.
        subscribeAccountChange {
            when (it.type) {
                GlobalEventManager.AccountStateType.LOGIN -> {
                    if (GiftUtils.needShowGift()) {
                        LogUtil.d("BaseActivity", "GiftUtils.needShowGift() activity is $this.")
                        GiftUtils.showGiftsDialog(this, GiftUtils.getFromRecommendGuide())
                    }
                }
            }
        }

        if (needResidentProcess()) {
            ProcessManager.reportProcessAction(ProcessManager.ACTION_ADD_RESIDENT_COUNT)
        }

        isStateSaved = false
    }

    override fun onStart() {
        super.onStart()
        // The hashCode is added to the class name so that two live instances of the same activity
        // show up as separate records.
        UserOpRecorder.addOpRecord("${javaClass.name}[${hashCode()}]")
        SplashEngine.start(this)
    }

    override fun onResume() {
        super.onResume()
        if (this !is NavigationActivity) {
            showAppVersionUpgrade()
        }
        // The saved owner id is restored only when no fragment is attached. An activity that hosts
        // fragments leaves the shared id alone.
        if (supportFragmentManager.fragments.isEmpty()) {
            ReportSession.obj_ownerId = mReportInfo.getSessionInfo()
        }
        // The messaging login is tried again on every resume in the main process, but only once
        // messaging is initialised, the user is logged in and the messaging client is not logged
        // in yet.
        if (AccountUtil.isLogin() && ProcessUtil
                .isMainProcess(this) && IMManager.isInit() && !IMManager.isLogin()
        ) {
            IMManager.login3()
        }
        shakeListener?.onResume()
        if (mTopGestureLayout == null) {
            val decorView = window.decorView as? ViewGroup
            val existView = decorView?.getChildAt(0)
            // Wrap the content view in a TopGestureLayout unless it already is one
            mTopGestureLayout = if (existView != null && existView is TopGestureLayout) {
                existView
            } else {
                // The new layout is added at decor index 0 before the old content is removed. The
                // old content is then put inside the new layout, so the content tree stays the
                // same but sits one level deeper.
                TopGestureLayout(this).apply {
                    setOnFlingGesture(this@BaseActivity)
                    decorView?.addView(this, 0)
                    decorView?.removeView(existView)
                    addView(existView)
                }
            }
        }
        isForeground = true
        isStateSaved = false
        // Both calls run on every resume, not only the first.
        LazyStartUpUtils.startUp()
        LazySplashDownloadUtils.startDownload()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        this.isStateSaved = true

        // Splash data is written only when checkDate passes, before the activity's state is saved.
        if (SplashEngine.checkDate()) {
            SplashEngine.saveSplashData()
        }

        if (!skipSaveInstanceState) {
            super.onSaveInstanceState(outState)
        }
    }

    override fun onPause() {
        super.onPause()
        shakeListener?.onPause()
        isForeground = false
        // Records the page change using the subclass's id and extras. The defaults are an empty id
        // and null extras.
        DurationReportHelper.recordPageChange(getDurationReportPageId(), getDurationReportExt())
    }

    override fun onStop() {
        // The flag is raised before super.onStop, so back handling stops calling super from here
        // on.
        this.isStateSaved = true
        super.onStop()
    }

    private var immersiveMode = false

    /**
     * An immersive page draws its content under the transparent status bar. Set before onCreate
     * (e.g. in the constructor).
     */
    fun setImmersiveMode(immersive: Boolean) {
        immersiveMode = immersive
    }

    /** Told by a page that loads after onResume (the main screen) once it has loaded. */
    /** Full screen over the status bar (the video tool's camera on tall screens). */
    fun hideStatusBar() {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * A page that finishes loading after onResume calls this to run the same upgrade check again.
     */
    fun notifyPageLoaded() {
        showAppVersionUpgrade()
    }

    fun setSystemUiStyle(darkFont: Boolean) {
        resetStatusBar(this, ImmersiveConfig.BarFlag.FLAG_SHOW_BAR, darkFont)
    }

    /** Whether the status/navigation bars are shown; set by whoever changes the window's system UI flags. */
    private var systemUiVisible = true

    /**
     * Only reports the stored flag. Nothing in this class updates it apart from
     * setSystemUiVisible.
     */
    fun isSystemUiVisible(): Boolean = systemUiVisible

    fun setSystemUiVisible(visible: Boolean) {
        systemUiVisible = visible
    }

    /**
     * The window's alpha is changed in place and then the attributes object is assigned back to
     * the window, which is what applies the change. Nothing happens if the window or its
     * attributes are null.
     */
    fun setBackgroundAlpha(alpha: Float) {
        val window = window ?: return
        val lAttr = window.attributes ?: return

        lAttr.alpha = alpha
        this.window.attributes = lAttr
    }

    private fun initAutoMachine() = synchronized(BaseActivity) {
        if (gStartupDirector != null) return@synchronized
        val processName = ProcessUtil.myProcessName(application)
        if (processName != null) {
            gStartupDirector = if (!TextUtils.isEmpty(processName)) {
                if (ProcessUtil.isMainProcess(application))
                    MainStartupDirector()
                else
                    ChildStartupDirector()
            } else
                ChildStartupDirector()
        }
        gStartupDirector?.start()
        LogUtil.d("BaseActivity", "auto machine in BaseActivity is loaded")
    }

    override fun onDestroy() {
        // Undoes the BaseDialog.activityEntered call made in onCreate.
        BaseDialog.activityExit(this)
        if (ApmStep.ENABLE) {
            val traceType = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                216
            } else {
                200
            }
            QAPM.endScene(javaClass.simpleName, traceType)
        }
        MediaViewHelper.release(this)
        shakeListener?.onDestroy()

        // Subscriptions are cleared, coroutines cancelled and the custom fragment stack dropped,
        // so nothing keeps this activity alive after it is destroyed.
        compositeDisposable.clear()
        mainScope.cancel()
        fragmentBackStack.clear()
        this.originalFragment = null

        // The per-activity caches are cleared before super.onDestroy, and onDestroyFinished runs
        // after it, so those calls bracket the framework's teardown.
        com.tencent.dorlevel.utils.Item.clearContextCache(this)
        com.tencent.dorlevel.utils.Item.clearViewCache(this)
        com.tencent.dorlevel.utils.Item.clearImageCache(this)
        com.tencent.dorlevel.utils.Item.clearActivity(this)
        super.onDestroy()
        com.tencent.dorlevel.utils.Item.onDestroyFinished(this)

        // Mirrors the add in onCreate so the resident count stays balanced.
        if (needResidentProcess()) {
            ProcessManager.reportProcessAction(ProcessManager.ACTION_SUB_RESIDENT_COUNT)
        }

        FeedHolderPool.release(this)

        GiftUtils.reset()
        ImmersionBar.removeInstance(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Uses the visible fragment first and falls back to the topmost visible hybrid fragment.
        // Only a hybrid fragment that has a webview callback, or is managed by the recycle list,
        // gets the result.
        var fragment: Fragment? = currentVisibleFragment()
        if (fragment == null) {
            fragment = getTopVisibleFragment()
        }
        if (fragment is BoodoHybridFragment && (fragment.getWebviewCallbackOrNull() != null || fragment.manageByRecycleList)
        ) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }

        QQAccountManager.getInstance(this).onReceiveResult(requestCode, resultCode, data)
        LaputaAVManager.onActivityResult(this, requestCode, resultCode, data)
        PickResultTracker.onResult(requestCode)
        // 101 is the image-pick request. Its selected file list, which may be null, is posted over
        // RxBus as a PickImageResultEvent.
        if (requestCode == 101) {
            LogUtil.d("BaseActivity", "onActivityResult.on receive pick image result.")
            val result = data?.getStringArrayListExtra("keySelectedFiles")
            RxBus.post(DriverDialog.PickImageResultEvent(result))
        }
    }

    override fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun <T> subscribe(eventClz: Class<T>, onNext: (event: T) -> Unit) {
        // Events are delivered on the main thread, and the subscription is kept in
        // compositeDisposable so onDestroy ends it.
        val disposable = RxBus.toFlowable(eventClz)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext)
        addDisposable(disposable)
    }

    /**
     * Runs only in the main process. From Android M on, a permission whose rationale should not be
     * shown is stored with time -1, and otherwise with the current time. Each permission also goes
     * into DinedPermissionGroup, so later needPermission calls skip it.
     */
    private fun dealDeniedPermission(perms: MutableList<String>) {
        if (ProcessUtil.isMainProcess(this)) {
            for (permission in perms) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val denial = !shouldShowRequestPermissionRationale(permission)
                    PermissionUtil2.saveDinedPermissionTime(permission, if (denial) -1L else System.currentTimeMillis())
                    LogUtil.d("PermissionUtil", "$permission denied forever is $denial")
                }
                DinedPermissionGroup.add(permission)
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Some permissions have been denied
        LogUtil.i("requestPermissions", "onPermissionsDenied $requestCode, perms: $perms")
        dealDeniedPermission(perms)
        if (perms.isNotEmpty()) {
            for (permission in perms) {
                ReportSender.send(ReportManager2, "permission", "refuse_permission", permission)
                if (permission == android.Manifest.permission.READ_PHONE_STATE) {
                    // If the phone-state rationale should no longer be shown, the helper's request
                    // count is reset. The state becomes 1 (denied) in either case, and the IMEI is
                    // set again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            android.Manifest.permission.READ_PHONE_STATE
                        )
                    ) {
                        PhoneStatePermissionHelper.resetRequestCount()
                    }

                    PhoneStatePermissionHelper.state = AtomicInteger(1)
                    ImeiUtil.setIMEI(this)
                }
                    // Only phone state ("1") and storage ("2") get this extra report. A denial
                    // sends reserves2 "2", while a grant sends "1".
                    val type = when (permission) {
                        android.Manifest.permission.READ_PHONE_STATE -> "1"
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> "2"
                        else -> null
                    }
                    if (type != null) {
                        ReportSender.send(
                            ReportManager2,
                            dtPgid = "101",
                            refreshType = "4",
                            reserves = "40122",
                            resId = type,
                            reserves2 = "2"
                        )
                    }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Some permissions have been granted
        LogUtil.i("requestPermissions", "onPermissionsGranted $requestCode, perms: $perms")
        if (perms.isNotEmpty()) {
            for (permission in perms) {
                ReportSender.send(ReportManager2, "permission", "agree_permission", permission)
                if (permission == android.Manifest.permission.READ_PHONE_STATE) {
                    // A grant moves the phone-state helper to state 2, then sets the IMEI again
                    // and resets the unified IMEI so it is worked out afresh.
                    PhoneStatePermissionHelper.state = AtomicInteger(2)
                    ImeiUtil.setIMEI(this)
                    ImeiUtil.resetUnifiedImei()
                }
                val type = when (permission) {
                    android.Manifest.permission.READ_PHONE_STATE -> "1"
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> "2"
                    else -> null
                }
                if (type != null) {
                    ReportSender.send(
                        ReportManager2,
                        dtPgid = "101",
                        refreshType = "4",
                        reserves = "40122",
                        resId = type,
                        reserves2 = "1"
                    )
                }
            }
        }
    }

    fun requestPermissions() {
        if (permissionGroup.isNotEmpty()) {
            LogUtil.d("requestPermissions", "requestPermissions $permissionGroup")
            // A user cancel is treated as a denial of the whole pending list, with request code 0.
            // That means the same denial handling and reporting run as for a real refusal.
            PermissionUtil2.requestPermissions(
                this,
                getPermissionTitle(),
                10001,
                permissionGroup.toTypedArray(),
                cancelListener = {
                    onPermissionsDenied(
                        0,
                        permissionGroup
                    )
                })
        } else {
            LogUtil.i("requestPermissions", "requestPermissions nothing permissions.")
        }
    }

    /**
     * Sets the phone-state helper's state to 0 (missing, no denial recorded), 1 (missing, denial
     * recorded) or 2 (granted). For example, if the required list is phone state and camera, phone
     * state is granted and camera is missing and not in the denied group, permissionGroup becomes
     * [camera], the state is set to 2 and the result is true.
     */
    fun needPermission(): Boolean {
        val permissions = initNecessaryPermissions()
        for (per in permissions) {
            if (!PermissionUtil2.checkPermission(this, per)) {
                if (!DinedPermissionGroup.contains(per)) {
                    permissionGroup.add(per)
                }
                if (per == android.Manifest.permission.READ_PHONE_STATE) {
                    if (PhoneStatePermissionHelper.isDenialRecorded()) {
                        PhoneStatePermissionHelper.state.set(1)
                    } else {
                        PhoneStatePermissionHelper.state.set(0)
                    }
                }
            } else if (per == android.Manifest.permission.READ_PHONE_STATE) {
                PhoneStatePermissionHelper.state.set(2)
            }
        }
        return permissionGroup.isNotEmpty()
    }

    /**
     * Subclasses list the permissions they require. With the default empty list, no request is
     * ever made.
     */
    open fun initNecessaryPermissions(): ArrayList<String> {
        return java.util.ArrayList()
    }

    open fun getPermissionTitle(): String {
        return "申请权限"
    }

    override fun onBackPressed() {
        // The checks stop at the first one that applies. The AV manager goes first, then
        // doOnBackPressed, which by default pops a hybrid fragment, and super runs only if neither
        // handled the press and state is not yet saved.
        if (!LaputaAVManager.onActivityBack(this) && !doOnBackPressed() && !isStateSaved) {
            super.onBackPressed()
        }
    }

    open fun doOnBackPressed(): Boolean {
        return removePreloadWebViewFragment()
    }

    override fun onRestart() {
        super.onRestart()
        LaputaAVManager.onRestart()
    }

    /**
     * The pending upgrade info is cleared whether or not it was shown, so the dialog is posted at
     * most once for each piece of info set.
     */
    protected fun showAppVersionUpgrade() {
        val upgradeInfo = BoodoUpgradeManager.getUpgradeInfo()
        if (upgradeInfo != null) {
            ThreadManager2.doPost { BoodoUpgradeManager.showAppVersionUpgrade(this, upgradeInfo, false, "101") }
        }
        BoodoUpgradeManager.setUpgrageInfo(null)
    }

    open fun initShake() {}

    /**
     * 寻找当前可见的fragment
     */
    fun currentVisibleFragment(): Fragment? {
        var currentFragment: Fragment? = null
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is VisibleFragment) {
                if (fragment.isVisibleToUser) {
                    currentFragment = fragment
                }
            } else if (fragment is BoodoHybridFragment) {
                if (fragment.isFragmentVisible()) {
                    currentFragment = fragment
                }
            } else if (fragment.isVisible) {
                currentFragment = fragment
            }
        }

        return currentFragment
    }

    /**
     * Scans from the newest fragment back to the oldest and returns the first hybrid fragment that
     * is visible, or null if there is none.
     */
    fun getTopVisibleFragment(): BoodoHybridFragment? {
        val fragments = supportFragmentManager.fragments
        if (fragments.size > 0) {
            for (i in fragments.size-1 downTo 0) {
                val fragment = fragments.getOrNull(i)
                if (fragment != null) {
                    if (fragment is BoodoHybridFragment && fragment.isVisible) {
                        return fragment
                    }
                }
            }
        }
        return null
    }

    open fun onPreloadWebViewFragmentFinished(loadSuccess: Boolean) {

    }

    /**
     * At most one hidden fragment loaded ahead of time. Preloading a different url replaces it,
     * and a push uses it up.
     */
    private var preloadFragment: PreloadWebViewFragment? = null

    /**
     * Written from its caller (WebBundlePreloadHelper): loads the web bundle page hidden, with the
     * params it gets once loaded, so a later push shows it at once.
     */
    fun preloadWebViewFragment(bundleUrl: String, params: JSONObject) {
        // Preloading the same url again does nothing. A different url first removes the old
        // fragment, then adds a new hidden one carrying the params.
        if (preloadFragment?.bundleUrl != bundleUrl) {
            preloadFragment?.let { supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
            preloadFragment = addPreloadWebViewFragment(bundleUrl, params)
        }
    }

    /**
     * Shows the web bundle page with a url's data: the page loaded ahead when it is of this bundle,
     * else a new one. The source is the caller's report tag.
     */
    fun pushPreloadWebViewFragment(bundleUrl: String, params: JSONObject, @Suppress("UNUSED_PARAMETER") source: String) {
        // The preloaded fragment is reused only if it is for the same bundle and is still
        // attached. Otherwise a new fragment with no pending data is added. In both cases the slot
        // is cleared, so the next preload builds a new fragment.
        val fragment = preloadFragment?.takeIf { it.bundleUrl == bundleUrl && it.isAdded } ?: addPreloadWebViewFragment(bundleUrl, null)
        preloadFragment = null
        fragment.pushTime = System.currentTimeMillis()
        fragment.pushed = true
        // commitNow makes sure the fragment is attached and shown before pushWebView hands it the
        // params.
        supportFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss()
        fragment.pushWebView(params)
    }

    private fun addPreloadWebViewFragment(bundleUrl: String, params: JSONObject?) = PreloadWebViewFragment().also {
        it.bundleUrl = bundleUrl
        it.pendingData = params
        // The url is passed both as a field and as an Intent extra stored under "intent" in the
        // arguments.
        it.arguments = Bundle().apply { putParcelable("intent", Intent().putExtra("url", bundleUrl)) }
        supportFragmentManager.beginTransaction().add(R.id.content, it).hide(it).commitNowAllowingStateLoss()
    }

    fun pushWebBundleFragment(fragment: BoodoHybridFragment, useCustomAnimations: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().add(R.id.content, fragment)
        if (useCustomAnimations) {
            transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_remain, R.anim.slide_remain, R.anim.slide_right_out)
        }
        transaction.show(fragment)

        // The visible fragment is looked up before the transaction commits, so the fragment being
        // pushed cannot be picked. onHiddenChanged is called by hand because adding a fragment
        // does not hide the one underneath.
        val currFragment = currentVisibleFragment()
        if (currFragment != null) {
            if (currFragment is BoodoHybridFragment && currFragment.getWebviewCallbackOrNull() != null) {
                // ignore recycle fragment
            } else {
                this.originalFragment = currFragment
            }

            currFragment.onHiddenChanged(true)
        }

        fragmentBackStack.add(fragment)
        transaction.commitNowAllowingStateLoss()

    }

    /**
     * Unlike startActivity, this tells the caller whether the launch threw.
     */
    fun startActivityWithResult(intent: Intent):Boolean {
        try {
            super.startActivity(intent)
            return true
        } catch (ex:Exception) {
            LogUtil.w("BaseActivity", "call startActivity failed.", ex)
            return false
        }
    }

    /**
     * Any exception from the launch, for example when no activity can handle the intent, is logged
     * and swallowed.
     */
    override fun startActivity(intent: Intent?) {
        try {
            super.startActivity(intent)
        } catch (ex:Exception) {
            LogUtil.w("BaseActivity", "call startActivity failed.", ex)
        }
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        try {
            super.startActivityForResult(intent, requestCode)
        } catch (ex:Exception) {
            LogUtil.w("BaseActivity", "call startActivityForResult failed.", ex)
        }
    }

    override fun finish() {
        // If a hybrid fragment was popped, the activity stays open. Because flingLToR also calls
        // finish, a swipe pops fragments first as well.
        if (!removePreloadWebViewFragment()) {
            try {
                super.finish()
            } catch (ex: Throwable) {
                LogUtil.e("BaseActivity", "finish error", ex)
            }
        }
    }

    /**
     * With the default canFinishAfterPopBack, which is false, this always tries a pop and returns
     * whether a fragment was removed.
     */
    protected open fun removePreloadWebViewFragment(): Boolean {
        val fragment = currentVisibleFragment() as? BoodoHybridFragment
        if (!canFinishAfterPopBack(fragment)) {
            return popBackFragment(fragment)
        }
        return false
    }

    /**
     * Only fragments that report canPopBack are popped. All others give false, which lets the
     * caller finish or go back as usual.
     */
    fun popBackFragment(fragment: BoodoHybridFragment?) = if (fragment?.canPopBack == true) {
        popBackFragmentByCustomBackStack(fragment)
    } else {
        false
    }

    /**
     * Example: with the stack [A, B] and B current, B is removed, A gets onHiddenChanged(false),
     * and the result is true. When B is the only entry, originalFragment is shown again instead.
     * An empty stack or a null fragment gives false. The commit runs asynchronously, and the
     * result is true even if building the transaction threw.
     */
    private fun popBackFragmentByCustomBackStack(fragment: BoodoHybridFragment?): Boolean {
        if (fragmentBackStack.isNotEmpty()) {
            if (fragment != null) {
                this.fragmentBackStack.remove(fragment)

                try {
                    val transaction = this.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_remain, R.anim.slide_right_out)
                        .remove(fragment)

                    val lastFragment = this.fragmentBackStack.lastOrNull() ?: originalFragment
                    if (lastFragment != null) {
                        lastFragment.onHiddenChanged(false)
                    }

                    transaction.commitAllowingStateLoss()
                    LogUtil.w("BaseActivity", "popBackFragmentByCustomBackStack: removed preload fragment.")
                } catch (ex: Exception) {
                    LogUtil.w("BaseActivity", "popBackFragmentByCustomBackStack: remove preload fragment failed.")
                }

                return true
            }
        }
        return false
    }

    open fun canFinishAfterPopBack(
        @Suppress("UNUSED_PARAMETER")
        fragmentRemoved: Fragment? = null): Boolean {
        return false
    }

    protected fun getTopGestureLayout(): TopGestureLayout? {
        return mTopGestureLayout
    }

    /**
     * Before the first onResume the gesture layout is null, so this call has no effect.
     */
    fun setGestureInterceptTouchFlag(enable: Boolean, onlyApplyOnLeft: Boolean = false, onlyApplyOnTop: Boolean = false) {
        mTopGestureLayout?.setInterceptTouchFlag(enable, onlyApplyOnLeft, onlyApplyOnTop)
    }

    override fun flingLToR() {
        finish()
    }

    open fun getDurationReportPageId(): String {
        return ""
    }

    open fun getDurationReportExt(): Map<String, String>? {
        return null
    }

    override fun getPageId(): String {
        return ""
    }

    companion object {
        /**
         * One director per process, set only by initAutoMachine. onCreate reads it to decide
         * whether startup still has to run.
         */
        @Volatile
        var gStartupDirector: StartupDirector? = null

        const val RESULT_LOGIN_SUCCESS = 100
        const val RESULT_LOGIN_FAILED = 101

        const val REMOVE_PRELOAD_FRAGMENT_DELAY = 1000L
    }
}
