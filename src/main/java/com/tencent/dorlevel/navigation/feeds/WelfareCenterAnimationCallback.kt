/*
 * Callback for the welfare center animation: at stop it clears needShowAnimation, then refreshes
 * the red point and redraws the icon in the current mask color; start does nothing.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.utils.LogUtil

class WelfareCenterAnimationCallback(private val view: MultifunctionImageView, private val fragment: FeedsFragment) :
    MultifunctionImageView.AnimationCallback {

    override fun onStart() {// NO-OP.
    }

    override fun onStop() {
        LogUtil.d("FeedsFragment", "on welfare animation end.")
        fragment.needShowAnimation = false
        view.setNeedPlayOnce(true)
        fragment.initWelfareCenterRedPoint()
        fragment.updateWelfareCenterIconDrawable(fragment.currentMaskColor)
    }
}
