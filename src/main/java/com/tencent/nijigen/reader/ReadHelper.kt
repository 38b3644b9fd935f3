/*
 * Wraps the reader's network and local-database calls for a comic and its chapters, and returns
 * each result through a ReaderCallback. Most network methods send one WNS request, subscribe on
 * the wns scheduler and unwrap the response on the Android main thread. A zero retCode then
 * becomes onSuccess, a non-zero one becomes onError with the server code, and a stream error
 * becomes onError with UN_WNS_ERROR_CODE. Instances are kept per owner in a companion map keyed by
 * hash code, each with one CompositeDisposable collecting its subscriptions, which release
 * disposes before dropping the instance. Database reads go through ComicDBHelper and can fall back
 * to the network when nothing is stored.
 */
package com.tencent.nijigen.reader

import com.tencent.nijigen.download.comics.db.ComicDBHelper
import com.tencent.nijigen.download.comics.db.PictureData
import com.tencent.nijigen.manga.data.BaseChapterInfo
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.reader.data.MangaBuyInfo
import com.tencent.nijigen.reader.data.SectionPayInfo
import com.tencent.dorlevel.thread.ThreadManager.Schedulers
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SComicBuyReqInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SGetSectionPayInfoRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicSectionBuyInfoRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQuerySectionDetailRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryUserBuyInfoRsp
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
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 这个类用于提供单话的基本操作：包括请求单话内容，单话相关信息，单话关联推荐等等
 */
class ReadHelper private constructor() {

    /**
     * Disposes every subscription added so far. clear, unlike dispose, leaves the container
     * usable, so the instance could still take new requests. In the shown code it is called only
     * from release.
     */
    private fun clearDisposable() {
        compositeDisposable.clear()
    }

    /**
     * 根据id获取是否收藏
     */
    fun getComicCollectStatus(id: String, callback: ReaderCallback<GetComicCollectStatusRspElement>) {

        // The request is a batch of one element, so the single response item is read back at index
        // 0.
        val elements = ArrayList<GetComicCollectStatusReqElement>()
        elements.add(GetComicCollectStatusReqElement(id))

        // The request is subscribed on the wns scheduler. observeOn moves everything below it,
        // including both maps and the callbacks, onto the main thread.
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build { GetComicCollectStatusRequest(elements) }, GetComicCollectStatusRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    // Logging-only step that passes the response through unchanged.
                    LogUtil.d(TAG, "GetComicCollectStatusRequest finished, $id")
                    it
                }
                .subscribe({
                    LogUtil.d(TAG, "GetComicCollectStatusRequest success")
                    // A zero retCode means success; any other code is forwarded with the server's
                    // own message.
                    if (it.retCode == 0) {
                        callback.onSuccess(it.rspItems[0])
                    } else {
                        callback.onError(it.retCode, it.retMsg)
                    }
                }, {
                    // Exceptions from the transport or the chain arrive here. They are reported
                    // with UN_WNS_ERROR_CODE and the throwable's text instead of a server code.
                    callback.onError(UN_WNS_ERROR_CODE, it.toString())
                    LogUtil.e(TAG, "GetComicCollectStatusRequest occur error", it)
                })
                .apply {
                    // Registering the subscription lets release(owner) cancel it if the owner goes
                    // away before the response arrives.
                    compositeDisposable.add(this)
                }
    }

    /**
     * Sends one collection operation built from the caller's opt, optTs and type. The other fields
     * of the request parameter keep their defaults.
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
                .sendWnsRequest(ToServiceMsg.build { SBatchCollectComicRequest(elements) }, SBatchCollectComicRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    LogUtil.d(TAG, "SBatchCollectComicRequest finished, $comicId")
                    it
                }
                .subscribe({
                    // retCode -2050 gets a fixed user-facing message. Any other failure code is
                    // reported with an empty message, so callers must rely on the code alone.
                    if (it.retCode == 0) {
                        callback.onSuccess(it.rspList[0])
                    } else if (it.retCode == -2050) {
                        callback.onError(it.retCode, "该活动漫画已下架")
                    } else {
                        callback.onError(it.retCode, "")
                    }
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
     * Collects the given comic with opt fixed at 1 and the current time, plus a fixed set of
     * report fields. A null mangaInfo fails at once with NULL_DATA_ERROR_CODE, and no request is
     * sent.
     */
    fun collectComic(mangaInfo: BaseMangaInfo?, callback: ReaderCallback<SBatchCollectComicRspParam>) {
        if (mangaInfo == null) {
            callback.onError(NULL_DATA_ERROR_CODE, "")
            return
        }
        val elements = ArrayList<SBatchCollectComicReqParam>()
        elements.add(SBatchCollectComicReqParam().apply {
            comicId = mangaInfo.getId()
            opt = 1
            // Seconds since the epoch, truncated by integer division: 5,999 ms gives 5.
            optTs = (System.currentTimeMillis() / 1000).toLong()
            type = mangaInfo.getType()
            // The report fields are constant strings sent as they stand. readParams is already
            // percent-encoded and is not encoded again here.
            ext1 = "3015"
            land_page = "3091"
            detailpage_from = "3039_200222_%E7%8C%9C%E4%BD%A0%E5%96%9C%E6%AC%A2_3_52~102_NULL_NULL_NULL_52"
            mod = "1006002"
            obj_ownerid = "NULL"

            readParams = "algo_id%3D201352%26land_page%3D3091%26obj_ownerid%3DNULL%26is_new%3D3039987651130%26mod%3D1006002%26obj_pos%3D102%26detailpage_from%3D3039_200222_%25E7%258C%259C%25E4%25BD%25A0%25E5%2596%259C%25E6%25AC%25A2_3_52%7E102_NULL_NULL_NULL_52"
        })
                // From here on the flow matches the other collectComic overload, including the
                // -2050 handling and the empty message for other codes.
                WnsClient.INSTANCE
                        .sendWnsRequest(ToServiceMsg.build { SBatchCollectComicRequest(elements) }, SBatchCollectComicRsp::class.java)
                        .subscribeOn(Schedulers.wns)
                        .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
                .map {
                    LogUtil.d(TAG, "SBatchCollectComicRequest finished, ${mangaInfo.getId()}")
                    it
                }
                .subscribe({
                if (it.retCode == 0) {
                    callback.onSuccess(it.rspList[0])
                } else if (it.retCode == -2050) {
                    callback.onError(it.retCode, "该活动漫画已下架")
                } else {
                    callback.onError(it.retCode, "")
                }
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
     * Maps the response into a SectionPayInfo that carries only the pay type and section info.
     * onSuccess receives that object whatever the retCode is; only a stream error reaches onError.
     */
    fun getSectionPayInfo(comicID: String, page: Int, sectionList: ArrayList<String>?, callback: ReaderCallback<SectionPayInfo>) {

        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build { GetSectionPayInfoRequest(comicID, page, sectionList) }, SGetSectionPayInfoRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    SectionPayInfo().apply {
                        this.pay_type = it.payType
                        this.sectionInfo = it.sectionInfo
                    }
                }
                .subscribe({
                    callback.onSuccess(it)
                    LogUtil.d(TAG, "getSectionPayInfo success")
                }, {
                    callback.onError(UN_WNS_ERROR_CODE, it.toString())
                    LogUtil.e(TAG, "getSectionPayInfo occur error")
                })
    }

    /**
     * On success the callback gets only rspComicInfo. Server failures and stream failures carry
     * the same fixed message, so the code (server retCode or UN_WNS_ERROR_CODE) is the only way to
     * tell them apart.
     */
    fun queryComicDetail(comicId: String, detailMode: Int, pageInfo: SQueryComicDetailBodyPageInfo, requestAdStrategy: Boolean,
                         callback: ReaderCallback<SQueryComicDetailBodyComicInfo>) {

        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build { QueryComicDetailRequest(comicId, detailMode, pageInfo, requestAdStrategy) }, SQueryComicDetailRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({
                    if (it.retCode == 0) {
                        var feedback = it.rspComicInfo
                        callback.onSuccess(feedback)
                    } else {
                        callback.onError(it.retCode, "获取章节数据失败")
                    }
                    LogUtil.d(TAG, "request comic detail success")
                }, {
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

        // readedIds defaults to null and is passed to the request as is. onSuccess receives the
        // whole response object, not a single field.
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build { QueryReadProgressRequest(comicId, readedIds) }, SQueryReadProgressRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({
                    if (it.retCode == 0) {
                        callback.onSuccess(it)
                        LogUtil.i(TAG, "query comic progress success")
                    } else {
                        callback.onError(it.retCode, "query comic progress failed")
                        LogUtil.e(TAG, "query comic progress occur error, ${it.retCode}, ${it.retMsg}")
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
     * 获取漫画章节购买信息（包含单价、优惠、游戏卷等信息）
     */
    fun queryUserBuyInfo(mangaId: String, chapterIds: ArrayList<String>?, callback: ReaderCallback<MangaBuyInfo>) {

        // The Flowable is only built here; nothing is sent until it is subscribed below.
        val rspFlowable = WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build { QueryUserBuyInfoRequest(mangaId, chapterIds) }, SQueryUserBuyInfoRsp::class.java)

        // One MangaBuyInfo is created per call and filled in two stages across the chain below.
        val info = MangaBuyInfo()

        rspFlowable
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    LogUtil.i(TAG, "request user buy info finished mangaId = $mangaId")
                    // Section buy info is copied before the retCode check, so it is set even on a
                    // failing response, although the object reaches the caller only on success.
                    info.sectionBuyInfoList = it.sectionInfo
                    it
                }
                .subscribe({
                    if (it.retCode == 0) {
                        // Ticket info is copied only when retCode is zero.
                        info.userTicketInfo = it.userTicketInfo

                        callback.onSuccess(info)
                        LogUtil.i(TAG, "queryUserBuyInfo finished")
                    } else {
                        callback.onError(it.retCode, it.retMsg)
                        LogUtil.e(TAG, "queryUserBuyInfo occur error, ${it.retCode}, ${it.retMsg}")
                    }
                }, {
                    callback.onError(UN_WNS_ERROR_CODE, it.toString())
                    LogUtil.e(TAG, "queryUserBuyInfo occur error", it)
                })
                .apply {
                    compositeDisposable.add(this)
                }
    }

    /**
     * Serves a chapter from the download database and falls back to the network request when the
     * comic has no stored sections.
     */
    fun queryComicSectionsFromDB(comicId: String, sectionId: String, comicType: Int, callback: ReaderCallback<BaseMangaInfo>) {

        val helper = ComicDBHelper()

        // returnType = 2 is passed through to ComicDBHelper. Only the first entry of the returned
        // list is used, whatever sectionId was asked for.
        helper.querySectionData(comicId, returnType = 2) { sectionList ->
            if (sectionList.isEmpty()) {
                LogUtil.i(TAG, "queryComicSectionsFromDB empty comic : $comicId, $sectionId")
                // Fallback request: ad strategy off, no comic buy list, and comicType passed in
                // the jumpTipStrategy position.
                queryComicSectionBuyInfo(comicId, sectionId, false, null, comicType, callback)
            } else {
                LogUtil.i(TAG, "queryComicSectionsFromDB success comic : $comicId, $sectionId")

                val baseMangaInfo = sectionList[0]
                // 从DB补全首个章节的图片数据后再回调
                helper.queryPictureData(comicId, baseMangaInfo.getId()) { pictureList ->
                    baseMangaInfo.pictureList = pictureDataDistinctIndex(pictureList)
                    // The first stored section is returned with its pictures deduplicated and
                    // ordered, and the network is not consulted.
                    callback.onSuccess(baseMangaInfo)
                }
            }
        }

    }

    /**
     * 拉取单话权限信息
     */
    fun queryComicSectionBuyInfo(comicId: String, sectionId: String, requestAdStrategy: Boolean,
                                 comicInfoList: ArrayList<SComicBuyReqInfo>?,
                                 jumpTipStrategy: Int, callback: ReaderCallback<BaseMangaInfo>) {

        // On a zero retCode only pictureDetailInfo is handed on, as the BaseMangaInfo result.
        // Otherwise the server code and message go to onError.
        WnsClient.INSTANCE
            .sendWnsRequest(ToServiceMsg.build { QueryComicSectionBuyInfoRequest(comicId, sectionId, requestAdStrategy, comicInfoList, jumpTipStrategy) }, SQueryComicSectionBuyInfoRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    LogUtil.d(TAG, "SQueryComicSectionBuyInfoRequest finished, comicId: $comicId sectionId: $sectionId")
                    it
                }
                .subscribe({
                    if (it.retCode == 0) {
                        callback.onSuccess(it.pictureDetailInfo)
                        LogUtil.i(TAG, "request SQueryComicSectionBuyInfoRequest success")
                    } else {
                        callback.onError(it.retCode, it.retMsg)
                        LogUtil.e(TAG, "request SQueryComicSectionBuyInfoRequest occur error, ${it.retCode}, ${it.retMsg}")
                    }
                }, {
                    callback.onError(UN_WNS_ERROR_CODE, it.toString())
                    LogUtil.e(TAG, "request SQueryComicSectionBuyInfoRequest occur error", it)
                })
                .apply {
                    compositeDisposable.add(this)
                }
    }

    /**
     * Orders the pictures by PictureData's own comparison, then keeps a picture only when its
     * index is strictly greater than the last one kept. With indexes ordered 0,1,2,2,3 the result
     * holds 1, 2 and 3. The 0 is dropped because the running index starts at 0, and the second 2
     * is dropped as a duplicate.
     */
    private fun pictureDataDistinctIndex(pictureData: List<PictureData>): ArrayList<PictureData> {

        val result = ArrayList<PictureData>()

        // Sorts the passed list in place, so the caller's list is reordered too.
        Collections.sort(pictureData)

        // Because the running index starts at 0, any picture with index 0 or below is never kept.
        var tempIndex = 0
        for (picture in pictureData) {
            if (picture.index > tempIndex) {
                result.add(picture)
                tempIndex = picture.index
            }
        }

        return result

    }

    /**
     * 从DB获取章节详情
     */
    fun querySectionDetailFromDB(comicId: String, comicType: Int, chapterInfo: BaseChapterInfo, sectionIndex: Int, callback: ReaderCallback<BaseChapterInfo>) {

        // Reads the pictures stored for this chapter. An empty result is an error with
        // NULL_DATA_ERROR_CODE. Otherwise the deduplicated list is set on the passed chapterInfo,
        // and that same object is returned.
        ComicDBHelper().queryPictureData(comicId, chapterInfo.getId()) { pictureList ->
            if (pictureList.isEmpty()) {
                LogUtil.i(TAG, "queryPictureData empty, comicId: $comicId, comicType: $comicType")
                callback.onError(NULL_DATA_ERROR_CODE, "")
            } else {
                LogUtil.i(TAG, "queryPictureData success")

                // 去重排序，这里需要index排序
                chapterInfo.pictureList = pictureDataDistinctIndex(pictureList)
                callback.onSuccess(chapterInfo)
            }
        }

    }

    /**
     * 拉章节详情
     */
    fun querySectionDetail(comicId: String, sectionId: String?, comicType: Int, sectionIndex: Int, callback: ReaderCallback<BaseChapterInfo>) {

        // A null or empty sectionId returns at once without calling either callback method.
        if (sectionId == null || sectionId.isEmpty()) {
            return
        }

        val rspFlowable = WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build { QuerySectionDetailRequest(comicId, sectionId) }, SQuerySectionDetailRsp::class.java)

        rspFlowable
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .map {
                    LogUtil.i(TAG, "request section data finished comicId:$comicId, sectionId:$sectionId, sectionIndex:$sectionIndex, comicType:$comicType")
                    it
                }
                .subscribe({
                    // The response's bookInfo goes to onSuccess without a retCode check; only
                    // stream errors reach onError.
                    callback.onSuccess(it.bookInfo)
                    LogUtil.d(TAG, "section data success")
                }, {
                    callback.onError(UN_WNS_ERROR_CODE, "request section data failed")
                    LogUtil.d(TAG, "request section data occur error", it)
                }).apply {
                    compositeDisposable.add(this)
                }

    }

    /**
     * 获取更新状态接口
     */
    fun getComicUpdateTsAndStatus(comicId: String, callback: ReaderCallback<SGetComicUpdateTsAndStatusRsp>) {

        // Success hands on the whole response, and a server failure passes retCode and retMsg. A
        // stream failure uses UN_WNS_ERROR_CODE with a fixed message.
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build { GetComicUpdateTsAndStatusRequest(comicId) }
                    , SGetComicUpdateTsAndStatusRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({

                    if (it.retCode == 0) {
                        callback.onSuccess(it)
                        LogUtil.d(TAG, "get GetComicUpdateTsAndStatus success")
                    } else {
                        callback.onError(it.retCode, it.retMsg)
                        LogUtil.d(TAG, "request GetComicUpdateTsAndStatus occur error, ${it.retCode}, ${it.retMsg}")
                    }

                }, {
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

        // Handled the same way as getComicUpdateTsAndStatus: the whole response goes to onSuccess
        // on a zero retCode. The four parameters go into the request unchanged.
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build { GetReaderFeedsRequest(activeComicId, feedsLength, index, bNeedExposure) }
                , SGetReaderFeedsRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe({

                    if (it.retCode == 0) {
                        callback.onSuccess(it)
                        LogUtil.d(TAG, "get GetReaderFeedsRequest success")
                    } else {
                        callback.onError(it.retCode, it.retMsg)
                        LogUtil.d(TAG, "request GetReaderFeedsRequest occur error, ${it.retCode}, ${it.retMsg}")
                    }

                }, {
                    callback.onError(UN_WNS_ERROR_CODE, "request GetReaderFeedsRequest failed")
                    LogUtil.e(TAG, "request GetReaderFeedsRequest occur error", it)
                }).apply {
                    compositeDisposable.add(this)
                }

    }

    companion object {

        private val TAG = "ReadHelper"

        /**
         * Holds one helper per owner, keyed by the owner's hashCode. Two owners with equal hash
         * codes therefore share one ReadHelper and one set of subscriptions.
         */
        private val readHelperMap = ConcurrentHashMap<Int, ReadHelper>()

        /**
         * Delegates to the Int overload with the object's hashCode. Both overloads lock on the
         * companion, so concurrent first calls for one key still create a single instance.
         */
        @Synchronized
        fun getInstance(any: Any): ReadHelper {
            return getInstance(any.hashCode())
        }

        @Synchronized
        fun getInstance(key: Int): ReadHelper {

            var readHelper = readHelperMap[key]

            // Creates and stores the instance the first time a key is seen; later calls return the
            // stored one.
            if (readHelper == null) {
                readHelper = ReadHelper()
                readHelperMap[key] = readHelper
            }

            return readHelper
        }

        /**
         * Cancels the pending requests registered in the owner's CompositeDisposable, then removes
         * the entry. An unknown owner returns quietly, and a later getInstance for the same owner
         * creates a fresh helper.
         */
        fun release(any: Any) {
            val hash = any.hashCode()
            val helper = readHelperMap[hash] ?: return
            helper.clearDisposable()
            readHelperMap.remove(hash)
        }

        /**
         * Reported when the request chain itself fails rather than the server returning a code. It
         * is public so that callers can tell the two cases apart.
         */
        val UN_WNS_ERROR_CODE = -12345

        /**
         * Used for a null mangaInfo in collectComic and for an empty stored picture list in
         * querySectionDetailFromDB.
         */
        private val NULL_DATA_ERROR_CODE = -10

        // 拉取单话付费信息时是否需要查询用户折扣信息
        const val IS_NEED_BULK_PURCHASE_INFO = 1

    }

    /**
     * Declared after the companion but initialized when each instance is constructed, so it exists
     * before any method can add to it.
     */
    private val compositeDisposable = CompositeDisposable()

}
