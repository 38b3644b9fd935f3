package com.tencent.vas.weex;

/**
 * business module need to register this base on Weex init state
 */
public interface LifeCircleCallback {

    /**
     * Reported when the Weex framework fails to initialise.
     */
    void onFrameworkInitException();

    /**
     * WeexManager.frameworkInitFinish calls this at most once. Callbacks added afterwards never
     * receive it.
     */
    void onFrameworkInitFinish();
}
