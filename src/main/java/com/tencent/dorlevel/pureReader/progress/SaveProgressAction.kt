/*
 * Reports a comic's current section to a remote service as reading progress, and logs the outcome.
 * The caller builds the action with both ids and calls save, which subscribes to the stream from
 * execute and handles the reply on the Android main thread.
 */
package com.tencent.dorlevel.pureReader.progress

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_center.SsaveOuterReadProgressReq
import com.tencent.dorlevel.wns.protocols.comic_center.SsaveOuterReadProgressRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class SaveProgressAction(
    private val comicId: String,
    private val sectionId: String
) : Usecase<SsaveOuterReadProgressRsp>() {
    companion object {
        private const val TAG = "SaveProgressAction"
    }

    /**
     * The returned subscription is discarded, so callers cannot cancel the request or read its
     * result; a failure is only logged.
     */
    fun save() {
        LogUtil.info(TAG, "save: comicId=$comicId, sectionId=$sectionId")
        execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rsp ->
                    LogUtil.info(TAG, "save: ret=${rsp.ret}, msg=${rsp.errmsg}")
                },
                { throwable ->
                    LogUtil.warn(TAG, "save failed.", throwable)
                }
            )
    }

    override fun execute(): Observable<SsaveOuterReadProgressRsp> {
        val req = SsaveOuterReadProgressReq().apply {
            comicID = comicId
            sectionID = sectionId
        }
        val toServiceMsg = ToServiceMsg.build<SsaveOuterReadProgressReq> {
            cmd = "comic_outer_comic_func_mt_svr/saveOuterReadProgress"
            requestPacket = req
        }
        // map keeps only the data of each reply, so subscribers get the response object itself.
        val observable = WnsClient
            .INSTANCE
            .sendWnsRequest(toServiceMsg, SsaveOuterReadProgressRsp::class.java)
            .map { it.data }
        return observable
    }
}
