/*
 * Receives the outcome of a patch apply from Tinker's result service. A successful result calls
 * QgamePatchManager.handlePatchUpdate unless checkIfNeedKill returns false; every non-null result
 * is then passed to QgameTinkerReport before delayKillPatchProcess is called.
 */
package com.tencent.qgame.component.hotfix.service;

import com.tencent.qgame.component.hotfix.QgamePatchManager;
import com.tencent.qgame.component.hotfix.reporter.QgameTinkerReport;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

public class QgameResultService extends DefaultTinkerResultService {

  private static final String        TAG = "Tinker.QgameResultService";

  @Override
  public void onPatchResult(final PatchResult result) {
    // A null result is only logged: no report and no delayKillPatchProcess call.
    if (result == null) {
      TinkerLog.e(TAG, "QgameResultService received null result ");
      return;
    }
    TinkerLog.i(TAG, "QgameResultService receive result: %s", result.toString());
    if (result.isSuccess) {
      if (checkIfNeedKill(result)) {
        QgamePatchManager.handlePatchUpdate();
      } else {
        TinkerLog.i(TAG, "I have already install the newly patch version!");
      }
    }
    QgameTinkerReport.onApplyPatchResult(result);
    QgamePatchManager.getInstance(getApplication()).delayKillPatchProcess();
  }
}
