/*
 * Acts as the Tinker application delegate for each process. It installs MultiDex as the base
 * context attaches, then in onCreate wires module proxies and the hot-fix component and registers
 * activity lifecycle callbacks. The rest of startup, in doOnCreate, waits for privacy agreement;
 * processes other than the main one wait for an "action.privacy_agree" broadcast. doOnCreate
 * starts the framework engine, picks a StartupDirector by process name, installs an RxJava error
 * handler, starts the bitmap monitor and reports launch time. Memory callbacks clear image caches,
 * and static helpers keep a server-time offset measured against elapsed realtime.
 */
package com.tencent.dorlevel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mobileqq.nativememorymonitor.library.NativeMemoryMonitor;
import com.tencent.dorlevel.bitmapmonitor.BitmapMonitor;
import com.tencent.dorlevel.bitmapmonitor.DebugLogListener;
import com.tencent.dorlevel.bitmapmonitor.EventReporter;
import com.tencent.dorlevel.bootstrap.ResourceBootstrap;
import com.tencent.dorlevel.config.data.CommonConfig;
import com.tencent.dorlevel.event.ActivityLifecycleCallback;
import com.tencent.dorlevel.download.common.DownLoadConstants;
import com.tencent.dorlevel.hotfix.HotFixAppInfo;
import com.tencent.dorlevel.hotfix.HotFixLogProxy;
import com.tencent.dorlevel.hybrid.HybridHelper;
import com.tencent.dorlevel.image.config.ImageSdkOptions;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.UserInfoManager;
import com.tencent.dorlevel.multidex.MultiDexInstallHelper;
import com.tencent.dorlevel.privacy.PrivacyManager;
import com.tencent.dorlevel.push.xinge.XingePushManager;
import com.tencent.dorlevel.reader.decoder.MangaImageLoader;
import com.tencent.dorlevel.reader.decoder.RecyclingBitmapDrawable;
import com.tencent.dorlevel.report.ReportManager2;
import com.tencent.dorlevel.resource.ResourceManager;
import com.tencent.dorlevel.splash.HomepageTimeReporter;
import com.tencent.dorlevel.startup.director.DefaultStartupDirector;
import com.tencent.dorlevel.startup.director.FallbackStartupDirector;
import com.tencent.dorlevel.startup.director.LeakCanaryStartupDirector;
import com.tencent.dorlevel.startup.director.MainStartupDirector;
import com.tencent.dorlevel.startup.director.QalStartupDirector;
import com.tencent.dorlevel.startup.director.ServiceStartupDirector;
import com.tencent.dorlevel.startup.director.StartupDirector;
import com.tencent.dorlevel.startup.director.XgServiceStartupDirector;
import com.tencent.dorlevel.startup.step.StartupStepState;
import com.tencent.dorlevel.utils.CrashCleaner;
import com.tencent.dorlevel.utils.DialogUtils;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.MemoryUtil;
import com.tencent.dorlevel.utils.PageTracker;
import com.tencent.dorlevel.utils.ProcessUtil;
import com.tencent.qgame.component.hotfix.HotFixManager;
import com.tencent.raft.raftframework.RAApplicationContext;
import com.tencent.shareprefrence.core.SharedPrefConfig;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.wns.exception.WnsBusinessException;
import com.tencent.dorlevel.thread.ThreadManager2;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;

public class BaseApplicationLike extends DefaultApplicationLike {
    private static final String TAG = "BaseApplicationLike";

    /**
     * Posts work to the main thread from any thread; it is created with the instance, so it exists
     * before onCreate runs.
     */
    public Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in the constructor and returned by getBaseApplication; it is null until this delegate
     * has been constructed.
     */
    public static BaseApplicationLike gApplicationLike;
    /**
     * Assigned only in initAutoMachine, so it stays null in a process where doOnCreate has not yet
     * run, for example before the privacy terms are agreed.
     */
    private static StartupDirector gStartupDirector;
    /**
     * Volatile because setServerTime and getServerTime may run on different threads; -1 marks that
     * no server time has been set yet.
     */
    private static volatile long serverIntervalTime = -1; //单位毫秒

    public BaseApplicationLike(Application application, int tinkerFlags,
            boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
            long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // Publishing the instance here lets static callers reach the delegate as soon as it is
        // built, before any lifecycle callback.
        gApplicationLike = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The helper process that performs the dex install stops here, so none of the setup below
        // runs in it.
        if (MultiDexInstallHelper.isInDexInstallProcess(getApplication())) {
            return;
        }

        AppHolder.AppContextHolder.init(getApplication());
        // The modules' wiring (proxies, image SDK key, resource loader; no data is collected) is
        // set up at once: the first screens use it before the privacy terms are agreed to.
        initModule();
        // The hot-fix component too: the front/back switch below hands it every switch.
        initHotFix();
        LogUtil.INSTANCE.info(TAG, new StringBuilder().append("[start-elapsedRealtime] initHotFix finish time : ").append(SystemClock.elapsedRealtime()).toString());
        // The front/back switch and the activity stack follow every activity of this process.
        ActivityLifecycleCallback.Companion.setCurrentLifecycleCallback(new ActivityLifecycleCallback());
        getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleCallback.Companion.getCurrentLifecycleCallback());

        // Nothing else is initialised until the user has agreed to the privacy terms.
        if (PrivacyManager.instance.isPrivacyAgreed()) {
            doOnCreate();
        } else {
            // The main process registers nothing here; doOnCreate is public, so it can be called
            // once agreement is given.
            if (!ProcessUtil.isMainProcess(getApplication())) {
                // Each process other than the main one runs doOnCreate from this receiver when the
                // agreement broadcast arrives. Nothing here unregisters it, so a second broadcast
                // would run doOnCreate again.
                getApplication().registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        StringBuilder logBuild = StringOptimizer.obtainStringBuilder()
                                .append("privacy agreed, do init work. process=").append(ProcessUtil.myProcessName(getApplication()));
                        StringOptimizer.recycleStringBuilder(logBuild);
                        Log.i(TAG, logBuild.toString());

                        doOnCreate();
                    }
                }, new IntentFilter("action.privacy_agree"));
            }
        }
    }

    public void doOnCreate() {
        // The framework engine starts first, ahead of the resource bootstrap and the startup
        // director that follow it.
        initRaftEngine();
        ResourceBootstrap.Companion.init();
        initThreadCreateMonitor(false);
        initAutoMachine();
        initBitmapMonitor();
        LogUtil.INSTANCE.info(TAG, new StringBuilder().append("[start-elapsedRealtime] application start time : ").append(getApplicationStartElapsedTime()).toString());
        LogUtil.INSTANCE.info(TAG, new StringBuilder().append("[start-elapsedRealtime] initAutoMachine finish time : ").append(SystemClock.elapsedRealtime()).toString());

        setRxJavaErrorHandler();
        LogUtil.INSTANCE.info(TAG, new StringBuilder().append("[start-elapsedRealtime] setRxJavaErrorHandler finish time : ").append(SystemClock.elapsedRealtime()).toString());

        initLeakCanary();

        // Gives the homepage timing report the same start point that the launch cost below is
        // measured from.
        HomepageTimeReporter.Companion.setApplicationStartTime(getApplicationStartElapsedTime());

        LogUtil.INSTANCE.info(TAG, new StringBuilder().append("[start-elapsedRealtime] initLeakCanary finish time : ").append(SystemClock.elapsedRealtime()).toString());

        // Launch cost is reported only by the main process, and only when its name could be read.
        // For example, a start at elapsedRealtime 1000 and a finish at 1850 give a cost of 850 ms.
        if (!TextUtils.isEmpty(ProcessUtil.myProcessName(getApplication())) && ProcessUtil.isMainProcess(getApplication())) {
            long finishTime = SystemClock.elapsedRealtime();
            LogUtil.INSTANCE.info(TAG, new StringBuilder().append("[start-elapsedRealtime] application start finish time : ").append(finishTime).toString());
            long cost = finishTime - getApplicationStartElapsedTime();
            ReportManager2.report("app", "launch", "0", "1", "", "", "", "", "", "", "", "", "", "", "", cost);
            LogUtil.INSTANCE.info(TAG, new StringBuilder().append("[start-elapsedRealtime] application cost time : ").append(cost).toString());
        }
        // Closes the "application" span that onBaseContextAttached opened.
        PageTracker.end("application");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Before agreement, doOnCreate has not run in this process, so there are no caches of its
        // making to clear.
        if (!PrivacyManager.instance.isPrivacyAgreed()) {
            return;
        }
        try {
            // The image pipeline is touched only after the startup steps report finished. Any
            // Throwable from the clearing is swallowed so that a memory callback cannot crash the
            // process.
            if (StartupStepState.instance.finishedFlag().get()) {
                com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
            }
            MangaImageLoader.Companion.clearCache();
            LogUtil.INSTANCE.warn(TAG, "onLowMemory");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (!PrivacyManager.instance.isPrivacyAgreed()) {
            return;
        }
        try {
            // The TRIM_MEMORY_RUNNING_* levels are numerically below TRIM_MEMORY_UI_HIDDEN, so the
            // pipeline caches are cleared only while the app is running. The reader's image cache
            // is cleared at every level.
            if (StartupStepState.instance.finishedFlag().get() && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {//Memory Low
                com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
            }
            MangaImageLoader.Companion.clearCache();
            LogUtil.INSTANCE.warn(TAG, new StringBuilder().append("onTrimMemory level:").append(level).toString());
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // Page tracking starts before super so that the "application" and "app_launch" spans
        // include base-context attachment and the dex install.
        PageTracker.begin();
        PageTracker.start("application");
        PageTracker.start("app_launch");
        super.onBaseContextAttached(base);
        // From API 21 MultiDex is installed directly. Older runtimes skip it inside the
        // dex-install process and on a VM that can already load several dex files. Otherwise they
        // wait for the install to complete before installing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MultiDex.install(base);
        } else if (!MultiDexInstallHelper.isInDexInstallProcess(base) && !MultiDexInstallHelper.isVMMultiDexCapable()) {
            if (!MultiDexInstallHelper.isMultiDexInstalled(base)) {
                MultiDexInstallHelper.waitForMultiDexInstall(base);
            }
            MultiDex.install(base);
        }
    }

    public static BaseApplicationLike getBaseApplication() {
        return gApplicationLike;
    }

    public static StartupDirector getStartupDirector() {
        return gStartupDirector;
    }

    private void initAutoMachine() {
        // The suffix tests assume names of the form "package:suffix". The main-process test comes
        // first, so a main process never reaches them. An empty or unreadable name gets the
        // fallback director.
        String processName = ProcessUtil.myProcessName(getApplication());
        if (!TextUtils.isEmpty(processName)) {
            if (ProcessUtil.isMainProcess(getApplication())) {
                // Only the main process passes the current wall-clock time to the crash cleaner.
                CrashCleaner.INSTANCE.init(System.currentTimeMillis());
                gStartupDirector = new MainStartupDirector();
            } else if (processName.endsWith(":service")) {
                gStartupDirector = new ServiceStartupDirector();
            } else if (processName.endsWith(":xg_service_v3") || processName.endsWith(":xg_vip_service")) {
                gStartupDirector = new XgServiceStartupDirector();
            } else if (processName.endsWith(":QALSERVICE")) {
                gStartupDirector = new QalStartupDirector();
            } else if (processName.endsWith(":leakcanary")) {
                gStartupDirector = new LeakCanaryStartupDirector();
            } else {
                gStartupDirector = new DefaultStartupDirector();
            }
        } else {
            gStartupDirector = new FallbackStartupDirector();
        }
        // start runs the chosen director's startup work; it runs once for each doOnCreate call.
        gStartupDirector.start();
    }

    /**
     * 获取服务器时间,毫秒
     */
    public static long getServerTime() {
        // Adding elapsedRealtime to the stored offset keeps server time moving even if the device
        // clock is changed. Until an offset exists, the device wall clock is returned.
        if (serverIntervalTime != -1) {
            return SystemClock.elapsedRealtime() + serverIntervalTime;
        }
        return System.currentTimeMillis();
    }

    /**
     * 设置服务器时间,毫秒
     *
     * @param time second
     */
    public static void setServerTime(long time) {
        // A time of zero or below leaves the previous offset in place. For example, time 1000 s at
        // elapsedRealtime 5000 ms stores 995000; 2000 ms later getServerTime returns 1002000.
        if (time > 0) {
            serverIntervalTime = time * 1000L - SystemClock.elapsedRealtime();
        }
    }

    private void setRxJavaErrorHandler() {
        // An existing handler is never replaced, and nothing is set once the RxJava plugins are
        // locked down.
        if (io.reactivex.plugins.RxJavaPlugins.getErrorHandler() == null && !io.reactivex.plugins.RxJavaPlugins.isLockdown()) {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    // If the wrapper has no cause, e becomes null, every instanceof test below
                    // fails, and the error is logged.
                    if (e instanceof UndeliverableException) {
                        // unwrap the original error
                        e = e.getCause();
                    }

                    // I/O errors, business errors from the WNS layer and interruptions usually
                    // come from cancelled or failed network work, so they are dropped without
                    // logging.
                    if (e instanceof java.io.IOException || e instanceof WnsBusinessException) {
                        return;
                    }
                    if (e instanceof InterruptedException) {
                        return;
                    }
                    // These exception types are passed to the thread's uncaught-exception handler,
                    // just as if the error had not been caught, instead of being lost.
                    if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                        Thread.currentThread().getUncaughtExceptionHandler()
                                .uncaughtException(Thread.currentThread(), e);
                        return;
                    }
                    if (e instanceof IllegalStateException) {
                        Thread.currentThread().getUncaughtExceptionHandler()
                                .uncaughtException(Thread.currentThread(), e);
                        return;
                    }
                    LogUtil.INSTANCE.error(TAG, "Undeliverable exception received, not sure what to do", e);
                }
            });
        }
    }

    private void initModule() {
        AppHolder.AppContextHolder.init(getApplication());
        // The package name is set here as a fixed string, not read from the Application.
        AppHolder.AppContextHolder.setPackageName("com.tencent.dorlevel");
        AppSettingProxy.INSTANCE.initialize(new AppSettingImpl());
        DialogHelper.instance.setProxy(DialogUtils.INSTANCE);
        HybridHelperProxy.instance.setProxy(HybridHelper.INSTANCE);
        UserInfoManagerProxy.INSTANCE.setProxy(UserInfoManager.INSTANCE);
        AccountProxy.INSTANCE.initialize(AccountUtil.INSTANCE);
        AppConfigProxyKt.setAppConfigProxy(CommonConfig.instance);
        final String sdkKey;
        // The main process uses the key "comic". Other processes use "img_" plus their process
        // name, such as "img_com.tencent.dorlevel:service".
        if (ProcessUtil.isMainProcess(getApplication())) {
            sdkKey = "comic";
        } else {
            StringBuilder logBuild = StringOptimizer.obtainStringBuilder()
                    .append("img_").append(ProcessUtil.myProcessName(getApplication()));
            StringOptimizer.recycleStringBuilder(logBuild);
            sdkKey = logBuild.toString();
        }
        ImageSdkOptions.INSTANCE.setSdkKey(sdkKey);
        // Each RecyclingBitmapDrawable that the image module registers is recorded through
        // MemoryUtil.
        com.tencent.dorlevel.image.AppHolder.Instance.init(getApplication(), new com.tencent.dorlevel.image.AppHolder.Callback() {

            @Override
            public void register(RecyclingBitmapDrawable recyclingBitmapDrawable) {
                MemoryUtil.INSTANCE.recordBitmapRef(recyclingBitmapDrawable);
            }

        });
        // The resource loader is given the download directory from DownLoadConstants.
        ResourceManager.Loader.init(getApplication(), DownLoadConstants.INSTANCE.getDIR_PATH());
    }

    private void initHotFix() {
        // The app info, log, shared-preference and thread-manager proxies are set before init is
        // called with this delegate and the Application.
        HotFixManager.getInstance().setAppInfo(new HotFixAppInfo());
        HotFixManager.getInstance().setLogProxy(new HotFixLogProxy());
        HotFixManager.getInstance().setSPUtils(SharedPrefConfig.getInstance());
        HotFixManager.getInstance().setThreadManagerProxy(ThreadManager2.INSTANCE);
        HotFixManager.getInstance().init(this, getApplication());
    }

    private void initLeakCanary() {
    }

    public void initThreadCreateMonitor(boolean isOn) {
        if (isOn && ProcessUtil.isMainProcess(getApplication())) {
            try {
                NativeMemoryMonitor.getInstance(getApplication()).initThreadHook("com/tencent/mobileqq/app/JobReporter");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void initBitmapMonitor() {
        // Only the main process runs the bitmap monitor.
        if (!ProcessUtil.isMainProcess(getApplication())) {
            return;
        }
        // The remote config flag alone decides whether the monitor starts; the debug flag and the
        // shared-preference value below are only written to the log.
        boolean isEnabled = CommonConfig.instance.getBoolean("bitmap_monitor","enable");
        boolean isDebugVersion = false;
        boolean useBitmapMonitor = getApplication().getSharedPreferences("debug_setting_sp", Context.MODE_PRIVATE)
                .getBoolean("use_bitmap_monitor", false);

        StringBuilder logBuild = StringOptimizer.obtainStringBuilder()
                .append("initBitmapMonitor, server enabled=").append(isEnabled)
                .append(", isDebugVersion=").append(isDebugVersion)
                .append(", useBitmapMonitor=").append(useBitmapMonitor);
        StringOptimizer.recycleStringBuilder(logBuild);
        LogUtil.INSTANCE.debug(TAG, logBuild.toString());

        if (isEnabled) {
            // Activities listed in the "excludeActList" config array are excluded from monitoring.
            List<String> excludeActList = CommonConfig.instance.optArray("bitmap_monitor", "excludeActList");
            BitmapMonitor.getInstance().init(getApplication()).setDebug(isDebugVersion).setLogger(new DebugLogListener() {
                @Override
                public void log(String tag, String msg) {
                    LogUtil.INSTANCE.debug(tag, msg);
                }
            }).setReporter(new EventReporter() {
                @Override
                public void report(String tag, String messageType, String subType, int count, int filter, int tryTimes, int successCount, @Nullable String piccount, @Nullable String retMsg, @Nullable String result) {
                    // The reporter sends the numeric fields as strings and leaves the last three
                    // report fields empty.
                    ReportManager2.Companion.report("BitmapMonitor",
                            "BitmapExceeded", tag, messageType, subType, String.valueOf(count), String.valueOf(filter),
                            String.valueOf(tryTimes), String.valueOf(successCount), "", "", "");
                }
            }).setLogEnabled(false).addExcludedActivities(excludeActList)
                    .start();
        }
    }

    private void initRaftEngine() {
        // Starts the framework's global context with the Application; doOnCreate runs this before
        // every other step.
        RAApplicationContext.getGlobalContext().startup(getApplication());
    }
}
