/*
 * Wraps the reader's server calls behind ReaderCallback methods: collect state, comic detail, read
 * progress, section buy and pay info, section detail, update status and reader feeds, plus one
 * local download-database lookup. Each network method builds its request with a small builder that
 * sets the command and the request packet, and sends it through WnsClient on the wns scheduler. It
 * then switches to the Android main thread, unwraps the reply, and reports either success or an
 * error code; ret 0 is treated as success. Every subscription goes into the instance's
 * CompositeDisposable. Helpers are pooled in the companion, keyed by an owner's hashCode, so an
 * owner takes one with getInstance and must call release with the same object to cancel its
 * pending requests and drop the helper.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.reader.ui.readingView.BaseChapterInfo
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.PictureData
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.thread.ThreadManager.Schedulers
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp
import com.tencent.dorlevel.reader.data.MangaBuyInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionReaded
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusReqElement
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRsp
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReqParam
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import com.tencent.dorlevel.wns.protocols.comic_reader.SGetComicUpdateTsAndStatusRsp
import com.tencent.dorlevel.wns.protocols.comic_reader.SGetReaderFeedsRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusReq
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReq
import com.tencent.dorlevel.wns.protocols.comic_reader.SGetComicUpdateTsAndStatusReq
import com.tencent.dorlevel.wns.protocols.community.GetPushOpenDetailRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyReqInfo
import com.tencent.dorlevel.reader.pay.PayCareItem
import com.tencent.dorlevel.reader.pay.SectionPayInfo
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.convertComicDiscount
import com.tencent.dorlevel.view.convertSectionPriceInfo
import com.tencent.dorlevel.view.data.BaseData

/**
 * 这个类用于提供单话的基本操作：包括请求单话内容，单话相关信息，单话关联推荐等等
 */
class ReadHelper private constructor() {


    /**
     * Disposes every subscription added so far, so callbacks of requests still in flight no longer
     * fire. release calls this before removing the helper. CompositeDisposable.clear leaves the
     * container usable for later adds.
     */
    private fun clearDisposable() {
        compositeDisposable.clear()
    }

    /**
     * 根据id获取是否收藏
     */
    fun getComicCollectStatus(id: String, callback: ReaderCallback<GetComicCollectStatusRspElement>) {

        // The request takes a list even for a single comic, and only the first element of the
        // reply is read below.
        val elements = ArrayList<GetComicCollectStatusReqElement>()
        elements.add(GetComicCollectStatusReqElement(id))

        // subscribeOn puts the send on the wns scheduler. After observeOn, both map steps and both
        // consumers run on the main thread, so the callback may touch views.
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(CollectStatusRequestBuilder(elements)), GetComicCollectStatusRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    LogUtil.d(TAG, "GetComicCollectStatusRequest finished, $id")
                    it
                }
                .subscribe({
                    LogUtil.d(TAG, "GetComicCollectStatusRequest success")
                    if (it.ret == 0) {
                        // The first element is read without a size check. If the list is empty,
                        // the index throws inside this consumer, and RxJava routes that throwable
                        // to the error consumer below, so the caller gets UN_WNS_ERROR_CODE.
                        callback.onSuccess(it.list[0])
                    } else {
                        callback.onError(it.ret, it.errmsg)
                    }
                }, {
                    // Transport failures and exceptions thrown in the earlier steps land here. The
                    // fixed UN_WNS_ERROR_CODE keeps them apart from server ret values.
                    callback.onError(UN_WNS_ERROR_CODE, it.toString())
                    LogUtil.e(TAG, "GetComicCollectStatusRequest occur error", it)
                })
                .apply {
                    // Tracked so that release of the owner cancels this request; every method
                    // below does the same.
                    compositeDisposable.add(this)
                }
    }

    /**
     * opt, optTs and type are copied unchecked into one SBatchCollectComicReqParam. The reply is
     * read by position, so rsps[0] is taken as this comic's result.
     */
    fun collectComic(comicId: String, opt: Long, optTs: Long, type: Long,
                     callback: ReaderCallback<SBatchCollectComicRspParam>) {

        val elements = ArrayList<SBatchCollectComicReqParam>()
        elements.add(SBatchCollectComicReqParam().apply {
            this.comicId = comicId
            this.opt = opt
            this.optTs = optTs
            this.type = type
        })
        
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(BatchCollectRequestBuilder(elements)), SBatchCollectComicRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    LogUtil.d(TAG, "SBatchCollectComicRequest finished, $comicId")
                    it
                }
                .subscribe({
                    // There are three outcomes. ret 0 passes the first reply entry on. -2050 gets
                    // a fixed message for the caller to show. Any other nonzero ret gets an empty
                    // message, so the caller has only the code.
                    if (it.ret == 0) {
                        callback.onSuccess(it.rsps[0])
                    } else if (it.ret == -2050) {
                        callback.onError(it.ret, "该活动漫画已下架")
                    } else {
                        callback.onError(it.ret, "")
                    }
                    // Logged after the callback for every server reply, including the nonzero ret
                    // cases.
                    LogUtil.d(TAG, "SBatchCollectComicRequest success")
                }, {
                    callback.onError(UN_WNS_ERROR_CODE, it.toString())
                    LogUtil.e(TAG, "SBatchCollectComicRequest occur error", it)
                })
                .apply {
                    compositeDisposable.add(this)
                }
    }

    /**
     * Shorthand for the overload below, with source 0.
     */
    fun queryComicDetail(comicId: String, detailMode: Int, pageInfo: SQueryComicDetailBodyPageInfo, requestAdStrategy: Boolean,
                         callback: ReaderCallback<SQueryComicDetailBodyComicInfo>) {
        queryComicDetail(comicId, detailMode, pageInfo, requestAdStrategy, 0, callback)
    }

    /**
     * source names the comic source the detail is read from (0: the default source).
     */
    fun queryComicDetail(comicId: String, detailMode: Int, pageInfo: SQueryComicDetailBodyPageInfo, requestAdStrategy: Boolean,
                         source: Int, callback: ReaderCallback<SQueryComicDetailBodyComicInfo>) {

        // requestAdStrategy and source fill the builder's withPics and flag fields, in that order.
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(QueryComicDetailRequestBuilder(comicId, detailMode, pageInfo, requestAdStrategy, source)), SQueryComicDetailRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({
                    if (it.ret == 0) {
                        // comicInfo is passed on as received, with no null check here.
                        var feedback = it.comicInfo
                        callback.onSuccess(feedback)
                    } else {
                        callback.onError(it.ret, "获取章节数据失败")
                    }
                    LogUtil.d(TAG, "request comic detail success")
                }, {
                    // This is the same text as the server-error branch. Only the code
                    // (UN_WNS_ERROR_CODE rather than ret) tells the two cases apart.
                    callback.onError(UN_WNS_ERROR_CODE, "获取章节数据失败")
                    LogUtil.e(TAG, "request comic detail occur error", it)
                }).apply {
                    compositeDisposable.add(this)
                }

    }

    /**
     * 获取漫画阅读进度，包括单章节阅读进度
     */
    fun queryComicProgress(comicId: String, readedIds: ArrayList<SSectionReaded>? = null, callback: ReaderCallback<SQueryReadProgressRsp>) {

        // readedIds may be null, which is its default, and is handed to the builder as is.
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(ComicProgressRequestBuilder(comicId, readedIds)), SQueryReadProgressRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({
                    if (it.ret == 0) {
                        // The whole response goes to the caller, not a single field.
                        callback.onSuccess(it)
                        LogUtil.i(TAG, "query comic progress success")
                    } else {
                        callback.onError(it.ret, "query comic progress failed")
                        LogUtil.e(TAG, "query comic progress occur error, ${it.ret}, ${it.errmsg}")
                    }
                }, {
                    callback.onError(UN_WNS_ERROR_CODE, it.toString())
                    LogUtil.e(TAG, "query comic progress occur error", it)
                })
                .apply {
                    compositeDisposable.add(this)
                }

    }

    /**
     * The downloaded section from the download tables (no network): the comic's run of downloaded
     * sections around it, with this section's pictures (ComicSectionsFromDbHandler).
     */
    fun queryComicSectionsFromDB(comicId: String, sectionId: String, comicType: Int, callback: ReaderCallback<BaseMangaInfo>) {
        // A new ComicDBHelper is made on each call. The handler receives it too, along with this
        // helper, the ids, comicType and the callback, and it is the handler that reports the
        // result.
        val dbHelper = ComicDBHelper()
        dbHelper.querySections(comicId, 2, ComicSectionsFromDbHandler(this, comicId, sectionId, callback, comicType, dbHelper))
    }

    /**
     * 拉取单话权限信息: the comic in short, the user's buy state and permission of its sections, and the
     * progress kept (ComicSectionBuyInfoMapper), for the reader's start.
     */
    fun queryComicSectionBuyInfo(comicId: String, sectionId: String, requestAdStrategy: Boolean,
                                 comicInfoList: ArrayList<SComicBuyReqInfo>?,
                                 jumpTipStrategy: Int, callback: ReaderCallback<BaseMangaInfo>) {
        // A null comicInfoList is sent as an empty list, so the builder never receives null.
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(ComicSectionBuyInfoRequest(comicId, sectionId, requestAdStrategy,
                        comicInfoList ?: arrayListOf(), jumpTipStrategy)), SQueryComicSectionBuyInfoRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ComicSectionBuyInfoMapper)
                .map(com.tencent.dorlevel.reader.ComicSectionBuyInfoMapper(comicId, sectionId))
                .subscribe(ComicSectionBuyInfoConsumer(callback), ComicSectionBuyInfoErrorConsumer(callback))
                .apply {
                    compositeDisposable.add(this)
                }
    }

    /**
     * The price of the sections asked (the first is the one shown), the user's balance and the offers
     * that go with it, for the pay dialog.
     */
    fun getSectionPayInfo(comicId: String, sectionType: Int, sectionIds: ArrayList<String>, callback: ReaderCallback<SectionPayInfo>) {
        // The mode argument is always IS_NEED_BULK_PURCHASE_INFO here, so every pay-info request
        // from this helper asks for it.
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(SectionPayInfoRequestBuilder(comicId, sectionType, sectionIds, IS_NEED_BULK_PURCHASE_INFO)),
                        SGetSectionPayInfoRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map(SectionPayInfoRspMapper)
                .map(SectionPayInfoMapper)
                .subscribe(SectionPayInfoLogger(callback), SectionPayInfoErrorConsumer(callback))
                .apply {
                    compositeDisposable.add(this)
                }
    }

    /** One picture per index, in index order. */
    fun pictureDataDistinctIndex(pictures: List<PictureData>): List<PictureData> = pictures.distinctBy { it.index }.sortedBy { it.index }

    /**
     * 拉章节详情
     */
    fun querySectionDetail(comicId: String, sectionId: String?, comicType: Int, sectionIndex: Int, callback: ReaderCallback<BaseChapterInfo>) {

        // A null or empty sectionId ends the call silently: no request is sent and neither
        // onSuccess nor onError is called, so a caller must not wait for a result.
        if (sectionId == null || sectionId.isEmpty()) {
            return
        }

        val rspFlowable = WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(SectionDetailRequestBuilder(comicId, sectionId)), SQuerySectionDetailRsp::class.java)

        rspFlowable
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    LogUtil.i(TAG, "request section data finished comicId:$comicId, sectionId:$sectionId, sectionIndex:$sectionIndex, comicType:$comicType")
                    it
                }
                .subscribe({
                    // ret is not checked in this method. The whole response goes to
                    // SectionDetailConverter, and the converter's result is passed to onSuccess.
                    callback.onSuccess(SectionDetailConverter(comicId, sectionId, sectionIndex, comicType).apply(it))
                    LogUtil.d(TAG, "section data success")
                }, {
                    callback.onError(UN_WNS_ERROR_CODE, "request section data failed")
                    LogUtil.d(TAG, "request section data occur error", it)
                }).apply {
                    compositeDisposable.add(this)
                }

    }

    /**
     * 获取用户对章节的购买信息（购买状态、阅读权限）
     */
    fun queryUserBuyInfo(comicId: String, sectionIds: ArrayList<String>, callback: ReaderCallback<MangaBuyInfo>) {

        // This one MangaBuyInfo is given to both UserBuyInfoFilter and UserBuyInfoSuccessConsumer,
        // so both stages see the same object. It is created per call so that two requests never
        // share it.
        val info = MangaBuyInfo()
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(UserBuyInfoRequestBuilder(comicId, sectionIds)), SQueryUserBuyInfoRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map(UserBuyInfoMapper)
                .map(UserBuyInfoFilter(comicId, info))
                .subscribe(UserBuyInfoSuccessConsumer(callback, info), UserBuyInfoErrorConsumer(callback))
                .apply {
                    compositeDisposable.add(this)
                }

    }

    /**
     * 获取更新状态接口
     */
    fun getComicUpdateTsAndStatus(comicId: String, callback: ReaderCallback<SGetComicUpdateTsAndStatusRsp>) {

        // The reply handling mirrors getReaderFeeds: the whole response is passed on for ret 0,
        // and the server's ret and errmsg otherwise.
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(ComicUpdateTsAndStatusRequest(comicId))
                    , SGetComicUpdateTsAndStatusRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({

                    if (it.ret == 0) {
                        callback.onSuccess(it)
                        LogUtil.d(TAG, "get GetComicUpdateTsAndStatus success")
                    } else {
                        callback.onError(it.ret, it.errmsg)
                        LogUtil.d(TAG, "request GetComicUpdateTsAndStatus occur error, ${it.ret}, ${it.errmsg}")
                    }

                }, {
                    // A fixed message is used for request failures; the throwable goes only to the
                    // log.
                    callback.onError(UN_WNS_ERROR_CODE, "request comic update ts failed")
                    LogUtil.e(TAG, "request GetComicUpdateTsAndStatus occur error", it)
                }).apply {
                    compositeDisposable.add(this)
                }

    }

    /**
     * 获取阅读页的推荐信息
     */
    fun getReaderFeeds(activeComicId: String, feedsLength: Int, index: Int, bNeedExposure: Boolean, callback: ReaderCallback<SGetReaderFeedsRsp>) {

        // activeComicId, feedsLength, index and bNeedExposure are forwarded unchanged to
        // ReaderFeedsRequest.
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(ReaderFeedsRequest(activeComicId, feedsLength, index, bNeedExposure))
                , SGetReaderFeedsRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({

                    if (it.ret == 0) {
                        callback.onSuccess(it)
                        LogUtil.d(TAG, "get GetReaderFeedsRequest success")
                    } else {
                        callback.onError(it.ret, it.errmsg)
                        LogUtil.d(TAG, "request GetReaderFeedsRequest occur error, ${it.ret}, ${it.errmsg}")
                    }

                }, {
                    callback.onError(UN_WNS_ERROR_CODE, "request GetReaderFeedsRequest failed")
                    LogUtil.e(TAG, "request GetReaderFeedsRequest occur error", it)
                }).apply {
                    compositeDisposable.add(this)
                }

    }



  /**
   * Returns the data payload of the wrapped message, the same step as the inline map of it.data in
   * collectComic.
   */
  object BatchCollectResponseMapper : Function<FromServiceMsg<SBatchCollectComicRsp>, SBatchCollectComicRsp> {
    override fun apply(it: FromServiceMsg<SBatchCollectComicRsp>): SBatchCollectComicRsp {
      return it.data
    }
  }

  /**
   * Finds the reply entry by comicId instead of by position. It yields null when no entry matches;
   * for example, replies for ids A and B with comicId C give null.
   */
  class BatchCollectRspFinder(private val comicId: String) : Function<SBatchCollectComicRsp, SBatchCollectComicRspParam?> {
    override fun apply(it: SBatchCollectComicRsp): SBatchCollectComicRspParam? {
      return it.rsps.firstOrNull { it.comicId == comicId }
    }
  }

  /**
   * A null value becomes onError with NULL_DATA_ERROR_CODE (-10) and the message "data is null". A
   * non-null value goes to onSuccess.
   */
  class BatchCollectResultHandler(private val callback: ReaderCallback<SBatchCollectComicRspParam>) : Consumer<SBatchCollectComicRspParam?> {
    override fun accept(data: SBatchCollectComicRspParam?) {
      if (data == null) {
        callback.onError(getNullDataErrorCode(), "data is null")
      } else {
        callback.onSuccess(data)
      }
    }
  }

  /**
   * The whole list is wrapped in one request packet, so several comics can be changed in one call.
   * getComicCollectStatus-style callers here pass a single-entry list.
   */
  class BatchCollectRequestBuilder(private val list: ArrayList<SBatchCollectComicReqParam>) : (ToServiceMsg.Builder<SBatchCollectComicReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SBatchCollectComicReq>) {
      builder.setCmd("comic_new_collect_mt_svr/CollectComic")
      builder.setRequestPacket(SBatchCollectComicReq(list))
    }
  }

  /**
   * Unwraps the collect-status reply from its message, reading data.
   */
  object CollectStatusRspUnwrapper : Function<FromServiceMsg<GetComicCollectStatusRsp>, GetComicCollectStatusRsp> {
    override fun apply(it: FromServiceMsg<GetComicCollectStatusRsp>): GetComicCollectStatusRsp {
      return it.data
    }
  }

  /**
   * Matches by id rather than position, so the order of the reply list does not matter. It returns
   * null when the id is absent.
   */
  class CollectStatusRspFinder(private val comicId: String) : Function<GetComicCollectStatusRsp, GetComicCollectStatusRspElement?> {
    override fun apply(it: GetComicCollectStatusRsp): GetComicCollectStatusRspElement? {
      return it.list.firstOrNull { it.id == comicId }
    }
  }

  /**
   * Appends the throwable's message, which may be null, to a fixed prefix, and logs the result at
   * error level under TAG.
   */
  object CollectPushStatusErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      val builder = StringOptimizer.obtainStringBuilder().append("getCollectPushStatus, error,").append(e.message)
      StringOptimizer.recycleStringBuilder(builder)
      LogUtil.error(getTag(), builder.toString())
    }
  }

  /**
   * collectComic's sibling for reading state: sets the status command and sends the given id list
   * as one packet.
   */
  class CollectStatusRequestBuilder(private val list: ArrayList<GetComicCollectStatusReqElement>) : (ToServiceMsg.Builder<GetComicCollectStatusReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<GetComicCollectStatusReq>) {
      builder.setCmd("comic_new_collect_mt_svr/GetCollectStatus")
      builder.setRequestPacket(GetComicCollectStatusReq(list))
    }
  }

  /**
   * Same null rule as BatchCollectResultHandler: null gives NULL_DATA_ERROR_CODE, anything else
   * gives onSuccess.
   */
  class CollectStatusCallback(private val callback: ReaderCallback<GetComicCollectStatusRspElement>) : Consumer<GetComicCollectStatusRspElement?> {
    override fun accept(data: GetComicCollectStatusRspElement?) {
      if (data == null) {
        callback.onError(getNullDataErrorCode(), "data is null")
      } else {
        callback.onSuccess(data)
      }
    }
  }

  /**
   * Unwraps the update-status reply from its message, reading data.
   */
  object UpdateStatusRspUnwrapper : Function<FromServiceMsg<SGetComicUpdateTsAndStatusRsp>, SGetComicUpdateTsAndStatusRsp> {
    override fun apply(it: FromServiceMsg<SGetComicUpdateTsAndStatusRsp>): SGetComicUpdateTsAndStatusRsp {
      return it.data
    }
  }

  /**
   * Builds an update-status request for a single comicId.
   */
  class UpdateStatusRequestBuilder(private val comicId: String) : (ToServiceMsg.Builder<SGetComicUpdateTsAndStatusReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SGetComicUpdateTsAndStatusReq>) {
      builder.setCmd("comic_reader_mt_svr/GetComicUpdateTsAndStatus")
      builder.setRequestPacket(SGetComicUpdateTsAndStatusReq(comicId))
    }
  }

  /**
   * Forwards every response without looking at ret, unlike getComicUpdateTsAndStatus, which checks
   * it.
   */
  class UpdateStatusCallback(private val callback: ReaderCallback<SGetComicUpdateTsAndStatusRsp>) : Consumer<SGetComicUpdateTsAndStatusRsp> {
    override fun accept(data: SGetComicUpdateTsAndStatusRsp) {
      callback.onSuccess(data)
    }
  }

  /**
   * Unwraps the feeds reply from its message, reading data.
   */
  object ReaderFeedsRspUnwrapper : Function<FromServiceMsg<SGetReaderFeedsRsp>, SGetReaderFeedsRsp> {
    override fun apply(it: FromServiceMsg<SGetReaderFeedsRsp>): SGetReaderFeedsRsp {
      return it.data
    }
  }

  class PushOpenStateHandler(private val callback: (pushOpen: Boolean) -> Unit): Consumer<GetPushOpenDetailRsp> {
    override fun accept(rsp: GetPushOpenDetailRsp) {
      // Reads the detail stored under 1 in mOpenDetail. Push counts as open only when that detail
      // exists and its status equals 1; a missing entry gives false.
      val detail = rsp.mOpenDetail[1]
      val pushOpen = detail != null && detail.status == 1
      callback(pushOpen)
    }
  }




    /**
     * Positional mapping: type receives detailMode and bodyPageInfo the page info, while withPics
     * and flag receive requestAdStrategy and source from queryComicDetail.
     */
    class QueryComicDetailRequestBuilder(private val comicId: String, private val type: Int,
                                         private val bodyPageInfo: SQueryComicDetailBodyPageInfo,
                                         private val withPics: Boolean,
                                         private val flag: Int)
        : Function1<ToServiceMsg.Builder<SQueryComicDetailReq>, Unit> {
        override fun invoke(p1: ToServiceMsg.Builder<SQueryComicDetailReq>) {
            p1.setCmd("comic_basic_operate_mt_svr/QueryComicDetail")
            p1.setRequestPacket(SQueryComicDetailReq(comicId, type, bodyPageInfo, withPics, flag))
        }
    }

    class SectionPayInfoRequestBuilder(private val comicId: String, private val sectionType: Int,
                                       private val chapterIds: ArrayList<String>, private val mode: Int)
        : Function1<ToServiceMsg.Builder<SGetSectionPayInfoReq>, Unit> {
        override fun invoke(p1: ToServiceMsg.Builder<SGetSectionPayInfoReq>) {
            p1.setCmd("comic_basic_operate_mt_svr/GetSectionPayInfo")
            // chapterIds become the section list of the packet. The fourth packet argument is a
            // fixed 1, and mode comes from the caller.
            p1.setRequestPacket(SGetSectionPayInfoReq(comicId, sectionType, chapterIds, 1, mode))
        }
    }

    /**
     * Reads response, whereas the inline steps in the methods above read data.
     */
    object QueryComicDetailMapper : Function<FromServiceMsg<SQueryComicDetailRsp>, SQueryComicDetailRsp> {
        override fun apply(rsp: FromServiceMsg<SQueryComicDetailRsp>): SQueryComicDetailRsp {
            return rsp.response
        }
    }

    /**
     * Used by queryComicSectionBuyInfo as the first map step, before the buy-info result is built.
     */
    object ComicSectionBuyInfoMapper : Function<FromServiceMsg<SQueryComicSectionBuyInfoRsp>, SQueryComicSectionBuyInfoRsp> {

        override fun apply(p1: FromServiceMsg<SQueryComicSectionBuyInfoRsp>): SQueryComicSectionBuyInfoRsp {
            return p1.response
        }

    }

    /**
     * Used by getSectionPayInfo to unwrap the reply before SectionPayInfoMapper.
     */
    object SectionPayInfoRspMapper :
            Function<FromServiceMsg<SGetSectionPayInfoRsp>, SGetSectionPayInfoRsp> {
        override fun apply(p1: FromServiceMsg<SGetSectionPayInfoRsp>): SGetSectionPayInfoRsp {
            return p1.response
        }

    }


    // The pay info of a section and the buy info of the reader's start, mapped and handed on.

    object SectionPayInfoMapper : Function<SGetSectionPayInfoRsp, SectionPayInfo> {
        /**
         * Builds a fresh SectionPayInfo from one reply. Text fields that may be null become empty
         * strings, so popImg, popText, jumpButtonText, jumpUrl, name and sectionId are never null.
         */
        override fun apply(p1: SGetSectionPayInfoRsp): SectionPayInfo {
            return SectionPayInfo().apply {
                this.popImg = p1.popImg ?: ""
                this.popText = p1.popText ?: ""
                this.jumpButtonText = p1.jumpButtonText ?: ""
                this.jumpUrl = p1.jumpUrl ?: ""
                // remainBb must be set here, before payCareItem below, because PayCareItem copies
                // it as its last argument. For example, remainCoupon 30 makes both remainBb and
                // the care item's value 30.
                this.remainBb = p1.remainCoupon
                this.payBb = p1.payCoupon
                // Only the first sectionName entry is read; a null or empty list gives an empty
                // name.
                this.name = p1.sectionName?.firstOrNull()?.name ?: ""
                // the title falls back to the section name
                this.title = p1.sectionName?.firstOrNull()?.title ?: this@apply.name
                // Only the first id of sectionList is kept; a null or empty list gives an empty
                // id.
                this.sectionId = p1.sectionList?.firstOrNull() ?: ""
                this.orgPrice = p1.orgPrice
                this.disPrice = p1.disPrice
                this.payWording = p1.payWording
                this.payActType = p1.payActType
                this.firstChargeUrl = p1.firstChargeUrl
                // Each element is converted and appended, in order, to the lists the new
                // SectionPayInfo starts with, so the result holds exactly this reply's entries.
                p1.afterSection.forEach { res -> afterSectionList.add(res.convertSectionPriceInfo()) }
                p1.comicDiscouts.forEach { res -> defaultDiscountInfo.add(res.convertComicDiscount()) }
                // Only the first care item is used. When there is none, payCareItem keeps the
                // default that SectionPayInfo gives it.
                p1.payCareItem.firstOrNull()?.let {
                    payCareItem = PayCareItem(
                            it.id,
                            it.giftPackage.bowan,
                            it.giftPackage.voucher,
                            it.giftPackage.voucherValidDay,
                            it.giftPackage.currentPrice.toInt(),
                            it.giftPackage.originalPrice.toInt(),
                            it.giftPackage.type,
                            it.title,
                            remainBb
                    )
                    LogUtil.info(TAG, StringOptimizer.obtainStringBuilder().append("payCareItem: ")
                            .append(payCareItem)
                            .also { StringOptimizer.recycleStringBuilder(it) }.toString())
                }

                this.advTime = p1.advTime
                this.advRemain = p1.advRemain
                this.advTotal = p1.advTotal

                // These three are written only when the reply carries them, so a null leaves the
                // SectionPayInfo default in place rather than overwriting it.
                p1.guideText?.run {
                    this@apply.guideText = p1.guideText
                }
                p1.guideUrl?.run {
                    this@apply.guideUrl = p1.guideUrl
                }
                p1.buttonText?.run {
                    this@apply.clickButtonText = p1.buttonText
                }
                // photoLink and jumpLink go through toStringExt rather than an empty-string
                // fallback.
                this.resourceImageUrl = p1.photoLink.toStringExt()
                this.resourceJumpUrl = p1.jumpLink.toStringExt()
            }
        }
    }

    /**
     * Besides logging the main price fields at debug level, this is the success consumer of
     * getSectionPayInfo: the callback fires only through it.
     */
    class SectionPayInfoLogger(private val callback: ReaderCallback<SectionPayInfo>) : Consumer<SectionPayInfo> {
        override fun accept(t: SectionPayInfo) {
            LogUtil.debug(TAG, StringOptimizer.obtainStringBuilder()
                    .append("remainBb is ").append(t.remainBb).append(",payBb is ").append(t.payBb)
                    .append(",name is ").append(t.name).append(',')
                    .append("title is ").append(t.title).append(",orgPrice is ").append(t.orgPrice)
                    .append(",disPrice is ").append(t.disPrice).append(',')
                    .append(" afterSectionList is ").append(t.afterSectionList).append('.')
                    .also { StringOptimizer.recycleStringBuilder(it) }.toString())
            callback.onSuccess(t)
        }
    }

    /**
     * The success consumer of queryComicSectionBuyInfo: it logs, then passes the BaseMangaInfo
     * unchanged.
     */
    class ComicSectionBuyInfoConsumer(private val callback: ReaderCallback<BaseMangaInfo>) : Consumer<BaseMangaInfo> {
        override fun accept(t: BaseMangaInfo) {
            LogUtil.debug(TAG, "queryComicSectionBuyInfo success")
            callback.onSuccess(t)
        }
    }

    /**
     * Passes a BaseData list straight to onSuccess.
     */
    class ListAcceptor(private val callback: ReaderCallback<ArrayList<BaseData>>) : Consumer<ArrayList<BaseData>> {
        override fun accept(t: ArrayList<BaseData>) {
            callback.onSuccess(t)
        }
    }

    companion object {

        val TAG = "ReadHelper"

        /**
         * Maps an owner's hashCode to its helper. An entry stays until release is called with an
         * object that has the same hash.
         */
        private val readHelperMap = ConcurrentHashMap<Int, ReadHelper>()

        /**
         * Two owners with equal hashCode get the same helper, and releasing either one disposes
         * the requests of both.
         */
        @Synchronized
        fun getInstance(any: Any): ReadHelper {
            return getInstance(any.hashCode())
        }

        @Synchronized
        fun getInstance(key: Int): ReadHelper {

            var readHelper = readHelperMap[key]

            if (readHelper == null) {
                readHelper = ReadHelper()
                readHelperMap[key] = readHelper
            }

            return readHelper
        }

        /**
         * Disposes the helper's requests before removing it; an unknown hash returns at once. A
         * later getInstance with the same key builds a fresh helper.
         */
        fun release(any: Any) {
            val hash = any.hashCode()
            val helper = readHelperMap[hash] ?: return
            helper.clearDisposable()
            readHelperMap.remove(hash)
        }

        /**
         * Passed to callbacks when the request itself fails or a step throws, where no server ret
         * exists.
         */
        val UN_WNS_ERROR_CODE = -12345

        /**
         * Reported when a finder yields no matching entry.
         */
        val NULL_DATA_ERROR_CODE = -10

        fun getNullDataErrorCode() = NULL_DATA_ERROR_CODE

        fun getTag() = TAG

        // 拉取单话付费信息时是否需要查询用户折扣信息
        const val IS_NEED_BULK_PURCHASE_INFO = 1

    }

    /**
     * Although it is declared after the methods, it is initialized in the constructor like any
     * property, before any method can run. clearDisposable clears it rather than disposing it.
     */
    private val compositeDisposable = CompositeDisposable()

}
