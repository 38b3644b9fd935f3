/*
 * Applies a like request's result to a dynamic item and its like counter. Both outcomes first
 * count the like and play the liked animation. A nonzero code also schedules an undo of the count
 * and flag. itemData must be a ProfileDynamicItemData, because each branch casts it.
 */
package com.tencent.dorlevel.navigation.profile

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.view.data.BaseData

class LikeResultHandler(private val itemData: BaseData, private val view: View, private val priseAnimView: SimpleDraweeView?) : (Int, String, Long, Int, Int) -> Unit {
    override fun invoke(ret: Int, errMsg: String, priseQuantity: Long, state: Int, code: Int) {
        when (code) {
            // Only code picks the branch; code 0 keeps the change, so a count of 4 becomes 5 and
            // stays, and the counter is clickable again at once.
            0 -> {
                (itemData as ProfileDynamicItemData).priseCount++
                itemData.hasPrise = 1
                (view as? TextView)?.let { textView ->
                    NativeTabNetworkUtil.updateLikeNormalWithAnimation(priseAnimView, textView, itemData.priseCount, true)
                    textView.isClickable = true
                }
            }
            else -> {
                (itemData as ProfileDynamicItemData).priseCount++
                itemData.hasPrise = 1
                (view as? TextView)?.let {
                    NativeTabNetworkUtil.updateLikeNormalWithAnimation(priseAnimView, it, itemData.priseCount, true)
                    // request failed: restore the unliked state after the animation
                    it.postDelayed({
                        (itemData as ProfileDynamicItemData).priseCount--
                        itemData.hasPrise = 0
                        // Runs 1500 ms after the failure, turning 5 back into 4 with hasPrise 0
                        // and redrawing the unliked state, and only then re-enables clicks.
                        NativeTabNetworkUtil.updateNormalLikeUI(false, it, itemData.priseCount)
                        it.isClickable = true
                    }, 1500)
                }
            }
        }
        // Reported once per result, on success and failure alike, with the item's own report type
        // and id.
        ReportManager.reportBizData(page_id = "168", oper_obj_type = "2", oper_obj_id = "20414", oper_act_type = "13",
                obj_type = itemData.reportObjType, ret_id = itemData.reportRetId, ext6 = "\u8db3\u8ff9tab")
    }
}
