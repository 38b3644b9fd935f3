package com.tencent.qqlive.mediaad.view.anchor.listener;

import android.view.View;

/**
 * Told by an anchor ad's player view when it shows, hides, completes or fails.
 */
public interface QAdSuperCornerListener {
    void onCompletion(View view);

    void onSurfaceTextureDestroyed(View view);

    void onError(View view);

    void onShow();

    void onHide();
}
