/*
 * Lookup tables, filled once when the class loads, turn BundlePreloader.State ordinals into small
 * case numbers so switch code can branch on a dense int. The first table numbers four states from
 * 1 to 4. The second numbers all six listed states from 1 to 6, with INIT as 1 and FAILED as 6.
 */
package com.tencent.dorlevel.hybrid.page;

import com.tencent.bundlepreload.core.BundlePreloader;


public final class WebBundlePreloadStateSwitchMap {
    /**
     * Sized by values().length so every ordinal is in range. States not set below, INIT and FAILED
     * here, read 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State = new int[BundlePreloader.State.values().length];
    public static final int[] $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State$;

    static {
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State[BundlePreloader.State.CREATE_WEBVIEW.ordinal()] = 1;
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State[BundlePreloader.State.LOAD_PAGE.ordinal()] = 2;
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State[BundlePreloader.State.ANALYSIS_JS_BUNDLE.ordinal()] = 3;
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State[BundlePreloader.State.SUCCESS.ordinal()] = 4;
        // This array is allocated inside the static block because its field is declared without an
        // initializer.
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State$ = new int[BundlePreloader.State.values().length];
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State$[BundlePreloader.State.INIT.ordinal()] = 1;
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State$[BundlePreloader.State.CREATE_WEBVIEW.ordinal()] = 2;
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State$[BundlePreloader.State.LOAD_PAGE.ordinal()] = 3;
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State$[BundlePreloader.State.ANALYSIS_JS_BUNDLE.ordinal()] = 4;
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State$[BundlePreloader.State.SUCCESS.ordinal()] = 5;
        $SwitchMap$com$tencent$bundlepreload$core$BundlePreloader$State$[BundlePreloader.State.FAILED.ordinal()] = 6;
    }
}
