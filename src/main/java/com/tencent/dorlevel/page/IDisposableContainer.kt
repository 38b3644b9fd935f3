/*
 * Contract for an owner that accepts Disposable subscriptions to hold.
 */
package com.tencent.dorlevel.page

import io.reactivex.disposables.Disposable

interface IDisposableContainer {
    fun addDisposable(disposable: Disposable)
}
