/*
 * Base fragment for the debug config screen, inflated from layout_debug_config_view. subscribe
 * routes RxBus events of one class to a callback on the main thread. Every subscription is
 * collected in compositeDisposable, and onDestroy clears it. The title bar's right button finishes
 * the host activity, and destroying the fragment also hides DoraemonKit.
 */
package com.tencent.dorlevel.debug.doraemon.sysinfo

import android.os.Bundle
import android.view.View
import com.didichuxing.doraemonkit.DoraemonKit
import com.didichuxing.doraemonkit.kit.core.BaseFragment
import com.didichuxing.doraemonkit.widget.titlebar.HomeTitleBar
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DebugConfigFragment : BaseFragment(), RxBusObservable {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call adds a separate subscription, so subscribing twice to one class runs both
     * callbacks for every event.
     */
    override fun <T> subscribe(eventClz: Class<T>, onNext: (t: T) -> Unit) {
        addDisposable(RxBus.toFlowable(eventClz).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext))
    }

    fun addDisposable(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no title_bar view, no listener is set.
        findViewById<HomeTitleBar>(R.id.title_bar)?.setListener(object : HomeTitleBar.OnTitleBarClickListener {
            override fun onRightClick() {
                activity?.finish()
            }
        })
    }

    override fun onRequestLayout(): Int {
        return R.layout.layout_debug_config_view
    }

    override fun onDestroy() {
        super.onDestroy()
        DoraemonKit.hide()
        // Clearing disposes every subscription made through subscribe or addDisposable, so no
        // callbacks run after destroy.
        compositeDisposable.clear()
    }

}
