package com.tencent.dorlevel.pay

/**
 * Recharge state; provideState and resultCode start at -1 until a result is known.
 */
class ReChargeInfo {

    // 充值请求产生的msgKey
    var originResultCode : Int = 0

    // 0=未知的充值渠道 1=微信渠道 10=QQ钱包 2=话费渠道
    var payChannel : Int = 0

    // 0--IDLE 1--METHOD_APPEARED， 2-- RESULT_RESUMED  3--RESULT_RECEIVED
    var payState : Int = 0

    // 充值请求产生的msgKey
    var chargeNum : Int = 0

    // 实际开通漫币结果 0-未知 1-支付失败 2-支付成功 3-补单成功 4-补单中
    var provideState : Int = -1

    // 支付结果 -1 未知 0：成功；1：取消；-1失败；
    var resultCode : Int = -1

    // 错误信息
    var resultMsg : String = "PAY_RESULT_UNKNOWN"

    companion object

}
