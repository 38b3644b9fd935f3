/*
 * Keeps per-comic reading data in a local database and syncs reading progress with the server.
 * Three DAOs share one database name: comic records, one progress row per comic, and extra info
 * rows, each looked up by comic id. Database work is posted to the file-thread handler, and
 * results for callers are posted back on the UI handler. Progress is sent to the server first. On
 * success, the local progress rows for that comic are removed; on failure, the progress is cached
 * locally so that getH5ProgressAndPost sends it with the next progress query.
 */
package com.tencent.dorlevel.data

import android.content.Intent

import com.tencent.dorlevel.data.db.ExtraInfoDao
import com.tencent.dorlevel.data.db.MangaDataDao
import com.tencent.dorlevel.data.db.MangaProgressInfoDao
import com.tencent.dorlevel.data.interfaces.DBCallback
import com.tencent.dorlevel.data.interfaces.DaoImpl
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.reader.data.H5MangaInfo
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyComicInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodyPageInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryReadProgressRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSaveReadProgressReq
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSaveReadProgressRsp
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionReaded
import com.tencent.dorlevel.wns.protocols.comic_center.GetComicCollectStatusRspElement
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException

/**
 * 漫画相关的本地数据库操作工具类
 */
object MangaProgressHelper {

    const val TAG = "MangaProgressHelper"

    /**
     * Set once in init. All three DAOs are built with the same database name and flag, and every
     * query filters on the comic id column.
     */
    private var mangaDao: DaoImpl<MangaData>
    private var progressDao: DaoImpl<MangaProgressInfo>
    private var extraDao: DaoImpl<ExtraInfo>


    /**
     * 播放视频的播放器类型
     */
    const val PLAYER_TENCENT_CLOUD = 1
    const val PLAYER_TENCENT_VIDEO = 2


    /**
     * Runs on first access to the object, so the DAOs exist before any method posts work that uses
     * them.
     */
    init {
        mangaDao = DaoImpl(MangaData().javaClass, "Laputa_DB", true)
        progressDao = DaoImpl(MangaProgressInfo().javaClass, "Laputa_DB", true)
        extraDao = DaoImpl(ExtraInfo().javaClass, "Laputa_DB", true)
    }

    /**
     * Maps a BaseMangaInfo to a new MangaData row: collectState becomes status, and sync comes
     * from the caller (updateCollectStatus passes true).
     */
    private fun createMangaData(info: BaseMangaInfo, sync: Boolean): MangaData {
        return MangaData().apply {
            comicId = info.id
            name = info.name
            type = info.type
            status = info.collectState
            this.sync = sync
        }
    }

    /**
     * Builds the single stored progress row. readedSectionIds holds only the current section, so
     * sectionId "s3" gives readedSectionIds "s3", not a list of earlier sections.
     */
    private fun createProgressInfo(mangaId: String, sectionId: String, sectionName: String, pageId: String, seek: Int, player: Int, ts: Long): MangaProgressInfo {
        return MangaProgressInfo().apply {
            this.mangaId = mangaId
            this.sectionId = sectionId
            this.pageId = pageId
            this.sectionName = sectionName
            this.seek = seek
            readedSectionIds = sectionId
            this.player = player
            readTs = ts
        }
    }

    /**
     * Copies pos and from out of extraInfo, using empty strings when extraInfo or a field is null.
     * mangaId always comes from the argument.
     */
    private fun createExtraInfo(mangaId: String, extraInfo: ExtraInfo? = null): ExtraInfo {
        return ExtraInfo().apply {
            this.pos = extraInfo?.pos ?: ""
            this.from = extraInfo?.from ?: ""
            this.mangaId = mangaId
        }
    }

    /**
     * 获取H5动漫数据(一次性返回H5MangaInfo，而不是多次回调)
     * 逻辑：先查本地MangaData，本地没有时向服务器拉取数据；本地有则从本地取数据；
     * @param comicId
     * @param readedSectionIds 动漫中已读的分集数据，当前未使用
     * @param callback callback以H5manga info作为入参
     */
    fun getH5MangaInfo(comicId: String, readedSectionIds: ArrayList<String>?, callback: DBCallback<H5MangaInfo>) {
        // Lookup and branching start on the file thread. The readedSectionIds argument is never
        // read.
        ThreadManager.getFileThreadHandler().post {
            val info = mangaDao.queryBuilder()
                ?.where(MangaDataDao.Properties.ComicId.eq(comicId))
                ?.list()
                ?.firstOrNull()

            val h5MangaInfo = H5MangaInfo()
            // ReadHelper is fetched by the top activity's hashCode. When there is no top activity,
            // nothing further runs and callback is not called.
            GlobalEventManager.topActivity?.get()?.hashCode()?.let { activityHashCode ->
                val helper = ReadHelper.getInstance(activityHashCode)

                if (info == null) {
                    // 本地没有MangaData，从服务器拉取详情后存数据库，再返回H5MangaInfo
                    LogUtil.d(TAG, "[animation] query read info from server.")
                    // Requests the comic detail with page info (0, 1, 50). Only type and comicName
                    // are taken from the reply.
                    helper.queryComicDetail(comicId, 0, SQueryComicDetailBodyPageInfo(0, 1, 50), false, object : ReaderCallback<SQueryComicDetailBodyComicInfo> {
                        override fun onSuccess(data: SQueryComicDetailBodyComicInfo) {
                            h5MangaInfo.id = comicId
                            h5MangaInfo.type = data.type
                            h5MangaInfo.name = data.comicName
                            // 用数据库存漫画的收藏数据
                            helper.getComicCollectStatus(comicId, object : ReaderCallback<GetComicCollectStatusRspElement> {
                                // Stores MangaData with the server's collect status and sync =
                                // true, so later calls for this comic take the local branch.
                                override fun onSuccess(collectData: GetComicCollectStatusRspElement) {
                                    val mangaData = MangaData().apply {
                                        this.comicId = comicId
                                        name = data.comicName
                                        type = data.type
                                        status = collectData.status
                                        sync = true
                                    }
                                    mangaDao.insert(mangaData)
                                }

                                // The row is still inserted when the collect-status query fails,
                                // with a fixed status of 2, so the next call also takes the local
                                // branch.
                                override fun onError(errCode: Int, errMsg: String) {
                                    val mangaData = MangaData().apply {
                                        this.comicId = comicId
                                        name = data.comicName
                                        type = data.type
                                        status = 2
                                        sync = true
                                    }
                                    mangaDao.insert(mangaData)
                                }
                            })
                            // 查询漫画的进度数据并回调
                            ThreadManager.getFileThreadHandler().post {
                                // This is posted right after the detail reply, not after the
                                // collect-status callbacks. The MangaData insert and the progress
                                // query therefore run in no set order.
                                getH5ProgressAndPost(comicId, h5MangaInfo, callback)
                            }
                        }

                        // A detail failure goes straight to callback.onFailed without posting to
                        // the UI handler, unlike the progress path.
                        override fun onError(errCode: Int, errMsg: String) {
                            callback.onFailed(errMsg)
                        }
                    })
                } else {
                    // 有MangaData，用本地MangaProgressInfo去后台拉取最新动漫进度信息，然后返回MangaInfo
                    h5MangaInfo.id = comicId
                    // Local branch: id, type and name come from the stored row, and no detail
                    // request is made.
                    h5MangaInfo.type = info.type
                    h5MangaInfo.name = info.name

                    LogUtil.d(TAG, "[animation] query read info from db.")
                    getH5ProgressAndPost(comicId, h5MangaInfo, callback)
                }
            }
        }
    }

    /**
     * Sends any cached local progress with a server progress query, copies the reply into
     * h5MangaInfo, and posts success or failure to the UI handler. ReadHelper.getInstance receives
     * the activity itself here. Without a top activity, nothing runs.
     */
    private fun getH5ProgressAndPost(mangaId: String, h5MangaInfo: H5MangaInfo, callback: DBCallback<H5MangaInfo>) {
        GlobalEventManager.topActivity?.get()?.let { activity ->
            val sectionReaded = arrayListOf<SSectionReaded>()
            // Only the first cached row is sent. updateProgressInfo deletes earlier rows before
            // inserting, so at most one is expected. When nothing is cached, an empty list is
            // sent.
            progressDao.queryBuilder()
                ?.where(MangaProgressInfoDao.Properties.MangaId.eq(mangaId))
                ?.list()
                ?.firstOrNull()?.let { manga ->
                    val section = SSectionReaded().apply {
                        sectionId = manga.sectionId
                        picId = manga.pageId
                        offset_y = manga.seek
                        // The stored readTs is in milliseconds, but the request takes seconds. For
                        // example, 12345678 becomes 12345 through integer division.
                        readTs = manga.readTs / 1000
                        sectionSeq = 0
                    }
                    sectionReaded.add(section)
                }

            ReadHelper.getInstance(activity).queryComicProgress(mangaId, sectionReaded, object : ReaderCallback<SQueryReadProgressRsp> {
                override fun onSuccess(data: SQueryReadProgressRsp) {
                    // Null strings in the reply become empty strings. offset_y and player are
                    // copied as they are.
                    h5MangaInfo.sectionId = data.comicSectionId ?: ""
                    h5MangaInfo.sectionName = data.comicSectionName ?: ""
                    h5MangaInfo.pageId = data.comicPicId ?: ""
                    h5MangaInfo.seek = data.offset_y
                    h5MangaInfo.player = data.player
                    // The read-section list comes from the server reply, not from the local
                    // readedSectionIds column.
                    h5MangaInfo.sectionReadStatus = getProgressReadedList(data.sectionReaded)

                    ThreadManager.getUIHandler().post {
                        callback.onSuccess(h5MangaInfo)
                    }
                }

                override fun onError(errCode: Int, errMsg: String) {
                    ThreadManager.getUIHandler().post {
                        callback.onFailed(errMsg)
                    }
                }
            })
        }
    }

    /**
     * 把SSectionReaded的列表格式的动漫已读信息转变为分集id列表，方便后面与H5做存储转变
     * @param readedIds 获取到的动漫进度数据
     * @return 分集id列表
     */
    private fun getProgressReadedList(readedIds: ArrayList<SSectionReaded>): ArrayList<String> {
        // Keeps server order and any duplicates. An empty input gives an empty list.
        val list = arrayListOf<String>()
        if (readedIds.size > 0) {
            for (i in 0 until readedIds.size) {
                val sectionId = readedIds[i].sectionId
                list.add(sectionId)
            }
        }
        return list
    }

    /**
     * 把以逗号分隔保存的动漫已读信息转变为分集id列表，方便后面与H5做存储转变
     * @param readedSectionIds 动漫已读分集数据(逗号分隔的形式)
     * @return 分集id列表
     */
    private fun getProgressReadedList(readedSectionIds: String?): ArrayList<String> {
        // Drops one trailing comma before splitting, so "a,b," gives [a, b]. Null or empty input
        // gives an empty list. Inner empty entries stay: "a,,b" gives [a, "", b].
        val list = arrayListOf<String>()
        if (readedSectionIds != null && readedSectionIds.isNotEmpty()) {
            val ids = if (readedSectionIds.endsWith(",")) {
                readedSectionIds.substring(0, readedSectionIds.length - 1)
            } else {
                readedSectionIds
            }
            list.addAll(ids.split(","))
        }
        return list
    }

    /**
     * 把已读过的分集信息，转变为逗号分隔的形式
     * @param readedIds 已读过的分集
     * @return 以逗号分割的分集Ids
     */
    private fun getProgressReadSectionIds(readedIds: ArrayList<SSectionReaded>): String {
        // Appends every id followed by a comma, then removes the last character if a comma exists.
        // Ids a and b give "a,b," and then "a,b". An empty list returns the initial string
        // unchanged.
        var sectionIds = ""
        for (readed in readedIds) {
            sectionIds += "${readed.sectionId},"
        }
        if (sectionIds.contains(",")) {
            sectionIds = sectionIds.substring(0, sectionIds.length - 1)
        }
        return sectionIds
    }

    /**
     * 本地没有该漫画的MangaData时，保存到本地数据库
     * @param data 获得的最新MangaInfo
     * @param sync 是否在服务器上
     * @param extraInfo 额外信息(未使用)
     * @param update 是否更新原来的ExtraInfo数据(未使用)
     */
    fun updateMangaInfo(data: BaseMangaInfo, sync: Boolean, extraInfo: ExtraInfo? = null, update: Boolean = false) {
        // Insert-only. An existing row for data.id is left as is, so its sync and status are not
        // refreshed. extraInfo and update are not read.
        ThreadManager.getFileThreadHandler().post {
            val manga = mangaDao.queryBuilder()
                ?.where(MangaDataDao.Properties.ComicId.eq(data.id))
                ?.list()
                ?.firstOrNull()
            if (manga == null) {
                mangaDao.insert(createMangaData(data, sync))
            }
        }
    }

    /**
     * 更新漫画MangaData
     * 这个方法只会在本地没有MangaData的时候，才会写一波，不会去重复写数据;
     * 收藏操作可以调用updateCollectStatus方法;
     */
    fun updateMangaInfo(comicId: String, comicName: String, type: Int, status: Int, sync: Boolean = false) {
        // Follows the same insert-only rule, but the fields come straight from the arguments and
        // sync defaults to false.
        ThreadManager.getFileThreadHandler().post {
            val manga = mangaDao.queryBuilder()
                ?.where(MangaDataDao.Properties.ComicId.eq(comicId))
                ?.list()
                ?.firstOrNull()

            if (manga == null) {
                val mangaData = MangaData().apply {
                    this.comicId = comicId
                    name = comicName
                    this.type = type
                    this.status = status
                    this.sync = sync
                }
                mangaDao.insert(mangaData)
            }
        }
    }

    /**
     * 获取这个动漫的收藏状态
     * @param comicId 动漫唯一id
     * @param callback DBCallback的几个接口返回
     */
    fun getCollectStatus(comicId: String, callback: DBCallback<Int>) {
        // Asks the server only; the local MangaData status is neither read nor written. The result
        // or error is posted to the UI handler. Without a top activity, callback is not called.
        ThreadManager.getFileThreadHandler().post {
            GlobalEventManager.topActivity?.get()?.let { activity ->
                ReadHelper.getInstance(activity).getComicCollectStatus(comicId, object : ReaderCallback<GetComicCollectStatusRspElement> {
                    override fun onSuccess(data: GetComicCollectStatusRspElement) {
                        ThreadManager.getUIHandler().post {
                            callback.onSuccess(data.status)
                        }
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                        ThreadManager.getUIHandler().post {
                            callback.onFailed(errMsg)
                        }
                    }
                })
            }
        }
    }

    /**
     * 改变动漫的收藏状态，保存到本地
     * @param data 漫画数据
     * @param status 漫画的收藏状态
     * @param extraInfo 额外信息，不为空时一并更新
     */
    fun updateCollectStatus(data: BaseMangaInfo, status: Int, extraInfo: ExtraInfo? = null) {
        // Existing row: only status changes, then the row is updated. No row: data is modified and
        // a new row is inserted with sync = true.
        ThreadManager.getFileThreadHandler().post {
            val manga = mangaDao.queryBuilder()
                ?.where(MangaDataDao.Properties.ComicId.eq(data.id))
                ?.list()
                ?.firstOrNull()
            if (manga != null) {
                manga.status = status
                mangaDao.update(manga)
            } else {
                // createMangaData reads collectState, so it must be set first for the new row to
                // carry status. The passed-in data object keeps these changes after the call.
                data.collectState = status
                data.progressInfo = MangaProgressInfo()
                mangaDao.insert(createMangaData(data, true))
            }

            // Passes update = true, so an existing extra row gets its from and pos overwritten.
            if (extraInfo != null) {
                updateExtraInfo(data.id, extraInfo, true)
            }
        }
    }

    /**
     * 额外MangaId相关的统计信息
     */
    private fun updateExtraInfo(mangaId: String, extraInfo: ExtraInfo? = null, update: Boolean = false) {
        // Null extraInfo does nothing. Otherwise it inserts a row when none exists for mangaId,
        // and overwrites from and pos on the first existing row only when update is true. The work
        // is posted as a new file-thread task, so it runs after the caller's current task
        // finishes.
        if (extraInfo != null) {
            ThreadManager.getFileThreadHandler().post {
                val info = extraDao.queryBuilder()
                    ?.where(ExtraInfoDao.Properties.MangaId.eq(mangaId))
                    ?.list()
                    ?.firstOrNull()
                if (info == null) {
                    extraDao.insert(createExtraInfo(mangaId, extraInfo))
                } else {
                    if (update) {
                        info.from = extraInfo.from
                        info.pos = extraInfo.pos
                        extraDao.update(info)
                    }
                }
            }
        }
    }

    /**
     * 更新当前分集进度到进度表，替换该动漫原有的进度数据；
     * @param mangaId 动漫id
     * @param sectionId 本集播放的分集id
     * @param sectionName 本集播放的分集名字
     * @param pageId 本集的图片id
     * @param seek 本集播放的分集播放进度
     * @param player 播放器的类型
     * @param ts 阅读时间
     * @param update 未使用
     */
    private fun updateProgressInfo(mangaId: String, sectionId: String, sectionName: String?, pageId: String, seek: Int, player: Int, ts: Long, update: Boolean = false) {
        // Saves nothing when sectionId is empty or sectionName is null; it only logs the values.
        // The update flag is not read.
        if (sectionId.isNotEmpty() && sectionName != null) {
            ThreadManager.getFileThreadHandler().post {
                val progress = progressDao.queryBuilder()
                    ?.where(MangaProgressInfoDao.Properties.MangaId.eq(mangaId))
                    ?.list()
                // Deleting every row for mangaId before inserting keeps one progress row per
                // comic, which getH5ProgressAndPost relies on when it takes the first row.
                if(progress != null && progress.isNotEmpty()){
                    progressDao.delete(progress)
                }
                progressDao.insert(createProgressInfo(mangaId, sectionId, sectionName, pageId, seek, player, ts))
            }
        } else {
            LogUtil.d(TAG, "comicId = $mangaId   sectionId = $sectionId  sectionName = $sectionName")
        }
    }

    /**
     * 删掉某个漫画的进度数据，后台上报成功后本地不再需要保留进度数据
     */
    fun clearProgressInfo(comicId: String) {
        // Removes every progress row for comicId. If there are none, nothing happens.
        ThreadManager.getFileThreadHandler().post {
            val progress = progressDao.queryBuilder()
                ?.where(MangaProgressInfoDao.Properties.MangaId.eq(comicId))
                ?.list()
            if(progress != null && progress.isNotEmpty()){
                progressDao.delete(progress)
            }
        }
    }

    /**
     * 将看到哪的进度上报给后台，失败时缓存到本地
     * @param comicId 视频id
     * @param sectionId 分集id
     * @param sectionName 分集名字
     * @param picId 图片id
     * @param seek 播放进度
     * @param player 播放器的类型
     * @param type 作品类型
     * @param extraInfo 额外的信息数据，可以为空
     */
    fun updateReadProgress(comicId: String, sectionId: String, sectionName: String?, picId: String, seek: Int, player: Int, type: Int, extraInfo: ExtraInfo? = null) {
        // Uses the same guard as updateProgressInfo. When sectionId is empty or sectionName is
        // null, no request is sent and nothing is cached.
        if (sectionId.isNotEmpty() && sectionName != null) {
            WnsClient.INSTANCE.sendWnsRequest(
                ToServiceMsg.build {
                    cmd = "comic_basic_operate_mt_svr/SaveReadProgress"
                    val req = SSaveReadProgressReq().apply {
                        this.comicId = comicId
                        this.sectionId = sectionId
                        this.picId = picId
                        this.offset_y = seek
                        // The server timestamp is in seconds, while the local fallback stores
                        // System.currentTimeMillis() in milliseconds.
                        readTs = System.currentTimeMillis() / 1000
                        this.type = type
                    }
                    requestPacket = req
                    // The Intent with fixed extra keys is attached only when extraInfo is
                    // non-null.
                    if (extraInfo != null) {
                        reqExtraIntent = Intent().apply {
                            putExtra("land_page", "")
                            putExtra("detailpage_from", "")
                            putExtra("mod", "")
                            putExtra("obj_ownerid", "")
                            putExtra("readParams", "")
                        }
                    }
                }, SSaveReadProgressRsp::class.java
            )
                .map {
                    // Only the response body reaches the success handler. rsp is not inspected, so
                    // any successful emission counts as saved.
                    it.data
                }
                .subscribe ({ rsp ->
                    // 上报成功,清除本地当前进度
                    clearProgressInfo(comicId)
                    LogUtil.d(TAG, "updateVideoProgress success comicId = $comicId   sectionId = $sectionId  sectionName = $sectionName  seek = $seek")
                },{ e->
                    val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                    val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""
                    // After logging, the progress is cached with the current time in milliseconds
                    // and replaces any earlier row, so the next getH5ProgressAndPost call can send
                    // it.
                    LogUtil.e(TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
                    // 将上报失败的进度数据写入本地，方便下次再重新上报，覆盖原来的进度数据
                    updateProgressInfo(comicId, sectionId, sectionName, picId, seek, player, System.currentTimeMillis(),true)
                })
        } else {
            LogUtil.d(TAG, "comicId = $comicId   sectionId = $sectionId  sectionName = $sectionName")
        }
    }

    /**
     * 标记UI记录的看到哪的进度上报给后台
     * @param data 动漫数据
     * @param extraInfo 额外的信息数据，可以为空
     */
    fun updateReadProgress(data: BaseMangaInfo, extraInfo: ExtraInfo? = null) {
        // sectionId and pageId come from data.progressInfo. sectionName appears only in logs and
        // in the cache guard.
        LogUtil.d(TAG, "comicId = ${data.id}   sectionId = ${data.progressInfo.sectionId}  sectionName = ${data.progressInfo.sectionName}")
        // Unlike the other overload, only sectionId is checked here. sectionName is tested only on
        // failure, inside updateProgressInfo's guard.
        if(data.progressInfo.sectionId.isNotEmpty()){
            WnsClient.INSTANCE.sendWnsRequest(
                ToServiceMsg.build {
                    cmd = "comic_basic_operate_mt_svr/SaveReadProgress"
                    var req = SSaveReadProgressReq().apply {
                        comicId = data.id
                        sectionId = data.progressInfo.sectionId
                        picId = data.progressInfo.pageId
                        // This overload always sends an offset of 0, whatever progress data holds.
                        offset_y = 0
                        readTs = System.currentTimeMillis() / 1000
                        type = data.type
                    }
                    requestPacket = req
                    if (extraInfo != null) {
                        reqExtraIntent = Intent().apply {
                            putExtra("land_page", "")
                            putExtra("detailpage_from", "")
                            putExtra("mod", "")
                            putExtra("obj_ownerid", "")
                            putExtra("readParams", "")
                        }
                    }
                },
                SSaveReadProgressRsp::class.java
            )
                .map {
                    // As in the other overload, the body is passed on, and any successful emission
                    // clears the local progress.
                    it.data
                }
                .subscribe({ rsp ->
                    LogUtil.d(TAG,"updateMangaProgress success comicId = ${data.id}   sectionId = ${data.progressInfo.sectionId}  sectionName = ${data.progressInfo.sectionName}")
                    // 上报成功，删掉本地进度数据
                    clearProgressInfo(data.id)
                    LogUtil.d(TAG,"updateProgressSuccess  comicId = ${data.id}   sectionId = ${data.progressInfo.sectionId}  sectionName = ${data.progressInfo.sectionName}")
                }, {  e ->
                    val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                    val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""
                    // The cache write on failure uses seek 0 and player 1, which is the value of
                    // PLAYER_TENCENT_CLOUD, and it replaces any earlier cached row for data.id.
                    LogUtil.d(TAG,"updateMangaProgress fail comicId = ${data.id}   sectionId = ${data.progressInfo.sectionId}  sectionName = ${data.progressInfo.sectionName}  errorCode=$errorCode\" + \"errorMsg=$errorMsg")
                    // 上报失败，直接保存到本地，覆盖上次的进度数据
                    updateProgressInfo(data.id,data.progressInfo.sectionId,data.progressInfo.sectionName,data.progressInfo.pageId,0,1,System.currentTimeMillis(),true )
                    LogUtil.d(TAG,"updateProgressFail  comicId = ${data.id}   sectionId = ${data.progressInfo.sectionId}  sectionName = ${data.progressInfo.sectionName}")
                        })
        }
    }

}
