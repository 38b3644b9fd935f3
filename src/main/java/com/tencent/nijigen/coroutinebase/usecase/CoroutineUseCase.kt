/*
 * Runs a use case's execute on the dispatcher given at construction and returns its value as
 * Success or anything it throws as Failure.
 */
package com.tencent.nijigen.coroutinebase.usecase

import com.tencent.nijigen.coroutinebase.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 相当于一个协程下的UseCase
 * @param P UseCase参数
 * @param R UseCase结果
 */
abstract class CoroutineUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {
    /**
     * 执行用例
     * @param parameters 用例参数
     * @return 请求结果
     */
    suspend operator fun invoke(parameters: P): Result<R> {
        return try {
            return withContext(dispatcher) {
                Result.Success(execute(parameters))
            }
        } catch (e: Throwable) {
            // Catching Throwable also turns a CancellationException from a cancelled caller into
            // Failure.
            Result.Failure(e)
        }
    }

    /**
     * 挂起函数，用于执行真正的逻辑，结果由[invoke]包装为[Result]
     */
    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: P): R
}
