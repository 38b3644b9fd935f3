/*
 * Common base for the collected-post rows, such as the media and text post holders. Each subclass
 * gets the profile collect lifecycle behaviour and reports no exposure parameters, and must supply
 * its own onBindData.
 */
package com.tencent.nijigen.navigation.profile.collect

import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.profile.behavior.ProfileCollectLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.PostData

abstract class ProfileCollectPostItemViewHolder(itemView: View) : BaseFeedViewHolder<PostData>(itemView) {

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // Added after the superclass has registered its own behaviours. A null list adds nothing.
        behaviors?.add(ProfileCollectLifecycleBehavior())
    }

    override fun getExposureParam(): PvExposureParam? {
        return null
    }
}
