package com.tencent.dorlevel.pay

/**
 * The result of a Midas recharge started by ReChargeManager: onSuccess when paid, onFail
 * otherwise (cancelled, failed, busy or the login expired; see ReChargeInfo.resultCode).
 */
interface ReChargeCallback {
    fun onSuccess(info: ReChargeInfo)

    fun onFail(info: ReChargeInfo)

    /** A recharge made from the coupon list went through (the list's opener hears it). */
    fun onRecharge(info: ReChargeInfo) = onSuccess(info)
}

/**
 * A ReChargeCallback built with lambdas: ReChargeManager.charge(activity, params) { onReChargeSuccess { } }.
 * A result with no lambda set is dropped.
 */
class ReChargeListenerHelper : ReChargeCallback {
    private var successListener: ((ReChargeInfo) -> Unit)? = null
    private var failedListener: ((ReChargeInfo) -> Unit)? = null

    fun onReChargeSuccess(listener: (ReChargeInfo) -> Unit) {
        successListener = listener
    }

    fun onReChargeFailed(listener: (ReChargeInfo) -> Unit) {
        failedListener = listener
    }

    /** The names the coupon list uses for the two. */
    fun onSuccess(listener: (ReChargeInfo) -> Unit) = onReChargeSuccess(listener)

    fun onFailure(listener: (ReChargeInfo) -> Unit) = onReChargeFailed(listener)

    override fun onSuccess(info: ReChargeInfo) {
        successListener?.invoke(info)
    }

    override fun onFail(info: ReChargeInfo) {
        failedListener?.invoke(info)
    }
}
