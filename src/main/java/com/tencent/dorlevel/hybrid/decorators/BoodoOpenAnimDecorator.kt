/*
 * Applies an opening animation once a hybrid fragment's root view exists. It reads the animation
 * type and an extra-parameters bundle from the host intent, then hands both to its own helper
 * instance along with the title bar UI.
 */
package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.HybridViewContainer
import com.tencent.hybrid.fragment.decorator.FragmentDecorator
import com.tencent.dorlevel.hybrid.FragmentOpenAnimationHelper

class BoodoOpenAnimDecorator : FragmentDecorator() {
    
    companion object {
        const val USE_OPEN_ANIM_TYPE_KEY: String = "useOpenAnimType"
        const val OPEN_ANIM_EXTRA_PARAMS_KEY: String = "openAnimExtraParams"
    }
    private val animationHelper = FragmentOpenAnimationHelper()
    
    override fun onRootViewCreated(rootView: HybridViewContainer, url: String?) {
        super.onRootViewCreated(rootView, url)
        
        // Falls back to -1 when there is no host intent or the intent lacks this key.
        val useAnimType = hostIntent?.getIntExtra(USE_OPEN_ANIM_TYPE_KEY, -1) ?: -1
        animationHelper.setAnimation(
            rootView,
            hostFragment?.decorators?.titleBarUI,
            useAnimType,
            hostIntent?.getBundleExtra(OPEN_ANIM_EXTRA_PARAMS_KEY)
        )
    }
}
