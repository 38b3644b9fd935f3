package com.tencent.nijigen.navigation.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.nijigen.R
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.nijigen.navigation.profile.ui.ProfileVideoViewHolder

/**
 * The profile's video grid (ProfileVideoFragment): each post of the user's video list is a
 * ProfileVideoViewHolder cell.
 */
class ProfileVideoAdapter : BaseLifecycleAdapter<BaseData>() {
    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
            ProfileVideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_video, parent, false))
}
