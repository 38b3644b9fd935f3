/*
 * Handles the reply to a real-time report by checking its ret code. A ret of 0 logs success, then
 * logs one line per listData entry that pairs the shared action type and page id with that entry's
 * position id. Any other ret logs the code and the server's error message.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataRsp
import com.tencent.dorlevel.wns.protocols.community.ShareData
import com.tencent.dorlevel.wns.protocols.community.listData
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Consumer

class AlgorithmReportSuccessConsumer(private val dispatchId: Int, private val listData: ArrayList<listData>, private val shareData: ShareData) : Consumer<FromServiceMsg<SReportRealTimeDataRsp>> {
    override fun accept(response: FromServiceMsg<SReportRealTimeDataRsp>) {
        if (response.data.ret == 0) {
            LogUtil.d("recommendData_algorithmReport", "algorithm report success. dispatchId:$dispatchId")
            // An empty list logs only the success line; getOrNull keeps each lookup within the
            // list's bounds.
            for (i in 0 until listData.size) {
                LogUtil.d("recommendData_algorithmReport", "action_type is ${shareData.action_type}, page_id is ${shareData.page_id} position_id is ${listData.getOrNull(i)?.position_id}, dispatchId:$dispatchId")
            }
        } else {
            LogUtil.e("recommendData_algorithmReport", "algorithm report fail, errorCode:${response.data.ret} , errorMsg:${response.data.errmsg}, dispatchId:$dispatchId")
        }
    }
}
