/*
 * Applies the result of a follow or unfollow request to an item's data and its follow view. It is
 * called with (ret, errMsg, code) and branches on code alone. Code 0 writes the new follow state
 * into the data object that itemType selects, then redraws the view from that data. Any other code
 * leaves the data alone: it shows the requested look on the view, then a delayed runnable restores
 * the previous look. Only TextView and ImageView are handled; any other view is left as it is.
 */
package com.tencent.dorlevel.navigation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RecommendKOLData
import com.tencent.dorlevel.view.data.UserData

/**
 * action 1 sets the follow state to 1 and picks the followed drawables; any other value sets the
 * state to 0 and picks the unfollowed ones.
 */
internal class FollowStateUpdater(
        private val data: BaseData,
        private val action: Int,
        private val view: View) : (Int, String, Int) -> Unit {

    @Suppress("ComplexMethod")
    override fun invoke(ret: Int, errMsg: String, code: Int) {
        LogUtil.d("NativeTabNetworkUtil", "follow ret:$ret errMsg:$errMsg code:$code")
        // Only code is tested; ret and errMsg are only logged, so a caller must pass 0 as code
        // only when the request succeeded.
        when (code) {
            0 -> {
                when (data.itemType) {
                    // Each itemType branch casts data to the class it expects. A failed cast, or
                    // an itemType other than 32, 6 or 4, changes nothing even when code is 0.
                    32 -> {
                        (data as? RecommendKOLData)?.let {
                            // For example, action 1 stores 1, and the view then shows the
                            // background, text and color that RecommendKOLData returns for state
                            // 1.
                            it.followStatus = if (1 == action) 1 else 0
                            //update follow view
                            (view as? TextView)?.let { view ->
                                view.background = view.context.resources.getDrawable(it.getFollowStateDrawableId(it.followStatus))
                                view.text = view.context.resources.getString(it.getFollowStateTextString(it.followStatus))
                                view.setTextColor(it.getFollowStateTextColor(it.followStatus))
                            }

                            (view as? ImageView)?.let { view ->
                                view.setImageResource(if (it.followStatus != 0) R.drawable.immersive_author_followed else R.drawable.immersive_author_unfollow)
                            }
                        }
                    }
                    6 -> {
                        (data as? UserData)?.let {
                            // This branch writes followState rather than followStatus. Its
                            // TextView update sets the text and color but leaves the background
                            // unchanged.
                            it.followState = if (1 == action) 1 else 0
                            //update follow view
                            (view as? TextView)?.let { view ->
                                view.text = view.context.resources.getString(it.getFollowStateTextString(it.followState))
                                view.setTextColor(it.getFollowStateTextColor(it.followState))
                            }

                            (view as? ImageView)?.let { view ->
                                view.setImageResource(if (it.followState != 0) R.drawable.immersive_author_followed else R.drawable.immersive_author_unfollow)
                            }
                        }
                    }
                    4 -> {
                        (data as? PostData)?.let {
                            // The state is written to postAuthor, not to the PostData itself.
                            it.postAuthor.followStatus = if (1 == action) 1 else 0
                            //update follow view
                            (view as? TextView)?.let { view ->
                                view.background = view.context.resources.getDrawable(it.getFollowStateDrawableId(it.postAuthor.followStatus))
                                view.text = view.context.resources.getString(it.getFollowStateTextString(it.postAuthor.followStatus))
                                view.setTextColor(it.getFollowStateTextColor(it.postAuthor.followStatus))
                            }

                            (view as? ImageView)?.let { view ->
                                view.setImageResource(if (it.postAuthor.followStatus != 0) R.drawable.immersive_author_followed else R.drawable.immersive_author_unfollow)
                            }
                        }
                    }
                }
            }
            else -> {
                //except
                if (1 == action) {
                    (view as? TextView)?.let { view ->
                        view.background = view.context.resources.getDrawable(R.drawable.btn_follow_bg)
                        // A follow has failed here, so the button shows btn_follow_bg for 500 ms.
                        // Then ResetFollowButtonRunnable restores btn_unfollow_bg and the follow
                        // text. The view stays referenced until the runnable runs.
                        view.postDelayed(ResetFollowButtonRunnable(view), 500)
                    }
                    (view as? ImageView)?.let { view ->
                        view.setImageResource(R.drawable.immersive_author_followed)
                        // The followed icon stays for 500 ms, then ResetFollowImageRunnable puts
                        // back the unfollow icon.
                        view.postDelayed(ResetFollowImageRunnable(view), 500)
                    }
                } else {
                    (view as? TextView)?.let { view ->
                        view.background = view.context.resources.getDrawable(R.drawable.btn_unfollow_bg)
                        // Mirrors the follow case: btn_unfollow_bg shows for 500 ms, then the
                        // followed background and text return.
                        view.postDelayed(ResetUnfollowButtonRunnable(view), 500)
                    }
                    (view as? ImageView)?.let { view ->
                        view.setImageResource(R.drawable.immersive_author_unfollow)
                        view.postDelayed(ResetUnfollowImageRunnable(view), 500)
                    }
                }
            }
        }
    }
}
