/*
 * Animation callback that sets the fragment's isShowingSignInGuide flag at start, clears it at
 * stop, then redraws the welfare center icon in the current mask color.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.utils.LogUtil

class SignInGuideAnimationCallback(private val view: MultifunctionImageView, private val fragment: FeedsFragment) :
    MultifunctionImageView.AnimationCallback {

    override fun onStart() {
        fragment.isShowingSignInGuide = true
    }

    override fun onStop() {
        LogUtil.d("FeedsFragment", "on sign in animation end.")
        fragment.isShowingSignInGuide = false
        view.setNeedPlayOnce(true)
        fragment.updateWelfareCenterIconDrawable(fragment.currentMaskColor)
    }
}
