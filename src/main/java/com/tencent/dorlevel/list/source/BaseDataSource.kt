package com.tencent.dorlevel.list.source

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A data source whose requests are Rx subscriptions: they are kept until [cancel] disposes them
 * all.
 */
abstract class BaseDataSource<P, D> : IDataSource<P, D> {

    private val compositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun cancel() {
        compositeDisposable.clear()
    }
}
