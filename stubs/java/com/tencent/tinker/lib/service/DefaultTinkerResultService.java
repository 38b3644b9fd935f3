// Stand-in for Tinker's result service (Tinker is not served): hands the patch result it is sent to
// onPatchResult. A patch of the version already loaded needs no restart.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;

public class DefaultTinkerResultService extends IntentService {
    public static final String RESULT_EXTRA = "result_extra";

    public DefaultTinkerResultService() {
        super("TinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onPatchResult((PatchResult) intent.getSerializableExtra(RESULT_EXTRA));
        }
    }

    public void onPatchResult(PatchResult result) {
    }

    public boolean checkIfNeedKill(PatchResult result) {
        Tinker tinker = Tinker.with(getApplicationContext());
        TinkerLoadResult loaded = tinker.isTinkerLoaded() ? tinker.getTinkerLoadResultIfPresent() : null;
        return loaded == null || result.patchVersion == null || !result.patchVersion.equals(loaded.currentVersion);
    }
}
