/*
 * Serves the "download" JS bridge namespace for a hybrid web page. doHandleJsBridgeRequest sends
 * each method name to a handler, which reads its arguments from the call's JSON and gathers data
 * from the download manager, the local section database or a section data handler for comics or
 * videos. Each handler then answers by calling the page back with a JSON string of result, message
 * and data. The two section data handlers are made lazily and kept for the plugin's life, so later
 * calls reuse their cached sections, permissions and buy states. Pushed status updates need
 * dispatchDownloadStatus to run first, since it stores the view, comic id and callback name that
 * the task listener and the event subscription read. A download request may go through a pay
 * dialog before its tasks are queued.
 */
package com.tencent.dorlevel.hybrid.plugin

import android.os.StatFs
import android.text.TextUtils
import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.dorlevel.download.comics.data.ComicDetailInfo
import com.tencent.dorlevel.download.comics.data.SectionEvent
import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.comics.task.ComicDownloadTask
import com.tencent.dorlevel.download.comics.task.MyDownloaderManager
import com.tencent.dorlevel.download.comics.task.SectionDownloadTask
import com.tencent.dorlevel.download.common.ComicDownloadSectionDataHandler
import com.tencent.dorlevel.download.common.ComicDownloadSectionDataManager
import com.tencent.dorlevel.download.common.DownLoadConstants
import com.tencent.dorlevel.download.common.SimpleTaskContainerListener
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.download.common.VideoDownloadSectionDataHandler
import com.tencent.dorlevel.download.ui.PayDownloadDialog
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybridVideoChooseSectionTitleBar
import com.tencent.dorlevel.hybrid.jsbridge.BaseJsBridgeUiPlugin
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.pay.PayAction
import com.tencent.dorlevel.pay.PayDialog
import com.tencent.dorlevel.reader.pay.getPayActTypeReportString
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SQueryComicDetailBodySectionInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.VideoContentListNode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

class ComicDownloadPlugin : BaseJsBridgeUiPlugin() {
    companion object {
        private const val TAG = "ComicDownloadPlugin"
        private const val NAMESPACE = "download"

        private const val METHOD_PRELOAD_SECTION_LIST = "preloadSectionList"
        private const val METHOD_QUERY_DOWNLOAD_INFO = "queryDownloadInfo"
        private const val METHOD_DISPATCH_DOWNLOAD_STATUS = "dispatchDownloadStatus"
        private const val METHOD_QUERY_SECTION_DOWNLOAD_PROGRESS = "querySectionDownloadProgress"
        private const val METHOD_MODIFY_SECTION_DOWNLOAD_STATUS = "modifySectionDownloadStatus"
        private const val METHOD_QUERY_STORAGEINFO = "queryStorageInfo"
        private const val METHOD_GET_SECTION_LIST = "getSectionList"
        private const val METHOD_GET_VIDEO_SECTION_LIST = "getVideoSectionList"
        private const val METHOD_MODIFY_VIDEO_SECTION_DOWNLOAD_STATUS = "modifyVideoSectionDownloadStatus"
        private const val METHOD_VIDEO_RESOLUTION_MENU = "setVideoResolutionMenu"
    }

    /**
     * Name of the page function that gets pushed download status. dispatchDownloadStatus sets it,
     * and both the task listener and the section event subscription read it. While it is null,
     * nothing is pushed.
     */
    var downloadCallback: String? = null
    /**
     * Holds the section event subscription. It is cleared on each dispatchDownloadStatus call and
     * on destroy, so this plugin keeps at most one such subscription live.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Held weakly so a pushed status update never keeps a closed page's web view alive. The
     * listener drops the update once the view has been collected.
     */
    var view: WeakReference<HybridWebView>? = null

    /**
     * Comic whose sections are pushed to the page; updates for any other comic id are skipped. The
     * pay dialog callbacks also read it, as the report object id and when rebuilding the comic
     * after an unpaid failure.
     */
    var comicId = ""

    /**
     * Made by initHandler for the first comic id seen and never replaced when a later id arrives,
     * so its caches hold that first comic's data.
     */
    private var dataHandler: ComicDownloadSectionDataHandler? = null
    private var videoDataHandler: VideoDownloadSectionDataHandler? = null

    private var isSetDropList = false

    private var lastResolution = ""

    override fun getName(): String {
        return NAMESPACE
    }

    /**
     * Releases both handlers, drops the event subscription and unregisters the shared listener, so
     * no pushed update reaches the page after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataHandler?.onDestroy()
        dataHandler = null
        videoDataHandler?.onDestroy()
        videoDataHandler = null
        compositeDisposable.clear()
        // 移除下载监听
        MyDownloaderManager.removeTaskListener(downloadListener)
    }

    /**
     * Builds the handler only while none exists, so the comicId argument has no effect once a
     * handler is set.
     */
    private fun initHandler(comicId: String) {
        if (dataHandler == null) {
            dataHandler = ComicDownloadSectionDataManager.getSectionDataHandler(comicId)
        }
    }

    /**
     * Same rule as initHandler: the first animation id wins and later ids reuse the existing video
     * handler.
     */
    private fun initVideoDataHandler(animationId: String) {
        if (videoDataHandler == null) {
            videoDataHandler = ComicDownloadSectionDataManager.getVideoSectionDataHandler(animationId)
        }
    }

    /**
     * Picks the handler by method name. The reply function name comes from the "callback"
     * argument, and a method name not listed here gets no answer at all.
     */
    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(view, result)

        val args = result.argsJson
        val callback = args.optString("callback")
        when (result.methodName) {
            METHOD_PRELOAD_SECTION_LIST -> {
                preloadSectionList(view, args, callback)
            }
            METHOD_QUERY_DOWNLOAD_INFO -> {
                queryDownloadInfo(view, callback)
            }
            METHOD_DISPATCH_DOWNLOAD_STATUS -> {
                dispatchDownloadStatus(view, args, callback)
            }
            METHOD_QUERY_SECTION_DOWNLOAD_PROGRESS -> {
                querySectionDownloadProgress(view, args, callback)
            }
            METHOD_MODIFY_SECTION_DOWNLOAD_STATUS -> {
                modifySectionDownloadStatus(view, args, callback)
            }
            METHOD_QUERY_STORAGEINFO -> {
                queryStorageInfo(view, args, callback)
            }
            METHOD_GET_SECTION_LIST -> {
                getSectionList(view, args, callback)
            }
            METHOD_GET_VIDEO_SECTION_LIST -> {
                getVideoSectionList(view, args, callback)
            }
            METHOD_MODIFY_VIDEO_SECTION_DOWNLOAD_STATUS -> {
                modifyVideoSectionsDownloadStatus(view, args, callback)
            }
            METHOD_VIDEO_RESOLUTION_MENU -> {
                videoResolutionMenu(view, args, callback)
            }
        }
    }

    /**
     * 预加载分集列表
     */
    private fun preloadSectionList(view: HybridWebView, obj: JSONObject, callback: String) {
        // Fills the handler's caches for one page of sections. Nothing is sent back to the page,
        // whatever the result.
        LogUtil.d(TAG, "preloadSectionList $obj")

        val comicId = obj.optString("comicId")
        obj.optInt("needPayInfo")
        val page = obj.optInt("page")
        val pageSize = obj.optInt("pageSize")
        // Pages start at 1. For example, page 2 with pageSize 20 gives sections 21 to 40; page 0
        // or pageSize 0 gives an end index of 0.
        val startSectionIndex = (page - 1) * pageSize + 1
        val endSectionIndex = page * pageSize

        initHandler(comicId)
        // Result 2 is the success code checked by every handler callback in this class. Here any
        // result is only logged or ignored.
        dataHandler?.getSectionList(comicId, 1, startSectionIndex, endSectionIndex, false) { result, resultMsg, comicInfo, sectionList ->
            if (result == 2) {
                LogUtil.d(TAG, "preloadSectionList success")
            }
        }
    }

    /**
     * 查询下载信息
     */
    private fun queryDownloadInfo(view: HybridWebView, callback: String) {
        LogUtil.d(TAG, "queryDownloadInfo")

        // Counts section tasks under every comic task in the manager, in any state. Only the total
        // goes back, as data.total.
        val tasks = MyDownloaderManager.getAllTask()
        var sectionCount = 0
        for (task in tasks) {
            if (task is ComicDownloadTask) {
                val childTasks = task.getAllTask()
                for (childTask in childTasks) {
                    if (childTask is SectionDownloadTask) {
                        sectionCount++
                    }
                }
            }
        }

        val jsonObject = JSONObject()
        // Result 0 with an empty message is the success shape used by every reply in this class.
        jsonObject.put("result", 0)
        jsonObject.put("message", "")
        val dataObject = JSONObject()
        dataObject.put("total", sectionCount)
        jsonObject.put("data", dataObject)
        callJs(view, callback, jsonObject.toString())
    }

    /**
     * 开始派发分集的下载事件
     */
    private fun dispatchDownloadStatus(view: HybridWebView, obj: JSONObject, callback: String) {
        LogUtil.d(TAG, "dispatchDownloadStatus $obj")

        // Stores the view and comic for the shared listener. Calling this again with another comic
        // retargets every later push to that comic.
        this@ComicDownloadPlugin.view = WeakReference(view)
        comicId = obj.optString("comicId")
        initHandler(comicId)
        downloadCallback = obj.optString("callbackFn")
        // Removing the listener before adding it keeps it registered only once, even if the page
        // calls this repeatedly. Clearing the disposables does the same for the RxBus
        // subscription.
        MyDownloaderManager.removeTaskListener(downloadListener)
        compositeDisposable.clear()
        MyDownloaderManager.addTaskListener(downloadListener)
        // Section events are observed on the main thread, so the call into the page happens there.
        compositeDisposable.add(RxBus.toFlowable(SectionEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only events 0 and 1 are forwarded. Each of this comic's sections in the
                    // event is reported with downloadStatus 4, the same code the task listener
                    // sends for task status 6.
                    if (it.event == 1 || it.event == 0) {
                        // Copied into a local so the null check holds for the smart cast inside
                        // the lambda.
                        val downloadCallback = downloadCallback
                        if (downloadCallback != null) {
                            val jsonObject = JSONObject()
                            jsonObject.put("result", 0)
                            jsonObject.put("message", "")
                            val dataArray = JSONArray()
                            for (sectionData in it.sectionDatas) {
                                if (sectionData.comicId == comicId) {
                                    val sectionObject = JSONObject()
                                    sectionObject.put("sectionId", sectionData.sectionId)
                                    sectionObject.put("sectionSize", sectionData.size)
                                    sectionObject.put("downloadStatus", 4)
                                    dataArray.put(sectionObject)
                                }
                            }
                            jsonObject.put("data", dataArray)
                            callJs(view, downloadCallback, jsonObject.toString())
                        }
                    }
                }
        )
    }

    /**
     * 查询指定章节的下载进度
     */
    private fun querySectionDownloadProgress(view: HybridWebView, obj: JSONObject, callback: String) {
        LogUtil.d(TAG, "querySectionDownloadProgress $obj")

        // ids is a comma-separated list. An empty string leaves the list empty, and the page then
        // gets an empty data array.
        val sectionIds = obj.optString("ids")
        val queryComicId = obj.optString("comicId")
        val sectionIdList = ArrayList<String>()
        if (sectionIds != null && sectionIds.isNotEmpty()) {
            val split = sectionIds.split(",")
            for (s in split) {
                sectionIdList.add(s)
            }
        }

        // Reads the comic's stored section rows and answers from inside the query callback, so the
        // reply is asynchronous.
        val dbHelper = ComicDBHelper()
        dbHelper.querySections(queryComicId, null, null) { sectionList ->
            val sectionMap = HashMap<String, SectionData>()
            for (sectionData in sectionList) {
                sectionMap[sectionData.sectionId] = sectionData
            }
            val dataArray = JSONArray()
            for (sectionId in sectionIdList) {
                // Ids with no stored row are left out of the answer, so the array can be shorter
                // than the request.
                val sectionData = sectionMap[sectionId] ?: continue
                val sectionObject = JSONObject()
                // Maps stored status to the page's code: 0 or 1 to 1, 2 to 3, and 3, 4 or anything
                // else to 2. The listener and the list builders use the same first three rules,
                // but they send 0 for an unknown state.
                val downloadStatus = when (sectionData.status) {
                    0, 1 -> 1
                    2 -> 3
                    3, 4 -> 2
                    else -> 2
                }
                sectionObject.put("downloadStatus", downloadStatus)
                sectionObject.put("sectionId", sectionData.sectionId)
                sectionObject.put("sectionSize", sectionData.size)
                dataArray.put(sectionObject)
            }
            val jsonObject = JSONObject()
            jsonObject.put("result", 0)
            jsonObject.put("message", "")
            jsonObject.put("data", dataArray)
            val result = jsonObject.toString()
            callJs(view, callback, result)
            LogUtil.d(TAG, "result is $result")
        }
        
    }

    /**
     * 更新分集的下载状态
     */
    private fun modifySectionDownloadStatus(view: HybridWebView, obj: JSONObject, callback: String) {
        LogUtil.d(TAG, "modifySectionDownloadStatus $obj")

        val modifyComicId = obj.optString("comicId")
        val sectionIds = obj.optString("sectionIds")
        val modifyType = obj.optInt("type")
        val isDownAll = obj.optInt("isDownAll")
        val sectionIdList = ArrayList<String>()
        if (sectionIds != null && sectionIds.isNotEmpty()) {
            val split = sectionIds.split(",")
            for (s in split) {
                sectionIdList.add(s)
            }
        }

        // isDownAll 0 acts on the listed sections. With 1, the listed ids plus every stored
        // section id become the ones to skip, and all remaining cached sections are downloaded.
        // Any other value gets no answer.
        when (isDownAll) {
            0 -> {
                // 下载或其他操作选中的分集
                downloadChooseSection(view, callback, modifyComicId, sectionIdList, modifyType)
            }
            1 -> {
                // 下载所有分集
                val dbHelper = ComicDBHelper()
                dbHelper.querySections(modifyComicId, null, null) { sectionList ->
                    for (sectionData in sectionList) {
                        sectionIdList.add(sectionData.sectionId)
                    }
                    // The view is held weakly because the handler answers later, after its network
                    // or cache load.
                    downloadAllSection(WeakReference(view), callback, modifyComicId, modifyType, sectionIdList)
                }
            }
        }
    }

    /**
     * Asks the handler to load every section first, so cacheSectionMap is complete before
     * getComicData type 1 picks the cached sections not in sectionIdList. If sections remain they
     * go through dealModifyTask. If none remain, or the handler fails, the page gets -1 with
     * deleteSize 0.
     */
    private fun downloadAllSection(viewRef: WeakReference<HybridWebView>, callback: String, modifyComicId: String, modifyType: Int, sectionIdList: ArrayList<String>) {
        initHandler(modifyComicId)
        dataHandler?.downloadAllSections(modifyComicId) { result, resultMsg ->
            if (result == 2) {
                // 已在本地的分集之外的全部分集
                val comicData = getComicData(modifyComicId, sectionIdList, 1)
                // For example, with A, B and C cached and B already stored, only A and C are sent
                // to dealModifyTask.
                if (!comicData.sectionList.isNullOrEmpty()) {
                    dealModifyTask(comicData, modifyType) { isSuccess ->
                        val jsonObject = JSONObject()
                        if (isSuccess) {
                            jsonObject.put("result", 0)
                            jsonObject.put("message", "")
                        } else {
                            jsonObject.put("result", -1)
                            jsonObject.put("message", "pay error")
                        }
                        viewRef.get()?.apply {
                            callJs(this, callback, jsonObject.toString())
                        }
                    }
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put("result", -1)
                    jsonObject.put("message", "can not download any section")
                    val dataObject = JSONObject()
                    dataObject.put("deleteSize", 0)
                    jsonObject.put("data", dataObject)
                    viewRef.get()?.apply {
                        callJs(this, callback, jsonObject.toString())
                    }
                }
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("result", -1)
                jsonObject.put("message", resultMsg)
                val dataObject = JSONObject()
                dataObject.put("deleteSize", 0)
                jsonObject.put("data", dataObject)
                viewRef.get()?.apply {
                    callJs(this, callback, jsonObject.toString())
                }
            }
        }
    }

    /**
     * Builds the comic from the chosen ids found in the handler's section cache; ids not in the
     * cache are dropped.
     */
    private fun downloadChooseSection(view: HybridWebView, callback: String, modifyComicId: String, sectionIdList: ArrayList<String>, modifyType: Int) {
        val comicData = getComicData(modifyComicId, sectionIdList, 0)
        dealModifyTask(comicData, modifyType) { isSuccess ->
            if (isSuccess) {
                val jsonObject = JSONObject()
                jsonObject.put("result", 0)
                jsonObject.put("message", "")
                val dataObject = JSONObject()
                // For type 3 the reply carries deleteSize, the summed size of the chosen sections.
                // Other types reply with an empty data object.
                if (modifyType == 3) {
                    dataObject.put("deleteSize", getDeleteSize(comicData))
                }
                jsonObject.put("data", dataObject)

                callJs(view, callback, jsonObject.toString())
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("result", -1)
                jsonObject.put("message", "pay error")
                callJs(view, callback, jsonObject.toString())
            }
        }
    }

    /**
     * Only type 1, download, has a branch. If any section still needs payment, the pay dialog
     * opens and its callbacks call this method again. Otherwise the comic is queued and
     * completeAction gets true once the manager reports it was added.
     */
    private fun dealModifyTask(comicData: ComicData, modifyType: Int, completeAction: ((Boolean) -> Unit)? = null) {
        when (modifyType) {
            1 -> {
                // 下载
                val needPaySectionLists = getNeedPaySectionLists(comicData)

                if (needPaySectionLists.isEmpty()) {
                    MyDownloaderManager.addComicDownloadTask(comicData) {
                        LogUtil.d(TAG, "dealModifyTask success")
                        completeAction?.invoke(true)
                    }
                } else {
                    showPayDialog(comicData, needPaySectionLists, modifyType, completeAction)
                }
            }
        }
    }

    /**
     * Keeps each section whose cached permission has the pay bit and whose buy state is not 1.
     * With no handler the list is empty, so dealModifyTask queues the download without a pay
     * dialog.
     */
    private fun getNeedPaySectionLists(comicData: ComicData): ArrayList<String> {
        val needPaySectionList = ArrayList<String>()
        dataHandler?.apply {
            for (section in comicData.sectionList.orEmpty()) {
                if (authentication(cacheSectionPermissionMap[section.sectionId],
                                cacheUserBuyStateMap[section.sectionId])) {
                    needPaySectionList.add(section.sectionId)
                }
            }
        }
        return needPaySectionList
    }

    /**
     * Same test as the overload above, applied to server section info records instead of a built
     * ComicData.
     */
    private fun getNeedPaySectionLists(sectionList: ArrayList<SQueryComicDetailBodySectionInfo>): ArrayList<String> {
        val needPaySectionList = ArrayList<String>()
        dataHandler?.apply {
            for (section in sectionList) {
                if (authentication(cacheSectionPermissionMap[section.sectionId],
                                cacheUserBuyStateMap[section.sectionId])) {
                    needPaySectionList.add(section.sectionId)
                }
            }
        }
        return needPaySectionList
    }

    /**
     * Asks the user to pay for the listed sections of this comic. Both success paths and the
     * unpaid failure path call dealModifyTask again, so completeAction runs only once the download
     * is finally queued.
     */
    private fun showPayDialog(comicData: ComicData, needPaySectionLists: ArrayList<String>, modifyType: Int, completeAction: ((Boolean) -> Unit)? = null) {
        val dialog = PayDownloadDialog(engine.activity,
                PayAction.PayRequest(comicData.comicId, needPaySectionLists))
        dialog.payCallback = object : PayAction.PayActionCallback {
            override fun onFailure(req: PayAction.PayRequest, errorCode: Int, errMessage: String) {
                dialog.dismiss()
                // On the "unpaid" failure, the download is retried with every cached section
                // except the unpaid ones, because getComicData type 1 skips the ids it is given.
                // Any other failure only closes the dialog and never calls completeAction.
                if (errMessage == "unpaid") {
                    dealModifyTask(getComicData(comicId, needPaySectionLists, 1), modifyType, completeAction)
                }
            }

            // A gift payment is handled like a normal success.
            override fun onGiftPaySuccess(req: PayAction.PayRequest, giftId: Long) = onSuccess(req)

            override fun onSuccess(req: PayAction.PayRequest, tipString: String, isGift: Boolean) {
                dialog.dismiss()
                // Marks every section of this comic as bought in the cache, so the pay check in
                // the next dealModifyTask call finds nothing left and queues the download.
                for (section in comicData.sectionList.orEmpty()) {
                    dataHandler?.cacheUserBuyStateMap?.put(section.sectionId, 1)
                }
                dealModifyTask(comicData, modifyType, completeAction)
            }
        }
        dialog.viewCallback = object : PayDialog.ViewCallback {
            // Reports the charge tip being shown, with the pay act type turned into its report
            // string and this plugin's comicId as the object id.
            override fun onChargeTipShown(payActType: Int) {
                ReportManager.reportBizData(page_id = "175", oper_obj_type = "30506", oper_obj_id = "3",
                        oper_act_type = getPayActTypeReportString(payActType), obj_type = "4", obj_id = comicId)
            }

            override fun onChargeTipClick(payActType: Int) {
                ReportManager.reportBizData(page_id = "175", oper_obj_type = "200127", oper_obj_id = "2",
                        oper_act_type = getPayActTypeReportString(payActType), obj_type = "4", obj_id = comicId)
            }

            override fun onDialogShowSuccess(isVip: Boolean, bulkSelectType: String) {
            }
        }
        dialog.build().show()
    }

    /**
     * Type 0 takes the listed ids that are in the handler's section cache, in list order. Type 1
     * takes every cached section whose id is not listed; for example, with A, B and C cached and
     * [B] listed, it gives A and C. Any other type gives a comic with no sections. Comic fields
     * fall back to type 1, empty strings and a count of 0 when no comic info is cached.
     */
    private fun getComicData(modifyComicId: String, sectionIdList: ArrayList<String>, type: Int): ComicData {
        val sectionList = ArrayList<SectionData>()
        when (type) {
            0 -> {
                for (id in sectionIdList) {
                    val section = dataHandler?.cacheSectionMap?.get(id)
                    if (section != null) {
                        val data = getSectionData(modifyComicId, section.sectionId, section)
                        data.comicName = dataHandler?.cacheComicInfo?.comicName ?: ""
                        sectionList.add(data)
                    }
                }
            }
            1 -> {
                dataHandler?.cacheSectionMap?.apply {
                    for ((id, section) in this) {
                        if (!sectionIdList.contains(id)) {
                            val data = getSectionData(modifyComicId, id, section)
                            data.comicName = dataHandler?.cacheComicInfo?.comicName ?: ""
                            sectionList.add(data)
                        }
                    }
                }
            }
        }
        return ComicData().apply {
            comicOrAnimationType = 0
            // Qualified because the parameter named type shadows the ComicData property of the
            // same name; sectionList below needs the same qualifier.
            this@apply.type = dataHandler?.cacheComicInfo?.type ?: 1
            comicId = modifyComicId
            name = dataHandler?.cacheComicInfo?.comicName ?: ""
            coverUrl = dataHandler?.cacheComicInfo?.comicCoverUrl ?: ""
            this@apply.sectionList = sectionList
            sectionCount = dataHandler?.cacheComicInfo?.comicSectionCount ?: 0
        }
    }

    /**
     * Copies one cached server section into a stored-section record marked as a comic
     * (comicOrAnimationType 0). When the section has no cover URL, one is built from the comic id
     * and section id.
     */
    private fun getSectionData(modifyComicId: String, sectionId: String, section: SQueryComicDetailBodySectionInfo): SectionData {
        val ret = SectionData()
        ret.comicOrAnimationType = 0
        ret.comicId = modifyComicId
        ret.sectionId = sectionId
        ret.seqNo = section.index
        ret.name = section.name
        ret.size = section.sectionSize.toLong()
        if (TextUtils.isEmpty(section.coverUrl)) {
            ret.coverUrl = "https://cdn.example/club/mobile/profile/comic_center/$modifyComicId/section/${sectionId}.jpg"
        } else {
            ret.coverUrl = section.coverUrl
        }
        return ret
    }

    /**
     * Adds up the sizes of the comic's sections, each converted to Int, for the deleteSize reply.
     */
    private fun getDeleteSize(comicData: ComicData): Int {
        var size = 0
        for (section in comicData.sectionList.orEmpty()) {
            size += section.size.toInt()
        }
        return size
    }

    /**
     * 未购买且权限带付费标记的分集需要付费
     */
    private fun authentication(permission: Int?, payStatus: Int?): Boolean {
        // For example, permission 6 with no buy state gives true, since 6 and 4 equals 4. A buy
        // state of 1 or a missing permission always gives false.
        return payStatus != 1 && permission != null && (permission and 4) == 4
    }

    /**
     * Pushes task changes to the page stored by dispatchDownloadStatus. Only section tasks count,
     * and a list delete is judged by its first element alone.
     */
    private val downloadListener = object : SimpleTaskContainerListener() {
        override fun onItemTaskDownloaded(task: BaseTask, size: Int) {
            if (task is SectionDownloadTask) {
                dispatchEvent(ArrayList<BaseTask>().apply {
                    add(task as BaseTask)
                })
            }
        }

        override fun onItemTaskDelete(task: BaseTask, size: Int) {
            if (task is SectionDownloadTask) {
                dispatchEvent(ArrayList<BaseTask>().apply {
                    add(task as BaseTask)
                })
            }
        }

        override fun onItemListTaskDelete(taskList: List<BaseTask>, size: Int) {
            // An empty list gives null, which fails the type check, so nothing is sent.
            val task = taskList.getOrNull(0)
            if (task is SectionDownloadTask) {
                dispatchEvent(taskList)
            }
        }

        // Sends nothing until both a callback name and a live view exist. Sections of other comics
        // are skipped, so the call can still go out with an empty data array.
        private fun dispatchEvent(taskList: List<BaseTask>) {
            val downloadCallback = downloadCallback
            val hybridView = view?.get()
            if (downloadCallback != null && hybridView != null) {
                val jsonObject = JSONObject()
                jsonObject.put("result", 0)
                jsonObject.put("message", "")
                val dataArray = JSONArray()
                for (task in taskList) {
                    if (task !is SectionDownloadTask || task.sectionData.comicId != comicId) {
                        continue
                    }
                    val sectionObject = JSONObject()
                    sectionObject.put("sectionId", task.sectionData.sectionId)
                    sectionObject.put("sectionSize", task.sectionData.size)
                    val status = task.status
                    var downloadStatus = 0
                    // Same codes as the stored-status mapping, with task status 6 sent as 4. Any
                    // other state stays 0.
                    when (status) {
                        0, 1 -> downloadStatus = 1
                        2 -> downloadStatus = 3
                        3, 4 -> downloadStatus = 2
                        6 -> downloadStatus = 4
                        else -> {
                        }
                    }
                    sectionObject.put("downloadStatus", downloadStatus)
                    dataArray.put(sectionObject)
                }
                jsonObject.put("data", dataArray)
                callJs(hybridView, downloadCallback, jsonObject.toString())
            }
        }
    }

    /**
     * 获取分页的分集列表
     */
    private fun getSectionList(view: HybridWebView, obj: JSONObject, callback: String) {
        // Reads the stored sections first, so each entry in the answer can carry its local
        // download state, and then fetches the requested page through the handler.
        LogUtil.d(TAG, "getSectionList $obj")
        val comicViewRef = WeakReference(view)
        val queryComicId = obj.optString("comicId")
        val needPayInfo = obj.optInt("needPayInfo")
        val page = obj.optInt("page")
        val pageSize = obj.optInt("pageSize")
        // Same page arithmetic as preloadSectionList, so page 3 with pageSize 10 asks for sections
        // 21 to 30.
        val startSectionIndex = (page - 1) * pageSize + 1
        val endSectionIndex = page * pageSize

        val dbHelper = ComicDBHelper()
        dbHelper.querySections(queryComicId, null, null) { sectionList ->
            getSectionList(queryComicId, 1, startSectionIndex, endSectionIndex, pageSize, false, needPayInfo, sectionList, comicViewRef, callback)
        }
    }

    /**
     * Builds the page answer: comic-wide totals, an optional pay list, and one entry for each
     * section of the fetched page, merged with the handler's permission and buy caches and the
     * stored download state.
     */
    private fun createJSONObjectForGetSectionList(
            comicInfo: ComicDetailInfo,
            sectionList: List<SQueryComicDetailBodySectionInfo>,
            dbSectionList: List<SectionData>,
            needPayInfo: Int): JSONObject {

        var totalSize = comicInfo.size

        // For example, 50 sections totalling 500, with 10 stored sections of 20 each, give
        // totalUnDownNum 40 and totalUnDownSize 300.
        val totalUnDownNum = comicInfo.total - dbSectionList.size
        val sectionInfoMap: HashMap<String, SectionData> = HashMap()
        for (section in dbSectionList) {
            sectionInfoMap[section.sectionId] = section
            totalSize -= section.size
        }

        val totalUnDownSize = totalSize

        val jsonObject = JSONObject()
        jsonObject.put("result", 0)
        jsonObject.put("message", "")
        val dataObject = JSONObject()
        dataObject.put("totalNum", comicInfo.total)
        dataObject.put("totalUnDownNum", totalUnDownNum)
        dataObject.put("isDownloaded", 0)
        dataObject.put("totalUnDownSize", totalUnDownSize)

        // payList covers every section with a cached permission, not only the ones on this page.
        if (needPayInfo == 1) {
            val permissionSectionIds = dataHandler?.cacheSectionPermissionMap?.keys
            val payListJSONArray = JSONArray()
            if (permissionSectionIds != null) {
                for (id in permissionSectionIds) {
                    if (authentication(dataHandler?.cacheSectionPermissionMap?.get(id),
                                    dataHandler?.cacheUserBuyStateMap?.get(id))) {
                        payListJSONArray.put(id)
                    }
                }
            }
            dataObject.put("payList", payListJSONArray)
        }
        val sections = JSONArray()
        for (item in sectionList) {
            val sectionObject = JSONObject()
            sectionObject.put("sectionID", item.sectionId)
            sectionObject.put("sectionIndex", item.index)
            sectionObject.put("sectionName", item.name)
            sectionObject.put("sectionTitle", item.sectionTitle)
            // canDownload adds bit 2 and canRead adds bit 1 to the cached permission, so cached 4
            // with both flags gives 7. With no cached permission the value stays null, and
            // org.json then leaves the permission key out.
            var permission = dataHandler?.cacheSectionPermissionMap?.get(item.sectionId)
            if (item.canDownload) {
                permission = permission?.or(2)
            }
            if (item.canRead) {
                permission = permission?.or(1)
            }
            sectionObject.put("permission", permission)
            // Only buy state 1 counts as bought. Any other value, including no entry, is sent as
            // payStatus 2.
            val payStatus = dataHandler?.cacheUserBuyStateMap?.get(item.sectionId) ?: 0
            sectionObject.put("payStatus", if (payStatus == 1) 1 else 2)
            // A section with no stored row has a null status and reports downloadStatus 0.
            val status = sectionInfoMap[item.sectionId]?.status
            val downloadStatus = when (status) {
                0, 1 -> 1
                2 -> 3
                3, 4 -> 2
                else -> 0
            }
            sectionObject.put("downloadStatus", downloadStatus)
            sectionObject.put("sectionSize", item.sectionSize)
            sections.put(sectionObject)
        }
        dataObject.put("sections", sections)
        jsonObject.put("data", dataObject)
        return jsonObject
    }

    private fun getSectionList(comicId: String, type: Int, start: Int, end: Int, pageSize: Int, getAll: Boolean, needPayInfo: Int,
                               dbSectionList: List<SectionData>, comicViewRef: WeakReference<HybridWebView>, callback: String) {
        // Fetches sections start through end with the handler. On result 2 the page gets the built
        // answer; on any other result it gets -1 with the handler's message.
        initHandler(comicId)
        dataHandler?.getSectionList(comicId, type, start, end, getAll) { result, resultMsg, info, data ->
            if (result == 2) {
                val jsonObject = createJSONObjectForGetSectionList(info, data,
                        dbSectionList, needPayInfo)
                val json = jsonObject.toString()
                LogUtil.d(TAG, "getSectionList result is $json")
                callJs(comicViewRef.get(), callback, json)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("result", -1)
                jsonObject.put("message", resultMsg)

                callJs(comicViewRef.get(), callback, jsonObject.toString())
            }
        }
    }

    /**
     * 查询存储空间情况
     */
    private fun queryStorageInfo(view: HybridWebView, obj: JSONObject, callback: String) {
        LogUtil.d(TAG, "queryStorageInfo")

        var result = 0
        var freeSpace = "0"
        var totalSpace = "0"
        try {
            // The download directory is created first when missing, so StatFs has a path to read.
            // Any throw gives result -1 with both sizes left as "0".
            val directory = File(DownLoadConstants.DIR_PATH)
            if (directory.exists().not()) {
                directory.mkdirs()
            }
            val statFs = StatFs(DownLoadConstants.DIR_PATH)
            val availableBlocks = statFs.availableBlocksLong
            val freeBlocks = statFs.freeBlocksLong
            val blockSize = statFs.blockSizeLong

            // Both sizes are block counts times block size, sent to the page as decimal strings.
            totalSpace = "${availableBlocks * blockSize}"
            freeSpace = "${blockSize * freeBlocks}"
        } catch (e: Throwable) {
            result = -1
            LogUtil.e(TAG, "queryStorageInfo failed $e")
        }
        val jsonObject = JSONObject()
        jsonObject.put("result", result)
        jsonObject.put("message", "")
        val dataObject = JSONObject()
        dataObject.put("totalSpace", totalSpace)
        dataObject.put("freeSpace", freeSpace)
        jsonObject.put("data", dataObject)
        LogUtil.d(TAG, "queryStorageInfo result is $jsonObject")
        callJs(view, callback, jsonObject.toString())
    }

    /**
     * 获取视频剧集列表
     */
    private fun getVideoSectionList(view: HybridWebView, obj: JSONObject, callback: String) {
        LogUtil.d(TAG, "getVideoSectionList $obj")
        val comicViewRef = WeakReference(view)
        val animationId = obj.optString("id")
        // details 1 adds each section's cover URL to the answer.
        val details = obj.optInt("details") == 1
        val page = obj.optInt("page")
        val pageSize = obj.optInt("pageSize")
        var startSectionIndex = (page - 1) * pageSize + 1
        val endSectionIndex = page * pageSize
        // An end of 0 comes from page 0 or pageSize 0, and the filter below then returns every
        // section. Otherwise, page 3 with pageSize 10 selects indexes 21 to 30.
        if (endSectionIndex == 0) {
            startSectionIndex = 0
        }

        val dbHelper = ComicDBHelper()
        // Stored rows are read first for local state. The video handler then loads all section
        // info, so cacheSectionMap is filled before it is filtered.
        dbHelper.querySections(animationId, null, null) { dbSectionList ->
            initVideoDataHandler(animationId)
            videoDataHandler?.getAllSectionInfo(animationId) { result, resultMsg ->
                val jsonObject = JSONObject()
                if (result == 2) {
                    val sectionInfoMap = HashMap<String, SectionData>()
                    for (section in dbSectionList) {
                        sectionInfoMap[section.sectionId] = section
                    }
                    val sections = JSONArray()
                    videoDataHandler?.cacheSectionMap?.values?.forEach { node ->
                        // 页大小为 0 时返回全部分集
                        if (endSectionIndex == 0 || node.index in startSectionIndex..endSectionIndex) {
                            val sectionObject = JSONObject()
                            sectionObject.put("sectionID", node.sectionId)
                            sectionObject.put("sectionIndex", node.index)
                            sectionObject.put("sectionTitle", node.sectionTitle)
                            // The raw downloadPermission bits go to the page unchanged.
                            sectionObject.put("permission", node.downloadPermission)
                            val downloadStatus = when (sectionInfoMap[node.sectionId]?.status) {
                                0, 1 -> 1
                                2 -> 3
                                3, 4 -> 2
                                else -> 0
                            }
                            sectionObject.put("downloadStatus", downloadStatus)
                            if (details) {
                                sectionObject.put("coverUrl", node.coverImg)
                            }
                            sections.put(sectionObject)
                        }
                    }
                    jsonObject.put("result", 0)
                    jsonObject.put("message", "")
                    val dataObject = JSONObject()
                    dataObject.put("sections", sections)
                    jsonObject.put("data", dataObject)
                } else {
                    jsonObject.put("result", -1)
                    jsonObject.put("message", resultMsg)
                }
                // The answer is dropped if the web view has been collected while loading.
                comicViewRef.get()?.apply {
                    callJs(this, callback, jsonObject.toString())
                }
            }
        }
    }

    /**
     * 更新视频分集的下载状态
     */
    private fun modifyVideoSectionsDownloadStatus(view: HybridWebView, obj: JSONObject, callback: String) {
        LogUtil.d(TAG, "modifyVideoSectionsDownloadStatus $obj")
        val viewRef = WeakReference(view)
        val animationId = obj.optString("id")
        val resolution = obj.optString("resolution")
        val sectionIds = obj.optString("sectionIds")
        // split always gives at least one element, so an empty sectionIds gives a list holding one
        // empty id.
        val sectionIdList = sectionIds.split(",").toMutableList()
        val isDownAll = obj.optInt("isDownAll")

        // isDownAll 1 adds every stored section id to the ids to skip. Any other value downloads
        // only the listed ids.
        if (isDownAll == 1) {
            // 下载全部分集
            ComicDBHelper().querySections(animationId, null, null) { sectionList ->
                for (sectionData in sectionList) {
                    sectionIdList.add(sectionData.sectionId)
                }
                downloadAllVideoSections(animationId, viewRef, callback, sectionIdList, resolution)
            }
        } else {
            // 下载选中的分集
            downloadChooseVideoSections(animationId, viewRef, callback, sectionIdList, resolution)
        }
    }

    /**
     * Loads all section info and keeps the cached sections whose downloadPermission bit 0x1 is
     * clear. It then drops the passed and stored ids and sends the rest to
     * downloadChooseVideoSections. For example, A with 0, B with 1 and C with 4, with A skipped,
     * leaves only C.
     */
    private fun downloadAllVideoSections(animationId: String, viewRef: WeakReference<HybridWebView>, callback: String, sectionIdList: MutableList<String>, resolution: String) {
        initVideoDataHandler(animationId)
        videoDataHandler?.getAllSectionInfo(animationId) { result, resultMsg ->
            if (result == 2) {
                val chooseList = ArrayList<String>()
                videoDataHandler?.cacheSectionMap?.apply {
                    for (item in this) {
                        val downloadPermission = item.value.downloadPermission
                        if ((downloadPermission and 0x1) == 0) {
                            // 可以下载
                            chooseList.add(item.key)
                        }
                    }
                }
                // Removal runs before the emptiness check. If every downloadable section is
                // already stored or was passed in, the page gets the no-section error.
                for (id in sectionIdList) {
                    chooseList.remove(id)
                }
                if (chooseList.isNotEmpty()) {
                    downloadChooseVideoSections(animationId, viewRef, callback, chooseList, resolution)
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put("result", -1)
                    jsonObject.put("message", "no section can download")
                    val dataObject = JSONObject()
                    dataObject.put("autoResolution", 0)
                    jsonObject.put("data", dataObject)
                    viewRef.get()?.apply {
                        callJs(this, callback, jsonObject.toString())
                    }
                    LogUtil.d(TAG, "downloadAll but chooseList is empty")
                }
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("result", -1)
                jsonObject.put("message", resultMsg)
                val dataObject = JSONObject()
                dataObject.put("autoResolution", 0)
                jsonObject.put("data", dataObject)
                viewRef.get()?.apply {
                    callJs(this, callback, jsonObject.toString())
                }
            }
        }
    }

    private fun getRealResolution(currentResolution: Int, sectionInfo: VideoContentListNode, resolutionComparator: Comparator<Int>): Int? {
        // Maps each format key to a numeric resolution, orders the list with the comparator, and
        // returns the first non-zero value not above currentResolution. The return inside forEach
        // leaves the whole function because forEach is inline. For example, formats of 1080, 720
        // and 480 with a request of 720 give 720; a request of 360 gives null, as do missing
        // formats.
        sectionInfo.mapFormat?.let { mapFormats ->
            val mutableList = mapFormats.toList()
            val allResolution = mutableList.map {
                Utils.getVideoResolution(it.first).toInt()
            }.toMutableList()
            allResolution.sortWith(resolutionComparator)
            allResolution.forEach { videoResolution ->
                if (videoResolution <= currentResolution && videoResolution != 0) {
                    return videoResolution
                }
            }
        }
        return null
    }

    /**
     * Builds a video comic (comicOrAnimationType 1) from the chosen ids found in the video
     * handler's cache, giving each section the best resolution not above the requested one.
     * Sections with no fitting resolution are only logged and left out.
     */
    private fun downloadChooseVideoSections(animationId: String, viewRef: WeakReference<HybridWebView>, callback: String,
                                            sectionIdList: MutableList<String>, resolution: String) {
        initVideoDataHandler(animationId)
        // 从高到低，取不超过所选清晰度的最高一档
        val resolutionComparator = Comparator<Int> { first, second -> second.compareTo(first) }
        var isAutoResolution = false
        var isNeedVip = false
        val comicData = ComicData()
        comicData.comicId = animationId
        comicData.comicOrAnimationType = 1
        // A videoSource of 0 maps to type 2; anything else, including no animation info, maps to
        // 1. Each section below uses the same rule.
        comicData.type = if (videoDataHandler?.animationInfo?.videoSource == 0) 2 else 1
        comicData.name = videoDataHandler?.animationInfo?.name ?: ""
        comicData.coverUrl = videoDataHandler?.animationInfo?.coverImg ?: ""
        comicData.sectionCount = videoDataHandler?.animationInfo?.sectionCount ?: 0
        val sectionDataList = ArrayList<SectionData>()
        for (sectionId in sectionIdList) {
            videoDataHandler?.cacheSectionMap?.get(sectionId)?.apply {
                val downloadPermission = this.downloadPermission
                // Any chosen section with bit 0x4 marks the whole request as needing VIP, even if
                // that section is later left out for lack of a fitting resolution.
                if ((downloadPermission and 0x4) > 0) {
                    isNeedVip = true
                }
                val currentResolution = Utils.getVideoResolution(resolution)
                val realResolution = getRealResolution(currentResolution.toInt(), this.node, resolutionComparator)
                if (realResolution != null) {
                    // Set when at least one section falls back below the requested resolution; the
                    // reply then reports autoResolution 1.
                    if (currentResolution != realResolution) {
                        isAutoResolution = true
                    }
                    val realResolutionString = Utils.getVideoResolutionDes(realResolution)
                    val sectionData = SectionData()
                    sectionData.comicOrAnimationType = 1
                    sectionData.type = if (videoDataHandler?.animationInfo?.videoSource == 0) 2 else 1
                    sectionData.comicId = animationId
                    sectionData.sectionId = this.sectionId
                    sectionData.cloudUrl = this.cloudUrl
                    sectionData.coverUrl = this.coverImg
                    // A section with no title is named from its index.
                    sectionData.name = this.sectionTitle ?: ("第" + this.index + "集")
                    sectionData.comicName = videoDataHandler?.animationInfo?.name ?: ""
                    sectionData.resolution = realResolution
                    // The size is read from the format map under the chosen resolution's
                    // description, or 0 when that key is missing.
                    sectionData.size = this.mapFormat?.get(realResolutionString) ?: 0L
                    sectionData.seqNo = this.index
                    sectionDataList.add(sectionData)
                } else {
                    LogUtil.e(TAG, "${this.sectionTitle} don't have right resolution")
                }
            }
        }
        // VIP is bit 0x4 of the user flag, and missing user info counts as not VIP. A non-VIP user
        // asking for any VIP section gets result 2, and nothing is queued.
        val isVip = (UserInfoManager.getUserInfo().userInfo?.userFlag?.and(0x4) ?: 0) != 0
        if (!isVip && isNeedVip) {
            val jsonObject = JSONObject()
            jsonObject.put("result", 2)
            jsonObject.put("message", "need vip")
            val dataObject = JSONObject()
            dataObject.put("autoResolution", 0)
            jsonObject.put("data", dataObject)
            viewRef.get()?.apply {
                callJs(this, callback, jsonObject.toString())
            }
        } else {
            comicData.sectionList = sectionDataList
            // Once the manager has added the comic, it is started and the page gets result 0 with
            // the autoResolution flag.
            MyDownloaderManager.addComicDownloadTask(comicData) {
                MyDownloaderManager.start()
                val jsonObject = JSONObject()
                jsonObject.put("result", 0)
                jsonObject.put("message", "")
                val dataObject = JSONObject()
                dataObject.put("autoResolution", if (isAutoResolution) 1 else 0)
                jsonObject.put("data", dataObject)
                LogUtil.d(TAG, "modifyVideoSectionsDownloadStatus complete")

                viewRef.get()?.apply {
                    callJs(this, callback, jsonObject.toString())
                }
            }
        }
    }

    /**
     * 选集列表设置清晰度栏的点击事件
     */
    private fun videoResolutionMenu(view: HybridWebView, obj: JSONObject, callback: String) {
        // Works only when the current title bar is the video choose-section title bar. It marks
        // the given resolution as selected and replaces the bar's click listener, so each later
        // pick sends its resolution to callbackFn. The regular callback never gets a reply.
        val titleBar = getHybridTitleBar()
        val callbackFn = obj.optString("callbackFn")
        val resolution = obj.optString("resolution")
        if (titleBar is BoodoHybridVideoChooseSectionTitleBar) {
            titleBar.onTitleSelected(resolution)
            lastResolution = resolution
            titleBar.onItemClickListener = { selectedResolution ->
                val jsonObject = JSONObject()
                jsonObject.put("resolution", selectedResolution)
                callJs(view, callbackFn, jsonObject.toString())
            }
        }
    }
}
