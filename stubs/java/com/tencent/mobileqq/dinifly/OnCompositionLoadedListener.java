package com.tencent.mobileqq.dinifly;

import androidx.annotation.Nullable;

/**
 * Stand-in for the dinifly (Lottie fork) listener, which is not served here: told when a composition has
 * been read (null when it could not be read).
 */
public interface OnCompositionLoadedListener {
    void onCompositionLoaded(@Nullable LottieComposition composition);
}
