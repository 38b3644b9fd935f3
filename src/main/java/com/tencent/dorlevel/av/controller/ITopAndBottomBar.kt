package com.tencent.dorlevel.av.controller

/**
 * The top and bottom tool bars of a video controller (BaseTopAndBottomBar and its kinds): how
 * they show and hide, the seek bars, and the layout for the screen and video orientation.
 */
interface ITopAndBottomBar {

    fun displayTopBar(display: Boolean, fullscreen: Boolean, withAnim: Boolean)

    fun displayBottomBar(display: Boolean, fullscreen: Boolean, withAnim: Boolean, isComplete: Boolean)

    fun setResetControllerListener(listener: ResetControllerListener)

    /**
     * True keeps the bars from hiding now.
     */
    fun interceptHideController(): Boolean

    /**
     * True keeps the bars from showing now.
     */
    fun interceptShowController(): Boolean

    /**
     * [island]: the screen is in landscape, where a notch sits at a side of the bars.
     */
    fun adjustNotchPadding(island: Boolean)

    fun setSeekerMax(max: Int)

    fun setSeekerProgress(progress: Int)

    fun resetSeeker()

    fun updateSeekerProgress(pos: Int, duration: Int)

    fun updateSeekerSecondProgress(pos: Int)

    fun refreshControllerView(controllerType: Int, isVerticalVideo: Boolean)

    /**
     * Bars whose layout does not depend on the video's orientation keep it as it is.
     */
    fun adjustBottomBarUI(isVerticalVideo: Boolean) {}
}
