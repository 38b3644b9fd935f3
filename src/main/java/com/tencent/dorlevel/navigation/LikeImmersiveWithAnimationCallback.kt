/*
 * Applies the server's answer to a like or unlike request on a post. On code 0 it updates the
 * shared PostData count and flag, redraws the views, and broadcasts the new state on two buses. On
 * any other code it briefly shows the requested state and then restores the unchanged stored
 * state. All the views except the animation view are nullable and skipped when absent.
 */
package com.tencent.dorlevel.navigation

import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.InnerProcRxBus
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.extensions.uiDelay
import com.tencent.dorlevel.view.data.PostData
import org.jetbrains.anko.textColorResource
import org.json.JSONObject

internal class LikeImmersiveWithAnimationCallback(private val data: PostData, private val type: Int,
                                                  private val likeAnimView: SimpleDraweeView,
                                                  private val likeBtn: ImageView?,
                                                  private val likeNum: TextView?,
                                                  private val likeTv: TextView?) : (Int, String, Long, Int, Int) -> Unit {
    override fun invoke(seq: Int, msg: String, feedId: Long, count: Int, code: Int) {
        when (code) {
            0 -> {
                // A type of 2 counts as an unlike and any other type as a like, so with priseCount
                // 10, type 2 gives 9 and hasPrise 0, while type 1 gives 11 and hasPrise 1.
                data.priseCount = if (this.type == 2) data.priseCount - 1L else data.priseCount + 1L
                data.hasPrise = if (this.type == 2) 0 else 1
                NativeTabNetworkUtil.updateLikeImmersiveWithAnimation(likeAnimView, likeBtn, this.likeNum, data.priseCount, data.hasPrise == 1)
                likeTv?.setCompoundDrawablesWithIntrinsicBounds(if (data.hasPrise == 1) R.drawable.like_after_small else R.drawable.like_before_small, 0, 0, 0)
                likeTv?.textColorResource = if (data.hasPrise == 1) R.color.immersive_like_after_color else R.color.white
                likeTv?.text = ConvertUtil.number2String(data.priseCount)
                RxBus.post(StateSyncEvent("PGG_COMMUNITY_POST_CHANGE_EVENT", "prise", JSONObject().apply {
                    put("feedId", data.postId)
                    put("likeNum", data.priseCount)
                    // The event encodes type 1 as 0 and every other type as 2, so listeners see a
                    // different code than the request type.
                    put("type", if (this@LikeImmersiveWithAnimationCallback.type == 1) 0 else 2)
                }))
                // The same payload is posted again over the inter-process bus; the flag passed is
                // true only when running outside the main process.
                InnerProcRxBus.post(!ProcessUtil.isMainProcess(BaseApplicationLike.gApplicationLike.application), StateSyncEvent("PGG_COMMUNITY_POST_CHANGE_EVENT", "prise", JSONObject().apply {
                    put("feedId", data.postId)
                    put("likeNum", data.priseCount)
                    put("type", if (this@LikeImmersiveWithAnimationCallback.type == 1) 0 else 2)
                }))
            }
            else -> {
                // On failure data is left untouched, and the requested state is drawn from type ==
                // 1 alone: with priseCount 10 and type 1 the views show 11 and liked.
                NativeTabNetworkUtil.updateLikeImmersiveWithAnimation(likeAnimView, likeBtn, this.likeNum,
                        if (type == 1) data.priseCount + 1L else data.priseCount - 1L, type == 1)
                likeTv?.setCompoundDrawablesWithIntrinsicBounds(if (type == 1) R.drawable.like_after_small else R.drawable.like_before_small, 0, 0, 0)
                likeTv?.textColorResource = if (type == 1) R.color.immersive_like_after_color else R.color.white
                likeTv?.text = ConvertUtil.number2String(if (type == 1) data.priseCount + 1L else data.priseCount - 1L)
                // After 1.5 seconds the views fall back to the stored data, so the example above
                // returns to 10 and the not-liked icons.
                uiDelay(1500L,
                        {
                            likeBtn?.setImageResource(if (type == 1) R.drawable.like_before_immersive else R.drawable.like_after_immersive)
                            likeNum?.text = ConvertUtil.number2String(data.priseCount)
                            likeTv?.setCompoundDrawablesWithIntrinsicBounds(if (type == 1) R.drawable.like_before_small else R.drawable.like_after_small, 0, 0, 0)
                            likeTv?.textColorResource = if (type == 1) R.color.white else R.color.immersive_like_after_color
                            likeTv?.text = ConvertUtil.number2String(data.priseCount)
                        })
            }
        }
    }
}
