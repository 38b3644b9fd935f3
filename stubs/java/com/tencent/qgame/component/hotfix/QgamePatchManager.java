// Stand-in for the hot-fix component's patch manager (the component and Tinker are not in the build):
// like the HotFixManager stand-in, no patch is ever loaded, so there is no loaded patch info.
package com.tencent.qgame.component.hotfix;

import android.content.Context;

import com.tencent.qgame.component.hotfix.model.PatchConfigData;

public class QgamePatchManager {
    private static QgamePatchManager instance;

    private QgamePatchManager() {
    }

    public static synchronized QgamePatchManager getInstance(Context context) {
        if (instance == null) {
            instance = new QgamePatchManager();
        }
        return instance;
    }

    /** The patch loaded in this process: none in this build. */
    public PatchConfigData getLoadedPatchInfo() {
        return null;
    }
}
