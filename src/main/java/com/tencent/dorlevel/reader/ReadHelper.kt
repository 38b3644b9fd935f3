package com.tencent.dorlevel.reader

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusReq
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRsp
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReq
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import com.tencent.dorlevel.wns.protocols.comic_reader.SGetComicUpdateTsAndStatusReq
import com.tencent.dorlevel.wns.protocols.comic_reader.SGetComicUpdateTsAndStatusRsp
import com.tencent.dorlevel.wns.protocols.comic_reader.SGetReaderFeedsRsp
import com.tencent.dorlevel.wns.protocols.community.GetPushOpenDetailRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ReadHelper {

  /**
   * Unwraps the service message so later stages see only the response body.
   */
  object BatchCollectResponseMapper : Function<FromServiceMsg<SBatchCollectComicRsp>, SBatchCollectComicRsp> {
    override fun apply(it: FromServiceMsg<SBatchCollectComicRsp>): SBatchCollectComicRsp {
      return it.getResponseData()
    }
  }

  class BatchCollectRspFinder(private val comicId: String) : Function<SBatchCollectComicRsp, SBatchCollectComicRspParam?> {
    override fun apply(it: SBatchCollectComicRsp): SBatchCollectComicRspParam? {
      // Only the first entry with a matching comicId is used. If none matches, null is passed on
      // and reported as an error.
      return it.rsps.firstOrNull { it.comicId == comicId }
    }
  }

  class BatchCollectResultHandler(private val callback: ReaderCallback<SBatchCollectComicRspParam>) : Consumer<SBatchCollectComicRspParam?> {
    override fun accept(data: SBatchCollectComicRspParam?) {
      // Null means the batch response held no entry for the requested comic, so it goes to onError
      // rather than onSuccess.
      if (data == null) {
        callback.onError(getNullDataErrorCode(), "data is null")
      } else {
        callback.onSuccess(data)
      }
    }
  }

  /**
   * The list goes into the request packet as given, so the comics collected depend on its
   * contents.
   */
  class BatchCollectRequestBuilder(private val list: ArrayList<Any>) : (ToServiceMsg.Builder<SBatchCollectComicReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SBatchCollectComicReq>) {
      builder.setCmd("comic_new_collect_mt_svr/CollectComic")
      builder.setRequestPacket(SBatchCollectComicReq(list))
    }
  }

  object CollectStatusRspUnwrapper : Function<FromServiceMsg<GetComicCollectStatusRsp>, GetComicCollectStatusRsp> {
    override fun apply(it: FromServiceMsg<GetComicCollectStatusRsp>): GetComicCollectStatusRsp {
      return it.getResponseData()
    }
  }

  class CollectStatusRspFinder(private val comicId: String) : Function<GetComicCollectStatusRsp, GetComicCollectStatusRspElement?> {
    override fun apply(it: GetComicCollectStatusRsp): GetComicCollectStatusRspElement? {
      // Same lookup rule as the batch collect path: the first id match wins, and no match gives
      // null.
      return it.list.firstOrNull { it.id == comicId }
    }
  }

  /**
   * Only logs; the error reaches no callback.
   */
  object CollectPushStatusErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      val builder = StringOptimizer.obtainStringBuilder().append("getCollectPushStatus, error,").append(e.message)
      StringOptimizer.recycleStringBuilder(builder)
      LogUtil.error(getTag(), builder.toString())
    }
  }

  class CollectStatusRequestBuilder(private val list: ArrayList<Any>) : (ToServiceMsg.Builder<GetComicCollectStatusReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<GetComicCollectStatusReq>) {
      builder.setCmd("comic_new_collect_mt_svr/GetCollectStatus")
      builder.setRequestPacket(GetComicCollectStatusReq(list))
    }
  }

  class CollectStatusCallback(private val callback: ReaderCallback<GetComicCollectStatusRspElement>) : Consumer<GetComicCollectStatusRspElement?> {
    override fun accept(data: GetComicCollectStatusRspElement?) {
      // A status entry missing for the comic reaches the callback as an error with the shared
      // null-data code.
      if (data == null) {
        callback.onError(getNullDataErrorCode(), "data is null")
      } else {
        callback.onSuccess(data)
      }
    }
  }

  object UpdateStatusRspUnwrapper : Function<FromServiceMsg<SGetComicUpdateTsAndStatusRsp>, SGetComicUpdateTsAndStatusRsp> {
    override fun apply(it: FromServiceMsg<SGetComicUpdateTsAndStatusRsp>): SGetComicUpdateTsAndStatusRsp {
      return it.getResponseData()
    }
  }

  class UpdateStatusRequestBuilder(private val comicId: String) : (ToServiceMsg.Builder<SGetComicUpdateTsAndStatusReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SGetComicUpdateTsAndStatusReq>) {
      builder.setCmd("comic_reader_mt_svr/GetComicUpdateTsAndStatus")
      builder.setRequestPacket(SGetComicUpdateTsAndStatusReq(comicId))
    }
  }

  class UpdateStatusCallback(private val callback: ReaderCallback<SGetComicUpdateTsAndStatusRsp>) : Consumer<SGetComicUpdateTsAndStatusRsp> {
    /**
     * There is no null check because the consumer type is non-null, so every emitted response goes
     * straight to onSuccess.
     */
    override fun accept(data: SGetComicUpdateTsAndStatusRsp) {
      callback.onSuccess(data)
    }
  }

  object ReaderFeedsRspUnwrapper : Function<FromServiceMsg<SGetReaderFeedsRsp>, SGetReaderFeedsRsp> {
    override fun apply(it: FromServiceMsg<SGetReaderFeedsRsp>): SGetReaderFeedsRsp {
      return it.getResponseData()
    }
  }

  class PushOpenStateHandler(private val callback: (pushOpen: Boolean) -> Unit): Consumer<GetPushOpenDetailRsp> {
    override fun accept(rsp: GetPushOpenDetailRsp) {
      // A missing entry under key 1 counts as push closed, and only status 1 counts as open, so
      // any other status also gives false.
      val detail = rsp.mOpenDetail[1]
      val pushOpen = detail != null && detail.status == 1
      callback(pushOpen)
    }
  }


}
