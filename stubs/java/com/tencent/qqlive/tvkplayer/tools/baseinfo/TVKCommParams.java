// Stand-in for the video player SDK (not served): its common parameters; here the context it runs in, the
// process's application (the SDK's start, which would hand it over, is not in the tree).
package com.tencent.qqlive.tvkplayer.tools.baseinfo;

import android.content.Context;

import com.tencent.base.AppContext;

public final class TVKCommParams {
    private TVKCommParams() {
    }

    public static Context getApplicationContext() {
        return AppContext.getContext();
    }
}
