/*
 * Finds business handlers among the video view's decorators and caches them by requested class, so
 * getBusinessHandler and hasBusiness share one lookup table; only found handlers are cached, so a
 * class with no handler is searched again on every call.
 */
package com.tencent.dorlevel.av.decorator

import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.VideoBusinessHandler

class BizManagerDecorator: BaseVideoDecorator(), VideoViewDecorator.InstigateBusinessManager {

    // Handlers already looked up among the decorators, keyed by their class
    private val handlerMap by lazy { HashMap<Class<*>, VideoBusinessHandler>() }

    override fun <T : VideoBusinessHandler> getBusinessHandler(clazz: Class<T>): T? {
        return if (handlerMap.containsKey(clazz)) {
            handlerMap[clazz] as? T
        } else {
            // On a cache miss the first matching decorator wins, so later decorators of the same
            // type are never returned.
            val handler = decorators.getFirstDecoratorOfType(clazz)
            if (handler != null) {
                handlerMap[clazz] = handler
            }
            handler
        }
    }

    override fun <T : VideoBusinessHandler> hasBusiness(clazz: Class<T>): Boolean {
        return if (handlerMap.containsKey(clazz)) {
            true
        } else {
            val handler = decorators.getFirstDecoratorOfType(clazz)
            if (handler != null) {
                handlerMap[clazz] = handler
                true
            } else {
                false
            }
        }
    }
}
