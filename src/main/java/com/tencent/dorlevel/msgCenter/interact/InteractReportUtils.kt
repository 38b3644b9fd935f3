/*
 * Builds and sends click, collect and exposure reports for interaction messages through
 * ReportHelper.reportSend with ReportManager2. An integer type picks the operation and detail ids.
 * Together with the message's commentFrom type, it also picks which of three helpers reads
 * stateUserCount to fill ext10. retId comes from commentFrom.id. The object holds no state, so its
 * calls may come in any order.
 */
package com.tencent.dorlevel.msgCenter.interact

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2

object InteractReportUtils {
    private fun getSesId(type: Int): String {
        return when(type){
            0->""
            1->""
            2->""
            3->""
            4->""
            5->""
            6->""
            else ->""
        }
    }

    private fun getDetailSesId(type: Int): String {
        return when(type){
            0->""
            1->""
            2->""
            3->""
            4->""
            5->""
            6->""
            else ->""
        }
    }

    /**
     * Types 0 to 2 and unknown types use the comment helper, and type 3 uses the vote helper.
     * Types 4 to 6 use the vote helper only when commentFrom.type is "vote". Otherwise they fall
     * back to the comment helper, an empty string, or the operation-object helper respectively, so
     * type 6 with a non-vote source goes to getOperObjId.
     */
    private fun getExt10(data:BaseInteractData?,type:Int): String {
        return when(type){
            0->getCommentSesId(data)
            1->getCommentSesId(data)
            2->getCommentSesId(data)
            3->getVoteSesId(data)
            4->{
                if(data?.commentFrom?.type == "vote")
                    getVoteSesId(data) else getCommentSesId(data)
            }
            5->{
                if(data?.commentFrom?.type == "vote")
                    getVoteSesId(data) else ""
            }
            6->{
                if(data?.commentFrom?.type == "vote")
                    getVoteSesId(data) else getOperObjId(data)
            }
            else ->getCommentSesId(data)
        }
    }

    /**
     * The safe call before toInt means a null data or null count gives null, which takes the else
     * branch.
     */
    private fun getCommentSesId(data:BaseInteractData?):String{
        return when(data?.stateUserCount?.toInt()){
            3->""
            4->""
            5->""
            else->""
        }
    }
    private fun getVoteSesId(data:BaseInteractData?):String{
        return when(data?.stateUserCount?.toInt()){
            3->""
            2->""
            else->""
        }
    }
    private fun getOperObjId(data:BaseInteractData?):String{
        return when(data?.stateUserCount?.toInt()){
            1->""
            2->""
            3->""
            else->""
        }
    }

    private fun getRetId(data:BaseInteractData?):String{
        // A null data, commentFrom or id yields an empty string rather than null.
        return data?.commentFrom?.id?:""
    }

    /**
     * Unlike clickReport, the passed type drives all three of operObjId, sesDetailId and ext10.
     */
    fun clickCommentReport(data:BaseInteractData?,type:Int){
        ReportHelper.reportSend(
            ReportManager2,
            pageId = "",
            operObjType = "",
            operObjId = getSesId(type),
            sesDetailId = getDetailSesId(type),
            ext10 = getExt10(data,type),
            retId = getRetId(data)
        )
    }

    // Detail and ext10 always use type 6, whatever type is passed in
    fun clickReport(data:BaseInteractData?,type:Int){
        ReportHelper.reportSend(
            ReportManager2,
            pageId = "",
            operObjType = "",
            operObjId = getSesId(type),
            sesDetailId = getDetailSesId(6),
            ext10 = getExt10(data,6),
            retId = getRetId(data)
        )
    }

    /**
     * Sends only the caller's object type and id, passing no ext10, retId, secId or detail id.
     */
    fun doReportCollect(operObjType: String, operObjId: String) {
        ReportHelper.reportSend(
            ReportManager2,
            pageId = "",
            operObjType = operObjType,
            operObjId = operObjId
        )
    }

    /**
     * Only secId comes from the caller; every other passed field is fixed.
     */
    fun onMedalExposeReport(secId: String) {
        ReportHelper.reportSend(
            ReportManager2,
            pageId = "",
            operObjType = "",
            operObjId = "",
            secId = secId,
            sesDetailId = ""
        )
    }

}
