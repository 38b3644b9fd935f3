/*
 * Applies a local praise toggle to an item and its TextView. Action 2 adds one to the count, sets
 * state 1 and uses code 111. Any other action subtracts one, sets state 0 and uses 110, so a count
 * of 5 becomes 6 or 4.
 */
package com.tencent.dorlevel.navigation.recommend

import android.widget.TextView
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.view.builder.ChasingPositionTracker
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.IPrise

class PraiseStateRunnable internal constructor(private val action: Int, private val prise: IPrise, private val view: TextView) : Runnable {

    override fun run() {
        val type: Int
        if (action == 2) {
            prise.priseQuantity += 1
            prise.praiseState = 1
            type = 111
        } else {
            prise.priseQuantity -= 1
            prise.praiseState = 0
            type = 110
        }
        NativeTabNetworkUtil.showPraiseCount(true, view, prise.priseQuantity, prise.priseText)
        if (prise is BaseData) {
            RecommendNavigator.reportFollowState(prise, ChasingPositionTracker.type, type)
        }
        // The view becomes clickable again only after the count is redrawn and the report is sent.
        view.setClickable(true)
    }
}
