/*
 * Screens an incoming patch before Tinker applies it: Tinker's default checks, then space and
 * memory limits, then per-patch failure counters in the tinker_share_config preferences, then
 * whether the loaded patch already has this MD5. The first failing step sets the return code, 0
 * meaning the patch may be applied, and the result is reported as a pass or fail.
 */
package com.tencent.qgame.component.hotfix.reporter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qgame.component.hotfix.HotFixManager;
import com.tencent.qgame.component.hotfix.util.QgameHotFixUtils;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

/**
 * Tinker补丁监听器
 */
public class QgamePatchListener extends DefaultPatchListener {

  /**
   * Free space demanded before a new patch is accepted: 60 * 1024 * 1024 = 62,914,560 bytes.
   */
  protected static final long NEW_PATCH_RESTRICTION_SPACE_SIZE_MIN    = 60 * 1024 * 1024;
  protected static final long OLD_PATCH_RESTRICTION_SPACE_SIZE_MIN    = 30 * 1024 * 1024;

  private final int maxMemory;

  private static final String TAG = "Tinker.QgamePatchListener";

  @SuppressLint("GetSystemService")
  public QgamePatchListener(Context context) {
    super(context);

    ActivityManager am = ((ActivityManager) context.getApplicationContext()
        .getSystemService(Context.ACTIVITY_SERVICE));
    maxMemory = am.getMemoryClass();
    StringBuilder sb = StringOptimizer.obtainStringBuilder();
    sb.append("application maxMemory:")
        .append(maxMemory);
    StringOptimizer.recycleStringBuilder(sb);
    TinkerLog.i(TAG, sb.toString());
  }

  @Override
  public int patchCheck(String path, String patchMd5) {
    // 走到此处说明已经有新的补丁
    int returnCode;
    TinkerLog.i(TAG, "receive a patch file : %s , file size : %d", path, SharePatchFileUtil.getFileOrDirectorySize(new File(path)));

    returnCode = super.patchCheck(path, patchMd5);

    // Each later step runs only while the code is still 0, so an earlier failure code is kept.
    if (returnCode == 0) {
      // 检查补丁是否能够恢复
      returnCode = QgameHotFixUtils.checkForPatchRecover(NEW_PATCH_RESTRICTION_SPACE_SIZE_MIN, maxMemory);
    }

    if (returnCode == 0) {
      SharedPreferences sp = HotFixManager.getInstance().getSharedPreferences(context, "tinker_share_config", Context.MODE_MULTI_PROCESS);
      // Two counters are keyed by MD5: the plain MD5 and MD5 plus "-Apply", which
      // QgamePatchReporter increments on each failed apply.
      int overMaxPatchFail = sp.getInt(patchMd5, 0);
      StringBuilder sb = StringOptimizer.obtainStringBuilder();
      sb.append(patchMd5).append("-Apply");
      StringOptimizer.recycleStringBuilder(sb);
      int applyPatchFail = sp.getInt(sb.toString(), 0);
      // The plain-key check wins: 3 or more there gives -39 whatever the apply count, and only
      // otherwise do 5 apply failures give -40.
      if (overMaxPatchFail >= 3) {
        returnCode = -39;
      } else if (applyPatchFail >= QgamePatchReporter.MAX_APPLY_PATCH_FAIL_COUNT) {
        returnCode = -40;
      } else { // 如果此补丁合成过了则不需要再次合成
        Tinker tinker = Tinker.with(context);
        if (tinker.isTinkerLoaded()) {
          TinkerLoadResult loadResult = tinker.getTinkerLoadResultIfPresent();
          if (loadResult != null && patchMd5.equals(loadResult.currentVersion)) {
            returnCode = -38;
          }
        }
      }
    }

    // Any nonzero code, from Tinker's checks or the rules above, is reported as a failed try.
    QgameTinkerReport.onTryApply(path, returnCode == 0);
    return returnCode;
  }
}
