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
import kotlin.Metadata;

/**
 * 1、调用者传递相应的上下文、wns信息和其他配置
 * 2、内部初始化日志模块、第三方组件等
 */
@Metadata(
    mv = {1, 1, 8},
    d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\f\n\u0002\u0010\u0003\n\u0002\b\u0005\u0018\0 -2\u00020\u0001:\u0001-B\u0017\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00A2\u0006\u0002\u0010\u0006J\u0006\u0010\u0013\u001a\u00020\u0014J\u0006\u0010\u0015\u001a\u00020\u0014J\n\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0002J \u0010\u0018\u001a\u0004\u0018\u00010\u00192\u0006\u0010\u001a\u001a\u00020\u00172\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001cJ\b\u0010\u001e\u001a\u00020\u001cH\u0002J\u0006\u0010\u001f\u001a\u00020\u0017J\u0006\u0010 \u001a\u00020\u0017J\b\u0010!\u001a\u00020\u0014H\u0002J\b\u0010\"\u001a\u00020\u0014H\u0002J\b\u0010#\u001a\u00020\u0014H\u0002J \u0010$\u001a\u00020\u00142\u0006\u0010%\u001a\u00020\u00172\u0006\u0010&\u001a\u00020\u001c2\b\u0010\'\u001a\u0004\u0018\u00010\u0017J*\u0010$\u001a\u00020\u00142\u0006\u0010%\u001a\u00020\u00172\u0006\u0010&\u001a\u00020\u001c2\b\u0010\'\u001a\u0004\u0018\u00010\u00172\b\u0010(\u001a\u0004\u0018\u00010)J\u0006\u0010*\u001a\u00020\u0014J\u0010\u0010+\u001a\u00020\u00142\b\u0010,\u001a\u0004\u0018\u00010\u0017R\u001A\u0010\u0004\u001a\u00020\u0005X\u0086\u000E\u00A2\u0006\u000E\n\0\u001A\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001A\u0010\u0002\u001A\u00020\u0003X\u0086\u000E\u00A2\u0006\u000E\n\0\u001A\u0004\b\u000B\u0010\f\"\u0004\b\r\u0010\u000eR\u0013\u0010\u000F\u001A\u0004\u0018\u00010\u0010\u00A2\u0006\b\n\0\u001A\u0004\b\u0011\u0010\u0012\u00A8\u0006.",
    d2 = {"Lcom/tencent/debugplatform/sdk/DebugEngine;",
        "", "debugRuntime", "Lcom/tencent/debugplatform/sdk/DebugRuntime;", "debugConfig",
        "Lcom/tencent/debugplatform/sdk/DebugConfig;",
        "(Lcom/tencent/debugplatform/sdk/DebugRuntime;Lcom/tencent/debugplatform/sdk/DebugConfig;)V", "getDebugConfig",
        "()Lcom/tencent/debugplatform/sdk/DebugConfig;", "setDebugConfig",
        "(Lcom/tencent/debugplatform/sdk/DebugConfig;)V", "getDebugRuntime",
        "()Lcom/tencent/debugplatform/sdk/DebugRuntime;", "setDebugRuntime",
        "(Lcom/tencent/debugplatform/sdk/DebugRuntime;)V", "wns", "Lcom/tencent/wns/client/inte/WnsService;", "getWns",
        "()Lcom/tencent/wns/client/inte/WnsService;", "destory", "", "flushLog", "getCurProcessName", "", "getLog",
        "Ljava/io/File;", "day", "beginHour", "", "endHour", "getLogLevel", "getXLogPath", "getZipTmpPath", "init",
        "initWns", "initXLog", "log", "tag", "level", "message", "throwable", "", "setLogLevel", "setWnsUId", "wnsUId",
        "Companion", "sdk_release"}
)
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
  private static String DEBUG_SDK_LOG_PREFIX;
  private static DebugEngine sInstance;
  public static final DebugEngine.Companion Companion = new DebugEngine.Companion((DefaultConstructorMarker)null);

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

  @Metadata(
    mv = {1, 1, 8},
    d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00A2\u0006\u0002\u0010\u0002J\u0018\u0010\u000F\u001A\u00020\u00102\u0006\u0010\u0011\u001A\u00020\u00122\u0006\u0010\u0013\u001A\u00020\u0014H\u0007J\b\u0010\u0015\u001A\u00020\nH\u0007J\b\u0010\u0016\u001A\u00020\u0017H\u0007R\u0014\u0010\u0003\u001A\u00020\u0004X\u0086D\u00A2\u0006\b\n\0\u001A\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001A\u00020\u0004X\u0086D\u00A2\u0006\b\n\0\u001A\u0004\b\b\u0010\u0006R\u001C\u0010\t\u001A\u0004\u0018\u00010\nX\u0082\u000E\u00A2\u0006\u000E\n\0\u001A\u0004\b\u000B\u0010\f\"\u0004\b\r\u0010\u000E\u00A8\u0006\u0018",
    d2 = {"Lcom/tencent/debugplatform/sdk/DebugEngine$Companion;",
        "", "()V", "DEBUG_SDK_LOG_PREFIX", "", "getDEBUG_SDK_LOG_PREFIX", "()Ljava/lang/String;", "TAG", "getTAG",
        "sInstance", "Lcom/tencent/debugplatform/sdk/DebugEngine;", "getSInstance",
        "()Lcom/tencent/debugplatform/sdk/DebugEngine;", "setSInstance",
        "(Lcom/tencent/debugplatform/sdk/DebugEngine;)V", "createInstance", "", "debugRuntime",
        "Lcom/tencent/debugplatform/sdk/DebugRuntime;", "debugConfig",
        "Lcom/tencent/debugplatform/sdk/DebugConfig;", "getInstance", "isGetInstanceAllowed", "", "sdk_release"}
  )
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
