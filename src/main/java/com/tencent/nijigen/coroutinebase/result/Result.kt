package com.tencent.nijigen.coroutinebase.result

/**
 * The outcome of a CoroutineUseCase: its value, or what it threw. Written from its caller
 * usecase/CoroutineUseCase (in neither version).
 */
sealed class Result<out R> {
    class Success<out R>(val data: R) : Result<R>()
    class Failure(val exception: Throwable) : Result<Nothing>()
}
