package com.tencent.debugplatform.sdk;

import android.app.ActivityManager;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.base.Global;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.tencent.wns.client.inte.IWnsCallback;
import com.tencent.wns.client.inte.IWnsResult;
import com.tencent.wns.client.inte.WnsAppInfo;
import com.tencent.wns.client.inte.WnsClientFactory;
import com.tencent.wns.client.inte.WnsService;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 1、调用者传递相应的上下文、wns信息和其他配置
 * 2、内部初始化日志模块、第三方组件等
 */
public final class DebugEngine {
  private DebugRuntime debugRuntime;
  private DebugConfig debugConfig;
  private final WnsService wns;

  public DebugEngine(DebugRuntime runtime, DebugConfig config, DefaultConstructorMarker marker) {
    this(runtime, config);
  }

  public final DebugConfig getDebugConfig() {
    return this.debugConfig;
  }

  public final DebugRuntime getDebugRuntime() {
    return this.debugRuntime;
  }

  private DebugEngine(DebugRuntime runtime, DebugConfig config) {
    this.debugRuntime = runtime;
    this.debugConfig = config;
    this.wns = WnsClientFactory.getThirdPartyWnsService();
  }

  public final void setDebugConfig(DebugConfig debugConfig) {
      Intrinsics.checkParameterIsNotNull(debugConfig, "<set-?>");
      this.debugConfig = debugConfig;
  }

  public final void setDebugRuntime(DebugRuntime debugRuntime) {
      Intrinsics.checkParameterIsNotNull(debugRuntime, "<set-?>");
      this.debugRuntime = debugRuntime;
  }

  public final WnsService getWns() {
      return this.wns;
  }

  private static String TAG;
  public static String DEBUG_SDK_LOG_PREFIX;
  private static DebugEngine sInstance;
  public static final DebugEngine.Companion Companion = new DebugEngine.Companion((DefaultConstructorMarker)null);

  public static DebugEngine getInstance() {
    return Companion.getInstance();
  }

  public static boolean isGetInstanceAllowed() {
    return Companion.isGetInstanceAllowed();
  }

  public static void createInstance(DebugRuntime debugRuntime, DebugConfig debugConfig) {
    Companion.createInstance(debugRuntime, debugConfig);
  }

  public final void log(String tag, int level, String message) {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    LogUtils.xLog(tag, level, message);
  }

  public final void log(String tag, int level, String message, Throwable throwable) {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    LogUtils.xLog(tag, level, message, throwable);
  }

  private final void init() {
    this.initXLog();
    if (this.debugConfig.getNeedInitWns()) {
      this.initWns();
    }

    this.log(DebugEngine.TAG, DebugConstants.LogConstants.INSTANCE.getLOG_DEBUG(), "debug sdk svn version = " + 193);
  }

  private final void initXLog() {
    System.loadLibrary("stlport_shared");
    System.loadLibrary("marsxlog");
    String logPath = this.getXLogPath();
    String cacheDir = this.debugRuntime.getContext().getFilesDir().getAbsolutePath() + File.separator  + "xlog";
    String procName = this.getCurProcessName();
    if (TextUtils.isEmpty((CharSequence)procName)) {
      procName = DEBUG_SDK_LOG_PREFIX;
    }

    Xlog.appenderOpen(this.getLogLevel(), 0, cacheDir, logPath, procName, "8c80dfc7b404983f56c61509124f97808f82cbd6993cd955a05dffed10abeee566657f199a043c85c892ac8c4c12d986dd1911ca184c576a8e0de3bcbd6e2d06");
    Xlog.setConsoleLogOpen(this.debugConfig.getConsoleLog());
    Xlog.setAsyncFlushOpportunity(this.debugConfig.getLogInterval(), this.debugConfig.getLogPercent());
    Xlog.setMaxLogAliveTime(this.debugConfig.getLogAliveDay() * 24 * 60 * 60L);
    Log.setLogImp((Log.LogImp)(new Xlog()));
  }

  public final String getXLogPath() {
    String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    String packageName = this.debugRuntime.getContext().getPackageName();
    String logPath = sdcardPath + File.separator + "Tencent" + File.separator + "vasDebugPlatform" + File.separator + "log"
        + File.separator + "/xlog" + File.separator + packageName;
    return logPath;
  }

  public final String getZipTmpPath() {
    String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Tencent"
        + File.separator + "vasDebugPlatform" + File.separator + "zipTmp";
    return logPath;
  }

  private final String getCurProcessName() {
    ActivityManager am = null;
    int pid = android.os.Process.myPid();
    Object service = this.debugRuntime.getContext().getSystemService("activity");
    if (service instanceof ActivityManager) {
      am = (ActivityManager)service;
    }

    List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
    if (processes != null) {
      // first process entry whose pid matches this process
      for (ActivityManager.RunningAppProcessInfo proc : processes) {
        if (proc.pid == pid) {
          return proc.processName;
        }
      }
    }

    return null;
  }

  private final void initWns() {
    Global.init(this.debugRuntime.getApplication(), null);
    WnsAppInfo wnsAppInfo = (new WnsAppInfo()).setAppId(this.debugConfig.getWnsAppId()).setAppVersion(this.debugConfig.getAppVersion()).setChannelId(this.debugConfig.getWnsChannelId());
    WnsService wnsService = this.wns;
    if (wnsService != null) {
      wnsService.initAndStartWns(this.debugRuntime.getApplication(), wnsAppInfo);
    }

    CharSequence wnsUId = (CharSequence)this.debugConfig.getWnsUId();
    if (!(wnsUId == null || wnsUId.length() == 0)) {
      WnsService statusWns = this.wns;
      if (statusWns != null) {
        // bind the uid once the connection is up
        statusWns.setStatusCallback((WnsService.WnsSDKStatusListener)(new WnsService.WnsSDKStatusListener() {
          @Override
          public final void onWnsStateUpdate(WnsService.WnsSDKStatus oldStatus, WnsService.WnsSDKStatus newStatus) {
            if (Intrinsics.areEqual(newStatus, WnsService.WnsSDKStatus.Connected)) {
              DebugEngine.this.getWns().bind(DebugEngine.this.getDebugConfig().getWnsUId(), (IWnsCallback.WnsBindCallback)(new IWnsCallback.WnsBindCallback() {
                @Override
                public final void onBindFinished(IWnsResult.IWnsBindResult result) {
                  DebugEngine.this.getDebugRuntime().log(DebugEngine.TAG, DebugConstants.LogConstants.INSTANCE.getLOG_DEBUG(), "bind uid=" + DebugEngine.this.getDebugConfig().getWnsUId() + ",iWnsBindResult.wnsCode=" + result.getWnsCode() + ",iWnsBindResult.wnsSubCode=" + result.getWnsSubCode() + ",iWnsBindResult.errMsg=" + result.getErrMsg());
                }
              }));
              DebugEngine.this.setLogLevel();
            }

          }
        }));
      }
    }

  }

  public final void setWnsUId(String wnsUid) {
    if (wnsUid != null) {
      this.debugConfig.setWnsUId(wnsUid);
      WnsService wnsService = this.wns;
      if (wnsService != null) {
        wnsService.bind(this.debugConfig.getWnsUId(), (IWnsCallback.WnsBindCallback)(new IWnsCallback.WnsBindCallback() {
          @Override
          public final void onBindFinished(IWnsResult.IWnsBindResult result) {
            DebugEngine.this.getDebugRuntime().log(DebugEngine.TAG, DebugConstants.LogConstants.INSTANCE.getLOG_DEBUG(), "bind uid=" + DebugEngine.this.getDebugConfig().getWnsUId() + ",iWnsBindResult.wnsCode=" + result.getWnsCode() + ",iWnsBindResult.wnsSubCode=" + result.getWnsSubCode() + ",iWnsBindResult.errMsg=" + result.getErrMsg());
          }
        }));
      }

      this.setLogLevel();
    }

  }

  public final void setLogLevel() {
    Log.setLevel(this.getLogLevel(), true);
  }

  private final int getLogLevel() {
    int level = LogUtils.logLevel2XLogLevel(this.debugConfig.getLogLevel());
    int uidLogLevel = LogUtils.getUserLogLevel(this.debugConfig.getWnsUId());
    level = uidLogLevel < level ? uidLogLevel : level;
    this.debugRuntime.log(DebugEngine.TAG, DebugConstants.LogConstants.INSTANCE.getLOG_DEBUG(), "getLogLevel level = " + level);
    return level;
  }

  public final File getLog(String day, int beginHour, int endHour) {
    Intrinsics.checkParameterIsNotNull(day, "day");
    this.flushLog();
    return LogUtils.getLogFile(day, beginHour, endHour);
  }

  public final void flushLog() {
    Log.appenderFlush(true);
  }

  public final void destory() {
    Log.appenderClose();
  }

  static {
    DEBUG_SDK_LOG_PREFIX = "vasDebugPlatform_";
    TAG = DebugEngine.Companion.getDEBUG_SDK_LOG_PREFIX() + "DebugEngine";
  }

  public static final class Companion {
    public final String getDEBUG_SDK_LOG_PREFIX() {
      return DebugEngine.DEBUG_SDK_LOG_PREFIX;
    }

    public final String getTAG() {
      return DebugEngine.TAG;
    }

    private final DebugEngine getSInstance() {
      return DebugEngine.sInstance;
    }

    private final void setSInstance(DebugEngine engine) {
      DebugEngine.sInstance = engine;
    }

    public final synchronized boolean isGetInstanceAllowed() {
      return this.getSInstance() != null;
    }

    public final synchronized void createInstance(DebugRuntime debugRuntime, DebugConfig debugConfig) {
      Intrinsics.checkParameterIsNotNull(debugRuntime, "debugRuntime");
      Intrinsics.checkParameterIsNotNull(debugConfig, "debugConfig");
      if (this.getSInstance() == null) {
        this.setSInstance(new DebugEngine(debugRuntime, debugConfig, (DefaultConstructorMarker)null));
        DebugEngine instance = this.getSInstance();
        if (instance == null) {
          Intrinsics.throwNpe();
        }

        instance.init();
      }

    }

    public final synchronized DebugEngine getInstance() {
      if (this.getSInstance() == null) {
        throw new IllegalStateException( "DebugEngine: createInstance needs to be called before getInstance");
      } else {
        DebugEngine instance = this.getSInstance();
        if (instance == null) {
          Intrinsics.throwNpe();
        }

        return instance;
      }
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
