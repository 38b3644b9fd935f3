/*
 * Keeps child UI components created through the context's factory and forwards every message to
 * the children that implement MessageHandler. Subclasses overriding handle must call super, or
 * forwarding stops.
 */
package com.tencent.dorlevel.av.controller.ui

import android.view.View
import androidx.annotation.CallSuper
import com.tencent.dorlevel.av.controller.component.BaseUIComponent
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.viewmodel.MessageHandler

abstract class ComponentGroup<T : View>(context: ComponentContext, level: Int = 0) : BaseUIComponent<T>(context, level) {

    protected val components by lazy {
        ArrayList<UIComponent>()
    }

    /**
     * The child gets this group's ComponentContext with the given level, and is kept so later
     * messages reach it.
     */
    fun addComponent(componentId: Int, level: Int): UIComponent {
        val component = context().factory.getComponent(componentId, context(), level)
        components.add(component)
        return component
    }

    /**
     * Forwards the message to every child component.
     */
    @CallSuper
    override fun handle(message: Message) {
        components.forEach {
            (it as? MessageHandler)?.handle(message)
        }
    }

    /**
     * Only empties the list and leaves any views already attached.
     */
    fun clearComponents() {
        components.clear()
    }
}
