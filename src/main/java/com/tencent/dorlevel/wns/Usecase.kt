package com.tencent.dorlevel.wns

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One request of the app: execute() builds its Observable; applySchedulers() runs it off the main
 * thread and delivers its result on the main thread.
 */
abstract class Usecase<T> {
    abstract fun execute(): Observable<T>

    fun applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
