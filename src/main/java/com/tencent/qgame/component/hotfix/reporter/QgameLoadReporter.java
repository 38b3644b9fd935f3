/*
 * Extends Tinker's default load reporter so each load-side callback runs the default handling
 * first and then forwards the outcome to QgameTinkerReport. When the patch version changes to a
 * different non-empty value, forceReport is set and passed along with the later load result.
 * Receive failures are logged by error code, and code -3 hands the same patch file to
 * TinkerInstaller again a minute later through mMainHandler. After each load result, an idle
 * callback checks for a pending patch retry and reports its temp apk path.
 */
package com.tencent.qgame.component.hotfix.reporter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class QgameLoadReporter extends DefaultLoadReporter {

  private static final String  TAG                = "Tinker.QgameLoadReporter";
  /**
   * Starts false and only ever becomes true, in onLoadPatchVersionChanged; onLoadResult reads it,
   * so it only changes the report if the version change arrived first.
   */
  private              AtomicBoolean forceReport         = new AtomicBoolean(false);

  private Handler mMainHandler;

  public QgameLoadReporter(Context context) {
    super(context);
    // The no-argument Handler binds to the constructing thread's Looper, so the delayed retry runs
    // on that thread; building this object on a thread without a Looper throws.
    mMainHandler = new Handler();
  }

  @Override
  public void onLoadPatchListenerReceiveFail(final File patchFile, int errorCode) {
    super.onLoadPatchListenerReceiveFail(patchFile, errorCode);
    // Codes -1, -2, -36 and -37 are only logged, and -3 is retried; any other code goes straight
    // to the report below.
    switch (errorCode) {
      case -2: {
        TinkerLog.i(TAG, "patch file not exist ,  patch fail : %s, errorCode : %d ", patchFile.getAbsolutePath(), errorCode);
        break;
      }
      case -1: {
        TinkerLog.i(TAG, "Tinker Disabled , patch fail : %s, errorCode : %d ", patchFile.getAbsolutePath(), errorCode);
        break;
      }
      // Nothing counts or caps these retries here, so each -3 received schedules another attempt
      // after 60000 ms.
      case -3: {
        // 延迟一分钟后再试
        mMainHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            TinkerInstaller.onReceiveUpgradePatch(context, patchFile.getAbsolutePath());
          }
        }, 60000);
        break;
      }
      case -36: {
        TinkerLog.i(TAG, "rom space is not enough");
        break;
      }
      case -37: {
        TinkerLog.i(TAG, "memory space is not enough");
        break;
      }
    }
    QgameTinkerReport.onTryApplyFail(patchFile, errorCode);
  }

  @Override
  public void onLoadResult(File patchDirectoryFile, int loadCode, long cost) {
    super.onLoadResult(patchDirectoryFile, loadCode, cost);
    QgameTinkerReport.onLoadPatchResult(loadCode, cost, forceReport.get());

    // 空闲时上报待重试的补丁
    Looper.getMainLooper();
    // Returning false from queueIdle removes the handler after its first idle run, so each load
    // result checks for a pending retry once.
    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
      @Override
      public boolean queueIdle() {
        // Only a pending retry leads to a report; any error while building the temp.apk path is
        // printed and swallowed so the idle callback cannot throw.
        if (UpgradePatchRetry.getInstance(context).onPatchRetryLoad()) {
          try {
            File pendingApk = new File(SharePatchFileUtil.getPatchTempDirectory(context), "temp.apk");
            if (pendingApk != null) {
              QgameTinkerReport.onReportRetryPatch(pendingApk.getAbsolutePath());
            }
          } catch (Throwable thr) {
            thr.printStackTrace();
          }
        }
        return false;
      }
    });

  }

  @Override
  public void onLoadException(Throwable e, int errorCode) {
    super.onLoadException(e, errorCode);
    QgameTinkerReport.onLoadException(e, errorCode);
  }

  @Override
  public void onLoadFileMd5Mismatch(File file, int fileType) {
    super.onLoadFileMd5Mismatch(file, fileType);
    QgameTinkerReport.onLoadFileMisMatch(fileType);
  }

  @Override
  public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
    super.onLoadFileNotFound(file, fileType, isDirectory);
    QgameTinkerReport.onLoadFileNotFound(fileType);
  }

  @Override
  public void onLoadPackageCheckFail(File patchFile, int errorCode) {
    super.onLoadPackageCheckFail(patchFile, errorCode);
    QgameTinkerReport.onLoadPackageCheckFail(patchFile, errorCode);
  }

  @Override
  public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
    super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
    QgameTinkerReport.onLoadInfoCorrupted();
  }

  @Override
  public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectoryFile, String currentPatchName) {
    super.onLoadPatchVersionChanged(oldVersion, newVersion, patchDirectoryFile, currentPatchName);
    StringBuilder sb = StringOptimizer.obtainStringBuilder();
    sb.append("patch version change from ").append(oldVersion).append(" to ").append(newVersion);
    StringOptimizer.recycleStringBuilder(sb);
    TinkerLog.i(TAG, sb.toString());

    // For example, old "a1" and new "b2" set the flag, while an empty old version or equal
    // versions leave it as it was.
    if (isNewPatch(oldVersion, newVersion)) {
      TinkerLog.i(TAG, "is new patch, so need forceReport");
      forceReport.set(true);
    }
  }

  private boolean isNewPatch(String oldVersion, String newVersion) {
    return !TextUtils.isEmpty(oldVersion)
        && !TextUtils.isEmpty(newVersion)
        && !oldVersion.equals(newVersion);
  }
}
