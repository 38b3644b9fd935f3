/*
 * Binds a related vertical video item. After the base class binds the post, it shows the post's
 * view count as formatted text with an icon drawable on its left. It also reports the cover width
 * as half the shorter screen side.
 */
package com.tencent.dorlevel.av.business.ugc.view

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper

class RelatedVerticalVideoViewHolder(itemView: View) : BaseRelatedVideoViewHolder(itemView) {

    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        data?.let { videoData ->
            val postViewCount = itemView.findViewById<TextView>(R.id.post_view_count)
            postViewCount.text = ConvertUtil.number2String(videoData.viewCount)
            postViewCount.setCompoundDrawablesWithIntrinsicBounds(PlaceHolderHelper.getPlaceHolder(R.drawable.feeds_tv), null, null, null)
            postViewCount.compoundDrawablePadding = Dimen.dip3
        }
    }

    override fun getVideoCoverWidth(): Int{
        // Taking the shorter side keeps the width the same in either orientation; a 1080 by 2340
        // screen gives 540.
        return Math.min(ViewUtil.screenWidth, ViewUtil.screenHeight) / 2
    }

}
