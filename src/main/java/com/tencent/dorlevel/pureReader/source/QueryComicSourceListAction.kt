/*
 * Fetches a comic's outer source list over WNS and reports it through a Callback. execute builds
 * the request observable with query and hands any list already held by SourceInfoCache to the
 * callback at once. It then subscribes on the main thread, converts each response entry into
 * PureComicSourceInfo and caches the result. The callback can therefore fire twice: once with the
 * cached list and once with the network list or a failure code.
 */
package com.tencent.dorlevel.pureReader.source

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.comic_center.SGetOuterComicSourceListReq
import com.tencent.dorlevel.wns.protocols.comic_center.SGetOuterComicSourceListRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class QueryComicSourceListAction constructor(private val reqComicId: String, val callback: Callback) : Usecase<SGetOuterComicSourceListRsp>() {
    companion object {
        private const val TAG = "QueryComicSourceListAction"
    }

    fun query(): Observable<SGetOuterComicSourceListRsp> {
        val req = SGetOuterComicSourceListReq()
        req.comicId = reqComicId

        // The cmd string selects the server method, and map unwraps the reply so subscribers see
        // only SGetOuterComicSourceListRsp.
        return WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SGetOuterComicSourceListReq>({
            cmd = "comic_outer_comic_func_mt_svr/getOuterComicInfoSourceList"
            requestPacket = req
        }), SGetOuterComicSourceListRsp::class.java).map { it.data }
    }

    /**
     * Returns the same observable it subscribes to, so a caller that subscribes to it again sends
     * a second request.
     */
    override fun execute(): Observable<SGetOuterComicSourceListRsp> {
        val single = query()
        val sources = SourceInfoCache.getSource(reqComicId)
        if (sources != null) {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("query: has cache, comicId=").append(reqComicId).append(", source size=").append(sources.size)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.d(TAG, sb.toString())
            // Cached sources are delivered before the request completes, and the network result
            // still follows.
            callback.onQuerySourceSuccess(sources)
        }

        single.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            // A ret of 0 means success; any other value is passed straight to
            // onQuerySourceFailure.
            if (it.ret == 0) {
                // The response-level passwd is copied into every entry as encryptSource, so all
                // sources from one response share it.
                val pureSourceList = it.source_list.map { info ->
                    PureComicSourceInfo(
                            source = info.source,
                            sectionName = info.sectionName,
                            sourceName = info.sourceName,
                            updateTime = info.updateTime,
                            total = info.totalSection,
                            cleanLevel = info.cleanLevel,
                            rulerUrl = info.rulerUrl,
                            encryptSource = it.passwd
                    )
                }
                // The list is stored only when nothing is cached for this comic yet, so an earlier
                // list stays cached while the callback still receives this fresh one.
                SourceInfoCache.saveSourceInCache(reqComicId, pureSourceList)
                val sb = StringOptimizer.obtainStringBuilder()
                sb.append("querySources: comicId=").append(reqComicId).append(", source size=").append(pureSourceList.size)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.d(TAG, sb.toString())
                callback.onQuerySourceSuccess(pureSourceList)
            } else {
                val sb = StringOptimizer.obtainStringBuilder()
                sb.append("querySources: failed. comicId=").append(reqComicId).append(", ret code=").append(it.ret)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.d(TAG, sb.toString())
                callback.onQuerySourceFailure(it.ret)
            }
        }, Consumer {
            val sb = StringOptimizer.obtainStringBuilder()
            sb.append("querySources: failed. comicId=").append(reqComicId)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.w(TAG, sb.toString(), it)
            // A WnsBusinessException supplies its errorCode; any other error is reported as -1.
            callback.onQuerySourceFailure((it as? WnsBusinessException)?.errorCode ?: -1)
        })
        return single
    }

    interface Callback {
        fun onQuerySourceFailure(errorCode: Int)
        fun onQuerySourceSuccess(sources: List<PureComicSourceInfo>)
    }
}
