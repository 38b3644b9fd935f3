/*
 * Reports a reading position, given as a URL, for one comic to a remote service and passes back
 * the section id in the reply. execute builds the request from the constructor's comicId and
 * reqUrl, sends it through WnsClient and unwraps the reply body. save subscribes to that stream
 * and switches to the Android main thread before the callback or any logging runs.
 */
package com.tencent.dorlevel.pureReader.progress

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_center.SsaveOuterReadUrlProgressReq
import com.tencent.dorlevel.wns.protocols.comic_center.SsaveOuterReadUrlProgressRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * @Description: 保存观看记录
 *
 */

class SaveProgressByUrlAction(private val comicId: String,
                              private val reqUrl: String,
                              private val callback: SaveProgressCallback? = null
                              ) : Usecase<SsaveOuterReadUrlProgressRsp>() {

    companion object {
        private const val TAG = "SaveProgressByUrlAction"
    }


    fun save() {
        execute().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a ret of 0 counts as success; any other value skips the callback, but
                    // the reply is still logged with its message.
                    if (it.ret == 0) {
                        val sectionId = it.sectionId
                        callback?.onSectionIdGet(sectionId)
                    }
                    LogUtil.info(TAG, StringOptimizer.obtainStringBuilder().apply {
                        append("save: ret=").append(it.ret)
                                .append(", sectionId=").append(it.sectionId)
                                .append(", msg=").append(it.errmsg)
                    }.also {
                        StringOptimizer.recycleStringBuilder(it)
                    }.toString())
                }, {
                    // The cast yields null for errors that are not WnsBusinessException, so the
                    // log then shows code=null and msg=null.
                    val exception = (it as? WnsBusinessException)
                    LogUtil.warn(TAG, StringBuilder().apply {
                        append("save failed. code=").append(exception?.errorCode).append(", msg=")
                                .append(exception?.errorMsg)
                    }.toString())
                })
    }

    /**
     * Implemented by callers that need the section id from the reply; save calls it on the main
     * thread, and only when ret is 0.
     */
    interface SaveProgressCallback {
        fun onSectionIdGet(sectionId: String)
    }

    override fun execute(): Observable<SsaveOuterReadUrlProgressRsp> {
        val req = SsaveOuterReadUrlProgressReq().apply {
            this.comicID = comicId
            this.url = reqUrl
        }
        LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder().apply {
            append("save: comicId=").append(comicId).append(", url=").append(req.url)
        }.also {
            StringOptimizer.recycleStringBuilder(it)
        }.toString())
        val msg = ToServiceMsg.build<SsaveOuterReadUrlProgressReq> {
            setCmd("comic_outer_comic_func_mt_svr/saveOuterReadProgressByUrl")
            setRequestPacket(req)
        }
        // map replaces each wrapped reply with its data field, so subscribers receive
        // SsaveOuterReadUrlProgressRsp directly.
        return WnsClient.INSTANCE
                .sendWnsRequest(msg, SsaveOuterReadUrlProgressRsp::class.java).map { it.data }
    }

}
