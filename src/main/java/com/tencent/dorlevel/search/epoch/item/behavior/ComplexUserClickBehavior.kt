/*
 * Routes clicks inside a complex user search item by view id. The data-based handler opens the
 * user's profile only for the user-info view. The holder-based handler runs the base handling,
 * looks up the bound data, and for the follow button passes the current follow state and the wave
 * image view to onFollowClick.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.data.ComplexUserData

class ComplexUserClickBehavior : BaseEpochSearchClickBehavior<ComplexUserData>() {

    override fun onViewClick(
        view: View,
        data: ComplexUserData,
        position: Int,
        activity: Activity
    ) {
        when (view.id) {
            R.id.complex_user_info -> ProfileActivity.openProfileActivity(activity,
                    data.uin.toLongOrDefault())
        }
    }

    override fun onViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        super.onViewClick(view, viewHolder)
        val data = findData(viewHolder)
        // If no data is found for the holder, even a follow tap does nothing.
        if (data != null) {
            when(view?.id) {
                R.id.follow -> onFollowClick(data.followState,
                        findView<SimpleDraweeView>(R.id.complex_user_wave, viewHolder))
            }
        }
    }
}
