/*
 * Fetches a comic's reading position from the WNS service and reports it to a callback on the
 * Android main thread. query() gets its stream from execute(), which fills the request from the
 * constructor arguments and picks one of two commands. A zero ret builds a PureComicSectionInfo
 * and passes it with the returned source index to onQuerySectionSuccess. A nonzero ret or a thrown
 * error goes to onQuerySectionFailure.
 */
package com.tencent.dorlevel.pureReader.comicsection

import com.tencent.dorlevel.pureReader.section.PureComicSectionInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryOuterComicReadSourceIndexReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryOuterComicReadSourceIndexRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Provide source and section of last read
 * */

class QueryComicSectionAction(private val isFirst: Boolean, private val reqComicId: String, private val reqSourceId: Int, private val reqSectionId: String, private val callback: Callback) : Usecase<SQueryOuterComicReadSourceIndexRsp>() {

    /**
     * Both methods run on the main thread, because query() observes the response there.
     */
    interface Callback {
        fun onQuerySectionSuccess(section: PureComicSectionInfo, sourceId: Int)
        fun onQuerySectionFailure(errorCode: Int)
    }

    /** 把上次观看进度的信息返回业务层。
     * */
    fun query(): Observable<SQueryOuterComicReadSourceIndexRsp> {
        val observable = execute()
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    if (rsp.ret == 0) {
                        val section = PureComicSectionInfo(rsp.last_read_sectionId, rsp.last_read_url, rsp.last_read_section_title, rsp.permission, rsp.left_url, rsp.right_url)
                        LogUtil.debug(TAG, "success: req(comic=${reqComicId}, section=${reqSectionId}, source=${reqSourceId}), rsp(section=${rsp.last_read_sectionId}，" +
                                " currentPermission=${rsp.permission})")
                        // The source passed on is the server's last_read_source_index, which may
                        // differ from reqSourceId.
                        callback.onQuerySectionSuccess(section, rsp.last_read_source_index)
                    } else {
                        LogUtil.warn(TAG, "failed. comicId=${reqComicId}")
                        callback.onQuerySectionFailure(rsp.ret)
                    }
                }, { throwable ->
                    LogUtil.warn(TAG, "failed. comicId=${reqComicId}", throwable)
                    // Errors that are not WnsBusinessException, such as transport failures, are
                    // reported as -1; business errors keep their own code.
                    callback.onQuerySectionFailure((throwable as? WnsBusinessException)?.errorCode ?: -1)
                })
        // This is the stream from execute() without the main-thread observeOn, so a caller's own
        // subscription is not moved to the main thread here.
        return observable
    }

    override fun execute(): Observable<SQueryOuterComicReadSourceIndexRsp> {
        val req = SQueryOuterComicReadSourceIndexReq()
        req.comicId = reqComicId
        req.source = reqSourceId
        req.sectionId = reqSectionId
        val msg = ToServiceMsg.build<SQueryOuterComicReadSourceIndexReq> {
            // On the first query without a valid source and section, ask for the last read position
            setCmd(if (isFirst && !checkParams()) {
                "comic_basic_operate_mt_svr/QueryOuterComicLastReadSourceIndex"
            } else {
                "comic_basic_operate_mt_svr/QueryOuterComicSectionInfo"
            })
            setRequestPacket(req)
        }
        val observable = WnsClient.INSTANCE.sendWnsRequest(msg, SQueryOuterComicReadSourceIndexRsp::class.java)
                .map {
                    // Unwraps the response payload from the WNS reply.
                    it.data
                }
        return observable
    }

    /**
     * For example, source 0 or an empty section id gives false, so a first query asks for the last
     * read position.
     */
    private fun checkParams(): Boolean {
        return reqSourceId > 0 && reqSectionId.isNotEmpty()
    }

    companion object {
        private const val TAG = "QueryComicSectionAction"
    }
}
