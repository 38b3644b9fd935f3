/*
 * Applies the result of a like request to a post and its like button, branching only on code; ret,
 * errMsg, priseQuantity and state are only logged.
 */
package com.tencent.dorlevel.navigation.attentiontab

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

class FollowTabLikeResultCallback(private val data: BaseData, private val v: View,
                                  private val priseAnimView: SimpleDraweeView,
                                  private val reportPosition: Int) : Function5<Int, String, Long, Int, Int, Unit> {
    override fun invoke(ret: Int, errMsg: String, priseQuantity: Long, state: Int,
                        code: Int) {
        LogUtil.d("FollowTabFragment",
                "like ret:" + ret +
                        " errMsg:" + errMsg +
                        " priseQuantity:" + priseQuantity +
                        " state:" + state +
                        " code:" + code)
        // Both branches first lower the count by one and clear hasPrise, then animate the button
        // to the unliked count.
        when (code) {
            // For code 0 the unliked state stands, and the button is re-enabled and the report
            // sent at once.
            0 -> {
                (data as PostData).let {
                    // data must be a PostData, or this cast throws.
                    it.priseCount--
                    it.hasPrise = 0
                }
                (v as? TextView)?.let {
                    NativeTabNetworkUtil.updateLikeNormalWithAnimation(priseAnimView, it,
                            (data as PostData).priseCount, false)
                    // Re-enabling and reporting happen only when v is a TextView.
                    it.isClickable = true
                    RecommendUtil.reportBizData(111, data,
                            "118",
                            "\u5173\u6ce8", null,
                            reportPosition)
                }
            }
            else -> {
                (data as PostData).let {
                    // Any other code ends with the post liked again: with a priseCount of 5, the
                    // button animates to 4, and 1000 ms later it shows 5 as liked.
                    it.priseCount--
                    it.hasPrise = 0
                }
                (v as? TextView)?.let {
                    NativeTabNetworkUtil.updateLikeNormalWithAnimation(priseAnimView, it,
                            (data as PostData).priseCount, false)
                    // Restore the liked state after the animation delay
                    it.postDelayed({
                        (data as PostData).let {
                            it.priseCount++
                            it.hasPrise = 1
                        }
                        NativeTabNetworkUtil.updateNormalLikeUI(true, it,
                                (data as PostData).priseCount)
                        // In this branch, re-enabling and reporting wait until the delay has
                        // passed.
                        it.isClickable = true
                        RecommendUtil.reportBizData(111, data,
                                "118",
                                "\u5173\u6ce8", null,
                                reportPosition)
                    }, 1000)
                }
            }
        }
    }
}
