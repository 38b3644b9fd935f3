/*
 * Base page module that keeps its host component and collects RxBus subscriptions, delivered on
 * the main thread, in one CompositeDisposable that is cleared on destroy. setModuleManager must
 * run before manager returns a host; until then manager is null.
 */
package com.tencent.dorlevel.page

import androidx.annotation.CallSuper
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.view.toPageId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * PageModule基本实现
 */
abstract class BasePageModule : IPageModule, RxBusObservable {
    private var pageModuleManager: IComponentHost? = null
    protected val manager: IComponentHost?
        get() = pageModuleManager

    @CallSuper
    override fun onDestroy() {
        compositeDisposable.clear()
    }

    fun setModuleManager(manager: IComponentHost) {
        pageModuleManager = manager
    }

    protected val pageId: String
        get() = ((manager as? IAndroidPage)?.getPageId()).toPageId()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Each subscription goes into the shared container, so onDestroy ends them all, and clear
     * still lets later subscriptions be added.
     */
    override fun <T> subscribe(eventClz: Class<T>, onNext: (T) -> Unit) {
        compositeDisposable.add(RxBus.instance.toFlowable(eventClz)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeCallback(onNext)))
    }
}
