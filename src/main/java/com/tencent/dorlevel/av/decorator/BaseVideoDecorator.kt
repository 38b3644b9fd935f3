/*
 * Gives video decorators event-bus subscriptions bound to their lifetime: subscribe delivers each
 * RxBus event of a class on the main thread and stores the subscription, and onDestroy disposes
 * them all after the parent's teardown.
 */
package com.tencent.dorlevel.av.decorator

import android.annotation.SuppressLint
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.VideoViewDecoratoredAct
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

open class BaseVideoDecorator : VideoViewDecorator(), RxBusObservable {

    protected val compositeDisposable = CompositeDisposable()

    @SuppressLint("AsOperator")
    override fun getDecorated(): VideoViewDecoratoredAct {
        // Throws ClassCastException if the decorated object is not a VideoViewDecoratoredAct.
        return super.getDecorated() as VideoViewDecoratoredAct
    }

    protected val videoView: BoodoVideoView
        get() = decorators.host

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every stored subscription but leaves the container usable for later adds.
        compositeDisposable.clear()
    }

    override fun <T> subscribe(eventClz: Class<T>, onNext: (T) -> Unit) {
        compositeDisposable.add(
                RxBus.toFlowable(eventClz)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onNext)
        )
    }

}
