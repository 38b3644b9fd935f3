/*
 * Applies the result of a follow action to its button and, when a QQ friend is followed, asks the
 * fragment to add the friend item at the given position.
 */
package com.tencent.dorlevel.navigation.attentiontab

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.RecommendKOLData

class FollowTabFollowResultCallback(private val listener: FollowTabClickListener, private val type: Int,
                                    private val data: BaseData, private val reportInfo: Map<*, *>,
                                    private val followView: TextView?, private val activity: FragmentActivity,
                                    private val position: Int) : Function3<Int, String, Int, Unit> {
    override fun invoke(ret: Int, errMsg: String, actionStatus: Int) {
        // Only a ret of -1 is ignored; errMsg and actionStatus are never read.
        if (ret != -1) {
            // A type of 1 maps to state 1 and every other type to state 0.
            val stateId = if (1 == type) {
                1
            } else {
                0
            }
            followView?.let {
                it.background = activity.resources.getDrawable(data.getFollowStateDrawableId(stateId))
                it.text = activity.resources.getString(data.getFollowStateTextString(stateId))
                it.setTextColor(data.getFollowStateTextColor(stateId))

            }
            // Here data must be a RecommendKOLData, or the cast throws.
            if ((data as RecommendKOLData).isQQFriend &&
                1 == type) {
                listener.fragment.addQQFriendItem(position)
            }
        }
    }
}
