/*
 * Stores optional animation resource IDs for moving between the splash screen, its landing page
 * and the home screen, and builds default 200 ms horizontal slide animations. The IDs live in
 * static fields shared by the whole process, and a value of 0 means none was set.
 */
package com.tencent.qqlive.qadcore.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class QADSplashAnimation {

    private static int splashLPEnterAnimID = 0;
    private static int splashLPExitAnimID = 0;

    private static int homeActivityEnterAnimID = 0;
    private static int welcomeActivityExitAnimID = 0;


    /**
     * 设置动画资源ID,如果入参为0的直接则不设置，使用默认值
     * @param splashLPEnterAnim 启动页落地页获得焦点时的动画ID， 出栈动画
     * @param lPSplashExitAnim 启动页落地页失去焦点时的动画ID，入栈动画
     * @param homeActEnterAnim 启动页落地页失去焦点后，首次启动页面（首页）的动画Id， 出栈动画
     * @param welcActExitAnim 启动页落地页失去焦点后同步的启动页退出动画ID
     */
    public static void setSplashLPAnimIDs(int splashLPEnterAnim, int lPSplashExitAnim,
                                              int homeActEnterAnim, int welcActExitAnim) {
        // Only positive IDs replace the stored value, so passing 0 or a negative number keeps the
        // previous one. This lets a caller set some IDs and leave the others unchanged.
        if (splashLPEnterAnim > 0) {
            splashLPEnterAnimID = splashLPEnterAnim;
        }
        if (lPSplashExitAnim > 0) {
            splashLPExitAnimID = lPSplashExitAnim;
        }
        if (homeActEnterAnim > 0) {
            homeActivityEnterAnimID = homeActEnterAnim;
        }
        if (welcActExitAnim > 0) {
            welcomeActivityExitAnimID = welcActExitAnim;
        }
    }

    /**
     * 获得进入落地页动画的资源id
     *
     * @return 动画资源ID
     */
    public static int getSplashLPEnterID() {
        // Returns 0 until a positive ID has been set; the other getters behave the same way.
        return splashLPEnterAnimID;
    }

    /**
     * 获得退出落地页动画的资源id
     *
     * @return 动画资源ID
     */
    public static int getSplashLPExitID() {
        return splashLPExitAnimID;
    }

    /**
     * 获得启动页落地页失去焦点后，首次启动页面（首页）的动画Id
     *
     * @return 动画资源ID
     */
    public static int getHomeActEnterID() {
        return homeActivityEnterAnimID;
    }

    public static int getWelcomeActExitID() {
        return welcomeActivityExitAnimID;
    }


    /**
     * 获取默认的进入页面动画
     *
     * @return 默认的动画
     */

    public static Animation splashLPEnterAnim() {
        // Slides horizontally from one parent width to the right (fromX 1 relative to the parent)
        // into the view's own position, with no vertical movement.
        Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(200);
        return inAnimation;
    }

    /**
     * 获取默认的退出页面动画
     *
     * @return 默认的动画
     */

    public static Animation splashLPExitAnim() {
        // Mirror of the enter animation: the view moves from its own position to one parent width
        // to the right.
        Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(200);
        return inAnimation;
    }

    /**
     * 获取默认的启动页落地页失去焦点后，首次启动页面（首页）的动画
     *
     * @return 默认的动画
     */

    public static Animation homeActivityEnterAnim() {
        // Starts one parent width to the left (-1) and slides into place.
        Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(200);
        return inAnimation;
    }


    /**
     * 获取默认的启动页退出页面动画
     *
     * @return 默认的动画
     */
    public static Animation welcomActivityExitAnim() {
        // Slides from the view's own position to one parent width to the left, pairing with the
        // home enter animation that comes in from the left.
        Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(200);
        return inAnimation;
    }


}
