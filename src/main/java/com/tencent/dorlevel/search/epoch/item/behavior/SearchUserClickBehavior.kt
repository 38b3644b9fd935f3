/*
 * Routes clicks on a user search item. Tapping the item itself opens that user's profile. Tapping
 * the follow button hands the current follow state and the holder's wave image view to
 * onFollowClick.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.data.UserData

class SearchUserClickBehavior : BaseEpochSearchClickBehavior<UserData>() {
    override fun onItemViewClick(view: View, data: UserData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        // toLongOrDefault converts the uin string, so a uin that is not a number yields that
        // function's default instead of throwing.
        ProfileActivity.openProfileActivity(activity, data.uin.toLongOrDefault())
    }

    override fun onViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        super.onViewClick(view, viewHolder)
        // The method returns early if no data is found for the holder. A null view maps to id -1,
        // which matches no branch.
        val data = findData(viewHolder) ?: return
        when (view?.id ?: -1) {
            R.id.follow -> onFollowClick(data.followState, findView<SimpleDraweeView>(R.id.wave, viewHolder))
        }
    }
}
