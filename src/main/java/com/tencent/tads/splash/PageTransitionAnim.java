/*
 * Holds four static animation ids, each starting at 0, which AdLandingPageWrapper reads through
 * these getters for its enter and exit transitions.
 */
package com.tencent.tads.splash;

public final class PageTransitionAnim {
    private static int openEnterAnim = 0;
    private static int openExitAnim = 0;
    private static int closeEnterAnim = 0;
    private static int closeExitAnim = 0;

    public static int getOpenEnterAnim() {
        return openEnterAnim;
    }

    public static int getOpenExitAnim() {
        return openExitAnim;
    }

    public static int getCloseEnterAnim() {
        return closeEnterAnim;
    }

    public static int getCloseExitAnim() {
        return closeExitAnim;
    }
}
