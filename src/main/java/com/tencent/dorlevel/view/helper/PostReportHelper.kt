/*
 * Builds one exposure report record for a feed item and queues it through
 * ExposureReportUtils.addReportData. Most fields come from the item's own report accessors. On
 * page "138", a PostData item replaces the ret id and target uin with its post id and author uin.
 * The comic id is read only when the context is a MangaReaderActivity.
 */
package com.tencent.dorlevel.view.helper

import android.content.Context
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

object PostReportHelper {

    fun onFeedsExposeReport(context: Context, data: BaseData) {
        // This stays empty unless the context is a MangaReaderActivity, and it is only written
        // into ext10 when the page id is "138".
        var comicId = ""
        if (context is MangaReaderActivity) {
            comicId = context.getCurrentComicId()
        }
        var retId: String = data.getReportRetId()
        var toUin: String = data.getReportToUin()
        // The PostData check also smart-casts data, which gives access to postId and userInfo; for
        // any other item the accessor values stay.
        if (data.page_Id == "138" && data is PostData) {
            retId = data.postId
            toUin = data.userInfo.uin.toString()
        }
        ExposureReportUtils.addReportData(
            BizReportData().apply {
                pageId = data.page_Id
                operObjType = "3"
                operObjId = "30003"
                secId = data.reportSecondId
                objType = data.getReportObjType()
                this.retId = retId
                this.toUin = toUin
                // pageId here is the BizReportData field just set from data.page_Id, so this test
                // matches the page check above.
                ext10 = if (pageId == "138") comicId else ""
                exOper = data.sourceId
                resLocation = data.reportPosition
                ext3 = AccountHelper.getUin()
            }
        )
    }
}
