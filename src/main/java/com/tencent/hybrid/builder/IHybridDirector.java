/*
 * Numbers the build stages 0 to 5, from pre-init to loading the url; construct receives an Intent
 * and the stage to start from.
 */
package com.tencent.hybrid.builder;

import android.content.Intent;

public interface IHybridDirector {
    public static final int STEP_BUILD_LAYOUT = 2;
    public static final int STEP_BUILD_WEBVIEW = 4;
    public static final int STEP_COMPOSE_VIEW = 3;
    public static final int STEP_INIT_WEBVIEW = 1;
    public static final int STEP_LOAD_URL = 5;
    public static final int STEP_PRE_INIT = 0;

    void construct(Intent intent, int startStep);
}
