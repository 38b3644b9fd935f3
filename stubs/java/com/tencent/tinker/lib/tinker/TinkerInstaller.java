// Stand-in for Tinker's installer (Tinker is not served): the log hook is set; the patch engine is not in this
// build, so installing leaves Tinker not installed and a received patch is not applied.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.util.TinkerLog;

public class TinkerInstaller {
    private static final String TAG = "Tinker.TinkerInstaller";

    public static void setLogIml(TinkerLog.TinkerLogImp imp) {
        TinkerLog.setTinkerLogImp(imp);
    }

    public static Tinker install(ApplicationLike applicationLike) {
        TinkerLog.w(TAG, "the patch engine is not in this build, tinker is not installed");
        return Tinker.with(applicationLike.getApplication());
    }

    public static Tinker install(ApplicationLike applicationLike, DefaultLoadReporter loadReporter,
                                 DefaultPatchReporter patchReporter, DefaultPatchListener listener,
                                 Class<? extends DefaultTinkerResultService> resultServiceClass,
                                 UpgradePatch upgradePatchProcessor) {
        return install(applicationLike);
    }

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        TinkerLog.w(TAG, "tinker is not installed, patch %s is not applied", patchLocation);
    }
}
