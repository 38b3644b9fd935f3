// Stand-in for the outside Halley download SDK (not served); members written from the app's callers.
// The stand-in needs no app id, user or key: downloads are plain HTTP(S) requests.
package com.tencent.halley;

import android.content.Context;

public class HalleyInitParam {
    public HalleyInitParam(Context context, int appId, String uid, String appKey) {
    }
}
