package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.HybridFragmentDecorator
import com.tencent.hybrid.fragment.config.DecoratorProvider
import com.tencent.hybrid.fragment.decorator.StatusBarDecorator

class BoodoDecoratorsFactory : DecoratorProvider {
    
    /**
     * Every type, including 0, gets the same list; the type never changes which decorators are
     * used.
     */
    override fun getDecoratorClasses(type: Int): ArrayList<Class<out HybridFragmentDecorator>> {
        return when (type) {
            0 -> getCommonDecorators()
            else -> getCommonDecorators()
        }
    }
    
    /**
     * Builds a new list on each call, so a caller that changes it leaves other callers' lists
     * untouched. The web view is the app's BoodoWebViewDecorator (serves a resource an offline package holds), the JS bridge the app's plugin
     * engine decorator (HybridFragment), Sonic the app's BoodoSonicDecorator (the offline cache mode); WebViewCallbackDecorator
     * tells a BoodoHybridFragment's webviewCallback about page loads.
     */
    private fun getCommonDecorators(): ArrayList<Class<out HybridFragmentDecorator>> {
        return ArrayList<Class<out HybridFragmentDecorator>>().apply {
            add(BoodoWebViewDecorator::class.java)
            add(HybridFragment::class.java)
            add(StatusBarDecorator::class.java)
            
            add(BoodoTitlebarDecorator::class.java)
            add(BoodoProgressBarDecorator::class.java)
            add(BoodoErrorViewDecorator::class.java)
            add(BoodoSonicDecorator::class.java)
            add(BoodoOpenAnimDecorator::class.java)
            add(WebViewCallbackDecorator::class.java)
        }
    }
}
