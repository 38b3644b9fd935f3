package com.tencent.dorlevel.publisher.draft

import com.tencent.dorlevel.view.data.BaseData
import org.json.JSONArray

/**
 * One draft as the draft list shows it (item type 69, DraftItemBuilder). type is the draft's type
 * code (DraftData.pageCount: 1, 2, 6 image/text, 3 video, 4 audio, 5 cover only), mediaInfo the
 * JSON array of its media items, coverUrl the local cover of its first media item (deleted with the
 * draft), createTime in ms.
 */
class DraftUIData(val draftData: DraftData) : BaseData(69) {

    val type: Int
        get() = draftData.pageCount

    val title: String?
        get() = draftData.title

    val content: String?
        get() = draftData.content

    val mediaInfo: String?
        get() = draftData.mediaData

    val media: String?
        get() = mediaInfo

    val createTime: Long
        get() = draftData.createTime ?: 0L

    val coverUrl: String?
        get() = try {
            mediaInfo?.let { JSONArray(it).optJSONObject(0)?.optString("coverSource") }?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = type.toString()

    override fun getReportRetId(): String = ""
}
