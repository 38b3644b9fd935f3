/*
 * Asks the server whether a login guide should be shown and returns the answer through two
 * callbacks. queryLeadLoginStatus builds a request from the scene, the device identifier and the
 * real_imei flag, and sends it through the inherited sendWnsRequest. It then subscribes two
 * consumers. GuideSuccessConsumer logs the response fields and passes need_guide and guide_text on
 * to onSuccess. GuideErrorConsumer turns any failure into an error code and message for onError.
 */
package com.tencent.dorlevel.login

import android.annotation.SuppressLint
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.WnsRequestSender
import com.tencent.dorlevel.wns.protocols.community.SCheckLoginGuideReq
import com.tencent.dorlevel.wns.protocols.community.SCheckLoginGuideRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

object LeadLoginHandler : WnsRequestSender() {
    /**
     * 查询是否需要展示登录引导
     *
     * @param scene Int                         场景值
     * @param onSuccess Function2<Boolean, String?, Unit> 查询成功返回
     * @param onError Function2<Int, String?, Unit>       查询失败返回
     */
    @SuppressLint("CheckResult")
    fun queryLeadLoginStatus(imei: String, real_imei: Boolean, scene: Int, onSuccess: (needGuide: Boolean, guideText: String?) -> Unit, onError: (errCode: Int, errMsg: String?) -> Unit) {
        val request = SCheckLoginGuideReq().apply {
            this.scene = scene
            this.imei = imei
            this.real_imei = real_imei
        }
        // The request is subscribed on the network scheduler and its result is observed on the
        // main thread, so both callbacks may touch the UI directly. The returned Disposable is
        // discarded, which is why CheckResult is suppressed, and callers have no handle to cancel
        // the query.
        sendWnsRequest("community.NewGuideMtServer.NewGuideMtObj/checkLoginGuide", request, SCheckLoginGuideRsp::class.java).observeOn((AndroidSchedulers.mainThread())).subscribeOn(ThreadManager2.Schedulers.network).subscribe(GuideSuccessConsumer(onSuccess), GuideErrorConsumer(onError))
    }

    private class GuideSuccessConsumer(private val onSuccess: (needGuide: Boolean, guideText: String?) -> Unit) : Consumer<SCheckLoginGuideRsp> {
        override fun accept(rsp: SCheckLoginGuideRsp) {
            val builder = StringOptimizer.obtainStringBuilder().append("[CMD_CHECK_LOGIN_Guide]: need:").append(rsp.need_guide).append("   text:").append(rsp.guide_text).append("  error:").append(rsp.errmsg)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.info("LeadLoginHandler", builder.toString())
            onSuccess.invoke(rsp.need_guide, rsp.guide_text)
        }

    }

    private class GuideErrorConsumer(private val onError: (errCode: Int, errMsg: String?) -> Unit) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // WNS 异常带有错误码和错误信息，其余异常按 -1 处理
            if (e is com.tencent.wns.exception.WnsException) {
                onError.invoke(e.errorCode, e.errorMsg)
            } else {
                onError.invoke(-1, null)
            }
        }

    }
}
