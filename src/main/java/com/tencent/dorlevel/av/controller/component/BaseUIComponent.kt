package com.tencent.dorlevel.av.controller.component

import android.content.Context
import android.view.View
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.av.controller.ui.Message2
import com.tencent.dorlevel.av.controller.ui.UIComponent
import com.tencent.dorlevel.av.controller.viewmodel.VideoViewModel

abstract class BaseUIComponent<out T : View>(private val context: ComponentContext, private val level: Int = 0) : UIComponent {

    private var realView: T? = null

    protected fun getContext(): ComponentContext {
        return context
    }

    protected fun setRealView(realView: @UnsafeVariance T) {
        this.realView = realView
    }

    protected fun getRealView(): T? {
        return realView
    }

    // The view is created on first request and cached afterwards
    override fun createComponentView(orientation: Int): View {
        if (realView == null) {
            realView = onCreateView(orientation)
            onComponentViewInitialize(realView!!)
        }
        return realView!!
    }

    abstract fun onCreateView(orientation: Int): T

    protected open fun onComponentViewInitialize(view: @UnsafeVariance T) {}

    protected fun getComponentView(): Context {
        return context.context
    }

    protected fun getViewModel(): VideoViewModel {
        return context.viewModel
    }

    fun dispatch(msg: Message2) {
        context.dispatcher.handle(msg)
    }

    fun dispatchEvent(event: Int) {
        dispatch(Message2.obtain(event))
    }

    fun dispatch(event: Int, vararg params: Any?) {
        dispatch(Message2.obtain(event, params))
    }
}
