/*
 * Applies the result of a praise request to its TextView. It syncs the item's praise state to
 * targetState, redraws the count and then updates the view. With a null view nothing runs, not
 * even the state sync.
 */
package com.tencent.dorlevel.navigation.recommend

import android.widget.TextView
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.view.builder.ChasingPositionTracker
import com.tencent.dorlevel.view.data.IPrise
import kotlin.jvm.functions.Function5

/**
 * 点赞回调
 */
internal class PraiseResultHandler(private val view: TextView?, private val prise: IPrise, private val targetState: Int) : Function5<Int, String, Long, Int, Int, kotlin.Unit> {

    override fun invoke(ret: Int, errMsg: String, quantity: Long, state: Int, type: Int) {
        val textView = view as? TextView
        if (null != textView) {
            RecommendNavigator.syncPraiseState(prise, targetState)
            // The first argument is true only when targetState is 1.
            NativeTabNetworkUtil.showPraiseCount(targetState == 1, textView, prise.priseQuantity, prise.priseText)
            // Type 0 takes the holder-based update, which also gets the tracker type; any other
            // type uses the plain update.
            when (type) {
                0 -> RecommendNavigator.updatePraiseViewWithHolder(textView, prise, ChasingPositionTracker.type, targetState)
                else -> RecommendNavigator.updatePraiseView(textView, prise, targetState)
            }
        }
    }
}
