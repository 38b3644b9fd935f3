/*
 * Extends Tinker's default patch reporter so each apply-side callback keeps the default handling
 * and then forwards the event to QgameTinkerReport. A failed apply also increments a counter
 * stored under the patch MD5 plus "-Apply" in the tinker_share_config preferences;
 * QgamePatchListener.patchCheck reads that counter and refuses the patch once it reaches
 * MAX_APPLY_PATCH_FAIL_COUNT.
 */
package com.tencent.qgame.component.hotfix.reporter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qgame.component.hotfix.HotFixManager;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class QgamePatchReporter extends DefaultPatchReporter {

  private static final String TAG                      = "QgamePatchReporter";

  /**
   * Once 5 failures are recorded for a patch, QgamePatchListener rejects it with -40, so a patch
   * that keeps failing stops being applied after its fifth recorded failure.
   */
  public static final int MAX_APPLY_PATCH_FAIL_COUNT     = 5;

  public QgamePatchReporter(Context context) {
    super(context);
  }

  @Override
  public void onPatchServiceStart(Intent intent) {
    super.onPatchServiceStart(intent);
    QgameTinkerReport.onApplyPatchServiceStart();
  }

  @Override
  public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
    super.onPatchDexOptFail(patchFile, dexFiles, t);
    QgameTinkerReport.onApplyDexOptFail(t);
  }

  @Override
  public void onPatchException(File patchFile, Throwable e) {
    super.onPatchException(patchFile, e);
    QgameTinkerReport.onApplyCrash(e);
  }

  @Override
  public void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {
    super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
    QgameTinkerReport.onApplyPatchInfoCorrupted();
  }

  @Override
  public void onPatchPackageCheckFail(File patchFile, int errorCode) {
    super.onPatchPackageCheckFail(patchFile, errorCode);
    QgameTinkerReport.onApplyPackageCheckFail(errorCode);
  }

  @Override
  public void onPatchResult(File patchFile, boolean success, long cost) {
    super.onPatchResult(patchFile, success, cost);
    if (!success) {
      // The patch file's MD5 names the counter; if it comes back empty the failure is still
      // reported but nothing is counted.
      String version = SharePatchFileUtil.getMD5(patchFile);
      QgameTinkerReport.onApplyPatchFail(version);

      if (!TextUtils.isEmpty(version)) {
        SharedPreferences sp = HotFixManager.getInstance().getSharedPreferences(context, "tinker_share_config", Context.MODE_MULTI_PROCESS);
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(version).append("-Apply");
        StringOptimizer.recycleStringBuilder(sb);
        // Read, increment, write: a stored 4 becomes 5, making the next patchCheck return -40;
        // commit writes synchronously, so the value is saved before this callback returns.
        int fail = sp.getInt(sb.toString(), 0);
        fail++;
        sp.edit().putInt(sb.toString(), fail).commit();
      }
    }
  }

  @Override
  public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
    super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
    QgameTinkerReport.onApplyExtractFail(fileType);
  }

  @Override
  public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {
    super.onPatchVersionCheckFail(patchFile, oldPatchInfo, patchFileVersion);
    QgameTinkerReport.onApplyVersionCheckFail();
  }
}
