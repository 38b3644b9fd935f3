/*
 * Sends stored page read states to the server one request at a time. The idle task's run queries
 * the stored PageReadState rows on the sub-handler thread. It turns each row into an
 * SSaveReadProgressReq in a shared queue, then posts message 1 to a handler on that same looper.
 * Each message 1 polls one request and sends it over WNS, and both success and failure post
 * message 1 again, so requests go out strictly in sequence until the queue is empty.
 */
package com.tencent.dorlevel.reader

import android.os.Handler
import android.os.Message
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.data.PageReadState
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSaveReadProgressReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSaveReadProgressRsp
import com.tencent.wns.FileCleaner
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import java.util.LinkedList

object ReadProgressDrainer {
    class ReportReadProgressTask(id: Int = 11)
        : HybridIdleTaskHelper.IdleTask(id), Handler.Callback {
        /**
         * Shared by run and handleMessage, which both execute on the sub-handler's looper.
         */
        private val reqList = LinkedList<SSaveReadProgressReq>()
        private val handler: Handler = Handler(ThreadManager2.getSubHandler().looper, this)

        override fun run(): Int {
            ThreadManager2.getSubHandler().post {
                // A null or empty result queues nothing and posts no message, so no request is
                // sent.
                val list = DaoImpl(PageReadState().javaClass, "Laputa_DB", true).queryBuilder()?.O00000Oo()
                if (list != null && list.isNotEmpty()) {
                    list.forEach {
                        val req = SSaveReadProgressReq().apply {
                            comicId = it.comicId
                            sectionId = it.referrer
                            picId = it.picId
                            offset_y = it.progress
                            readTs = it.timestamp
                            type = 0
                        }
                        reqList.add(req)
                    }
                    // One message starts the chain, and each request's callback posts the message
                    // for the next one.
                    handler.sendEmptyMessage(1)
                }
            }
            return 1
        }

        override fun handleMessage(msg: Message?): Boolean {
            // Each message sends the next queued request
            when (msg?.what) {
                1 -> {
                    // Once the queue is empty, poll returns null, nothing is sent and no further
                    // message is posted, which ends the chain.
                    reqList.poll()?.let {
                        reportProgress(it)
                    }
                }
            }
            return true
        }

        private fun reportProgress(req: SSaveReadProgressReq) {
            WnsClient.initCoders()
                .sendWnsRequest(ToServiceMsg.create<SSaveReadProgressReq> {
                    setCmd("comic_basic_operate_mt_svr/SaveReadProgress")
                    setRequestPacket(req)
                }, SSaveReadProgressRsp::class.java)
                .map { it.response }
                .subscribe({
                    handler.sendEmptyMessage(1)
                }, {
                    val errorCode: Int
                    val errorMsg: String
                    if (it is WnsBusinessException) {
                        errorCode = it.errorCode
                        errorMsg = it.errorMsg ?: it.message ?: ""
                    } else {
                        // Errors other than WnsBusinessException take the default error code from
                        // FileCleaner.
                        errorCode = FileCleaner.getDefaultErrorCode()
                        errorMsg = it.message ?: ""
                    }
                    val sb = StringOptimizer.obtainStringBuilder()
                    sb.append("errorCode=").append(errorCode).append("errorMsg=").append(errorMsg)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.debug("ReadProgressDrainer", sb.toString())

                    // A failed request is logged and dropped rather than retried, and posting the
                    // message moves on so one failure does not stop the rest.
                    handler.sendEmptyMessage(1)
                })
        }
    }
}
