/*
 * Handles the result of a praise request. For BaseData items it reports code 111 when targetState
 * is 2 and 110 otherwise, then passes ret on to updatePraiseCount.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.view.builder.ChasingPositionTracker
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.IPrise
import kotlin.jvm.functions.Function5

internal class PraiseCountHandler(private val prise: IPrise, private val targetState: Int) : Function5<Int, String, Long, Int, Int, kotlin.Unit> {

    override fun invoke(ret: Int, errMsg: String, quantity: Long, state: Int, type: Int) {
        if (prise is BaseData) {
            RecommendNavigator.reportFollowState(prise, ChasingPositionTracker.type, if (targetState == 2) 111 else 110)
        }
        // This runs for every ret, failures included.
        RecommendNavigator.updatePraiseCount(ret, prise, targetState)
    }
}
