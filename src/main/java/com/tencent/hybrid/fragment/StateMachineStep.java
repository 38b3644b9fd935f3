package com.tencent.hybrid.fragment;

import android.os.Bundle;

/**
 * One step of HybridFragment's create loop (written from its callers: WebViewFragment, WeexFragment).
 * A non-zero result stops the loop.
 */
public interface StateMachineStep {
    int doStep(Bundle savedInstanceState);
}
