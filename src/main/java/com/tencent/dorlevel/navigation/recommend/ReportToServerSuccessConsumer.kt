/*
 * Handles the server's reply to a real-time data report. A zero return code counts as success. For
 * action type 1 the reported ids, each suffixed with the dispatch id, are appended to the shared
 * RecommendUtil.actionOneIdList; other action types only log a summary. Each item then gets a
 * debug line, while a non-zero code is logged as an error and changes no state.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataRsp
import com.tencent.dorlevel.wns.protocols.community.ShareData
import com.tencent.dorlevel.wns.protocols.community.listData
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Consumer

class ReportToServerSuccessConsumer(private val shareData: ShareData, private val toReportIdList: ArrayList<String>?,
                                    private val dispatchId: Int,
                                    private val toReportList: ArrayList<listData>) : Consumer<FromServiceMsg<SReportRealTimeDataRsp>> {

    override fun accept(msg: FromServiceMsg<SReportRealTimeDataRsp>) {
        with(msg.data) {
            if (ret == 0) {
                // action type 1: remember the reported ids as already exposed
                if (shareData.action_type == 1) {
                    // Keys take the form "<id>_<dispatchId>", so id "abc" in dispatch 7 becomes
                    // "abc_7"; a null id list yields null, and nothing is added.
                    val newDelIdList = toReportIdList?.map { "${it}_$dispatchId" }?.run { ArrayList(this) }
                    newDelIdList?.let { RecommendUtil.actionOneIdList.addAll(newDelIdList) }
                    LogUtil.d("recommendData_algorithmReport", "report to server idList  success : $newDelIdList, dispatchId:$dispatchId")
                } else {
                    LogUtil.d("recommendData_algorithmReport", "report success , action_type:${shareData.action_type} , listData size:${toReportList.size} , " +
                            "item_id:${toReportList[0].item_id}, dispatchId:$dispatchId")
                }
                // Runs after either action-type branch, writing one debug line per reported item
                // with its position.
                for (index in 0 until toReportList.size) {
                    LogUtil.d("recommendData_algorithmReport", "action_type is ${shareData.action_type}, page_id is ${shareData.page_id} " +
                            "position_id is ${toReportList.getOrNull(index)?.position_id}, dispatchId:$dispatchId")
                }
            } else {
                LogUtil.e("recommendData_algorithmReport", "algorithm report fail, errorCode:$ret , errorMsg:$errmsg, dispatchId:$dispatchId")
            }
        }
    }
}
