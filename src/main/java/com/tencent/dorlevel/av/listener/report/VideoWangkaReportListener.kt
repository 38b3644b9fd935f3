/*
 * Sends the same ReportSender event when the free button is shown and when it is clicked, built
 * from the VideoReportData given at construction; the toast callback reports nothing.
 */
package com.tencent.dorlevel.av.listener.report

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.av.data.VideoReportData
import com.tencent.dorlevel.av.listener.VideoWangkaListener
import com.tencent.dorlevel.report.ReportManager2

class VideoWangkaReportListener(private val data: VideoReportData): VideoWangkaListener {
    override fun onShowWangkaFreeButton() {
        // wangkaState 0 reports freeCid; any other state reports cid after getRealCid strips its
        // prefix.
        val b = data.wangkaState == 0
        ReportHelper.ReportSender.report(ReportManager2, data.pageId,null,null,null,"","",null,
                null,null,if(b) "" else "",if(b) data.freeCid else getRealCid(data.cid),data.wangkaId,null,
                null,null,"0",null,"0",null,null,
                null,data.status.toString(),null,null,null,
                null,null)
    }

    override fun onWangkaFreeToastShow() {
    }

    override fun onWangkaFreeButtonClick() {
        val b = data.wangkaState == 0
        ReportHelper.ReportSender.report(ReportManager2, data.pageId,null,null,null,"","",null,
                null,null,if(b) "" else "",if(b) data.freeCid else getRealCid(data.cid),data.wangkaId,null,
                null,null,"0",null,"0",null,null,
                null,data.status.toString(),null,null,null,
                null,null)

    }

    /**
     * Drops a leading "0064_" only when something follows it; e.g. "0064_abc" becomes "abc", while
     * "0064_" alone or a cid without the prefix is returned unchanged.
     */
    private fun getRealCid(cid: String): String {
        var realCid = cid
        if(cid.startsWith("0064_") && cid.length > 5){
            realCid = cid.substring(5)
        }
        return realCid
    }
}
