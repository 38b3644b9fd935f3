package com.tencent.dorlevel.av.controller.viewmodel.component

import android.content.Context
import android.view.View
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.viewmodel.UIComponent
import com.tencent.dorlevel.av.controller.viewmodel.UIComponentContext
import com.tencent.dorlevel.av.controller.viewmodel.VideoViewModel

abstract class BaseUIComponent<T : View>(
        protected val context: UIComponentContext,
        private val level: Int = 0
) : UIComponent {

    /**
     * Stays null until getComponentView is first called.
     */
    protected var realView: T? = null

    override fun getComponentLevel(): Int = level

    // Creates the view lazily on first access.
    override fun getComponentView(): View {
        val localComponent = realView
        return localComponent ?: createComponentView().also {
            realView = it
            onComponentViewInitialize(it)
        }
    }

    abstract fun createComponentView(): T

    protected open fun onComponentViewInitialize(view: T) {}

    protected fun getContext(): Context = context.context

    protected val viewModel: VideoViewModel
        get() = context.viewModel

    fun dispatch(message: Message) {
        context.dispatcher.dispatch(message)
    }

    fun dispatch(event: Int) {
        dispatch(Message.obtain(event))
    }

    fun dispatch(event: Int, vararg params: Any?) {
        dispatch(Message.obtain(event, params))
    }
}
