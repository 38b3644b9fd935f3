/*
 * Converts a long URL into a short one with a single WNS request and passes the result to a
 * caller-supplied callback. The request packet and service message are built first. The call is
 * then sent on the WNS scheduler, and both the success and the error handler run on the Android
 * main thread.
 */
package com.tencent.dorlevel.immersivevideo.source

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.wns.protocols.community.SMakeShortUrlReq
import com.tencent.dorlevel.wns.protocols.community.SMakeShortUrlRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers

class ShortLinkDataSource {
    /**
     * 通过WNS请求将长链接转换为短链接，请求失败时回调空字符串
     */
    fun getShortLink(longUrl: String, callback: (shortUrl: String?) -> Unit) {
        val request = SMakeShortUrlReq().apply {
            this.longUrl = longUrl
        }
        val msg = ToServiceMsg.build<SMakeShortUrlReq> {
            cmd = "community.MakeShortUrlMtServer.MakeShortUrlMtObj/MakeShortUrl"
            requestPacket = request
        }
        // Nothing is sent until subscribe. Because of observeOn, the callback runs on the main
        // thread in both branches, so it may touch views directly.
        WnsClient.INSTANCE.sendWnsRequest(msg, SMakeShortUrlRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The callback gets shortUrl exactly as the response holds it, before the debug
                // log that also records the response's ret value.
                callback(it.data.shortUrl)
                LogUtil.instance.debug(ClassNameUtils.getClassName(this), "longUrl is $longUrl receive shortUrl is ${it.data.shortUrl}" +
                        " ret = ${it.data.ret}")

            }, {
                callback("")
                val builder = StringOptimizer.obtainStringBuilder()
                    .append("longUrl is ").append(longUrl).append(" receive shortUrl error ").append(it)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.instance.error(ClassNameUtils.getClassName(this), builder.toString())
            })
    }
}
