package com.tencent.dorlevel.av.controller.component

import android.content.Context
import android.view.View
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.av.controller.ui.UIComponent
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.viewmodel.MessageHandler
import com.tencent.dorlevel.av.controller.viewmodel.VideoViewModel

/**
 * A component of the controller's panels. It hears the controller's messages (the dispatcher's
 * Message) and sends its own events through the same dispatcher.
 */
abstract class BaseUIComponent<out T : View>(@JvmField protected val context: ComponentContext, private val level: Int = 0)
    : UIComponent, MessageHandler {

    /**
     * The component's view once built; null before.
     */
    @JvmField
    protected var realView: @UnsafeVariance T? = null

    protected val componentContext: ComponentContext
        get() = context

    protected val androidContext: Context
        get() = context.context

    protected fun context(): ComponentContext = context

    protected fun androidContext(): Context = context.context

    protected fun getContext(): ComponentContext {
        return context
    }

    protected fun setRealView(realView: @UnsafeVariance T) {
        this.realView = realView
    }

    protected fun getRealView(): T? {
        return realView
    }

    /**
     * Builds the component's view for [orientation]; getView calls it once and keeps the view.
     */
    abstract override fun createComponentView(orientation: Int): T

    /**
     * The view is created on first request and cached afterwards.
     */
    override fun getView(orientation: Int): View {
        if (realView == null) {
            realView = createComponentView(orientation)
            onComponentViewInitialize(realView!!)
        }
        return realView!!
    }

    protected open fun onComponentViewInitialize(view: @UnsafeVariance T) {}

    protected fun getComponentView(): Context {
        return context.context
    }

    protected fun getViewModel(): VideoViewModel {
        return context.viewModel
    }

    protected val viewModel: VideoViewModel
        @JvmName("componentViewModel") get() = context.viewModel

    /**
     * The controller's messages; a component handles the events it knows.
     */
    override fun handle(message: Message) {
    }

    fun dispatch(msg: Message) {
        context.dispatcher.dispatch(msg)
    }

    fun dispatchEvent(event: Int) {
        context.dispatcher.dispatch(event)
    }

    fun dispatch(event: Int, vararg params: Any?) {
        context.dispatcher.dispatch(event, *params)
    }
}
