// Stand-in for the hot-fix component's patch manager (the component's patch core is missing from the tree and
// Tinker is not served): there is no patch server in this build, so no patch is fetched, none is known and none
// is loaded. It keeps the fail codes of an apply and marks a patch update for HotFixManager's restart.
package com.tencent.qgame.component.hotfix;

import android.content.Context;

import com.tencent.qgame.component.hotfix.model.PatchConfigData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QgamePatchManager {
    private static QgamePatchManager instance;
    private final Map<String, int[]> applyFailCodes = new HashMap<>();

    private QgamePatchManager() {
    }

    public static synchronized QgamePatchManager getInstance(Context context) {
        if (instance == null) {
            instance = new QgamePatchManager();
        }
        return instance;
    }

    /** A new patch was applied: the app's processes restart once it goes to the back. */
    public static void handlePatchUpdate() {
        HotFixManager.mHasPatchUpdate = true;
    }

    /** Asks for the patch of this user: there is no patch server in this build, so nothing is fetched. */
    public void updatePatch(long uid) {
    }

    /** Milliseconds in the back before a patched app restarts: no patch config, so at once. */
    public long getProKillTime() {
        return 0;
    }

    /** The patch process is this one: nothing to end. */
    public void delayKillPatchProcess() {
    }

    /** The patch loaded in this process: none in this build. */
    public PatchConfigData getLoadedPatchInfo() {
        return null;
    }

    public int getPatchLoadSuccessCount() {
        return 0;
    }

    public PatchConfigData getPatchConfigFromSp(String md5) {
        return null;
    }

    public PatchConfigData getPatchConfigDataFromPath(File patchFile) {
        return null;
    }

    public void savePatchApplyFailCode(String md5, int mainCode, int subCode) {
        applyFailCodes.put(md5, new int[]{mainCode, subCode});
    }

    public int[] getPatchApplyFailCode(String md5) {
        return applyFailCodes.get(md5);
    }

    /** The patch server that would take the status is not in this build. */
    public void reportPatchStatus(int patchId, int key, int code, String processName) {
    }
}
