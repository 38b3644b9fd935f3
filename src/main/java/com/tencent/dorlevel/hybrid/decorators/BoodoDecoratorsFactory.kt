package com.tencent.dorlevel.hybrid.decorators

import com.tencent.hybrid.fragment.HybridDecorator
import com.tencent.hybrid.fragment.config.IDecoratorsFactory
import com.tencent.hybrid.fragment.decorator.StatusBarDecorator

class BoodoDecoratorsFactory : IDecoratorsFactory {
    
    /**
     * Every type, including 0, gets the same list; the type never changes which decorators are
     * used.
     */
    override fun createDecorators(type: Int): ArrayList<Class<out HybridDecorator>> {
        return when (type) {
            0 -> getCommonDecorators()
            else -> getCommonDecorators()
        }
    }
    
    /**
     * Builds a new list on each call, so a caller that changes it leaves other callers' lists
     * untouched.
     */
    private fun getCommonDecorators(): ArrayList<Class<out HybridDecorator>> {
        return ArrayList<Class<out HybridDecorator>>().apply {
            add(BoodoCommonDecorator::class.java)
            add(BoodoJsBridgeDecorator::class.java)
            add(StatusBarDecorator::class.java)
            
            add(BoodoTitlebarDecorator::class.java)
            add(BoodoProgressBarDecorator::class.java)
            add(BoodoErrorViewDecorator::class.java)
            add(BoodoSonicDecorator::class.java)
            add(BoodoOpenAnimDecorator::class.java)
        }
    }
}
