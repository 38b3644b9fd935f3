/*
 * Handles the outcome of a pay request started from a download pay dialog. On success it marks the
 * listed sections as bought, runs the plugin's modify task for the comic and closes the dialog. On
 * failure it shows a toast, closes the dialog and reports false.
 */
package com.tencent.nijigen.hybrid.plugin

import com.tencent.nijigen.download.comics.db.ComicData
import com.tencent.nijigen.download.ui.PayDownloadDialog
import com.tencent.dorlevel.pay.PayAction
import com.tencent.dorlevel.utils.ToastUtil

internal class ShowPayDialogCallback(private val dialog: PayDownloadDialog, private val plugin: ComicDownloadPlugin,
                                     private val sectionIdList: ArrayList<String>, private val comicData: ComicData,
                                     private val type: Int, private val completeAction: ((Boolean) -> Unit)?) : PayAction.PayActionCallback {
    override fun onGiftPaySuccess(req: PayAction.PayRequest, giftId: Long) {
    }

    override fun onSuccess(req: PayAction.PayRequest, tipString: String, isGift: Boolean) {
        //付款成功，修改buystate
        plugin.dataHandler?.run {
            sectionIdList.forEach {
                cacheUserBuyStateMap[it] = 1
            }
        }
        plugin.dealModifyTask(comicData, type, completeAction)
        dialog.dismiss()
    }

    override fun onFailure(req: PayAction.PayRequest, errorCode: Int, errorMsg: String) {
        ToastUtil.show(plugin.mRuntime.activity.applicationContext, "支付失败")
        dialog.dismiss()
        // Only this path calls completeAction directly; on success it is passed to dealModifyTask
        // instead.
        completeAction?.invoke(false)
    }
}
