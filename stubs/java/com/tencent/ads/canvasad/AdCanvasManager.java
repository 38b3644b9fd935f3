package com.tencent.ads.canvasad;

import android.app.Activity;

/**
 * Written from its callers (the legacy ad SDK's canvas manager, missing from the tree): the listener a host app
 * may hand in to open a canvas page's normal landing page itself. Nothing in this app hands one in, so the canvas
 * screen opens the landing page by its class name.
 */
public class AdCanvasManager {
    private static final AdCanvasManager INSTANCE = new AdCanvasManager();
    private CanvasAdListener canvasAdListener;

    public static AdCanvasManager getInstance() {
        return INSTANCE;
    }

    public CanvasAdListener getCanvasAdListener() {
        return canvasAdListener;
    }

    public interface CanvasAdListener {
        boolean doJumpNormalLandingPage(Activity activity, String url);
    }
}
