package com.tencent.dorlevel.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.manga.data.BaseMangaInfo

/**
 * What the reader's start engine (reader/startup) works on: the comic and section asked for, the
 * comic's info with the user's buy state once fetched, and how the start ended (error code and
 * message; -6289 when the section waits for payment). The states of the two versions read the same
 * values under different names (mangaId/reqComicId, errCode/respCode/errorCode, liveData/mangaInfo...):
 * each pair is one value here.
 */
class MangaReaderViewModel(comicId: String = "", sectionId: String = "") : ViewModel() {

    /** The comic and section to open. */
    var mangaId: String = comicId
    var chapterId: String = sectionId
    var reqComicId: String
        get() = mangaId
        set(value) { mangaId = value }
    var reqSectionId: String
        get() = chapterId
        set(value) { chapterId = value }

    /** Opened from the comic's detail page (sent with the buy-info query). */
    var isFromDetail = false

    /** The comic's info and the user's buy state of its sections, as fetched. */
    val liveData = MutableLiveData<BaseMangaInfo>()
    val mangaInfo: MutableLiveData<BaseMangaInfo>
        get() = liveData
    val info: MutableLiveData<BaseMangaInfo>
        get() = liveData

    /** How the start ended: 0, a backend code, or one of MangaEngineEvent's codes. */
    var errCode = 0
    var errMsg: String? = null
    var errorCode: Int
        get() = errCode
        set(value) { errCode = value }
    var errorMsg: String?
        get() = errMsg
        set(value) { errMsg = value }
    var respCode: Int
        get() = errCode
        set(value) { errCode = value }
    var respMsg: String?
        get() = errMsg
        set(value) { errMsg = value }

    /** The step the start failed at (MangaReaderStates), 0 while none failed; reported as the error's type. */
    var state = 0
    val errorType: Int
        get() = state
    /** Reported with an error: the load state, and the account's tokens around a refresh. */
    val statusCode: Int
        get() = reportState
    val errorDetail: String
        get() = oldToken ?: ""
    val errorExtra: String
        get() = newToken ?: ""

    /** The load state reported with the reader's reports (ReaderReportState). */
    var reportState = ReaderReportState.NORMAL
    var fetchTimeStamp = 0L

    /** The account's tokens before and after a refresh, reported when fetching fails. */
    var oldToken: String? = null
    var newToken: String? = null

    /** The pages of the section, once shown. */
    val pages: List<String>
        get() = liveData.value?.sectionList?.firstOrNull { it.id == chapterId }?.pictures
                ?.mapNotNull { (it as? com.tencent.dorlevel.reader.decoder.MangaImage)?.picId } ?: emptyList()
}
