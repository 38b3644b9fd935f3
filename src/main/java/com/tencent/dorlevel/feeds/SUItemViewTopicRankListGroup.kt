/*
 * Item view whose constructor inflates su_itemview_topic_rank_list_group and attaches the result
 * directly as this view's own child content.
 */
package com.tencent.dorlevel.feeds

import android.content.Context
import android.view.LayoutInflater
import com.tencent.dorlevel.base.R

class SUItemViewTopicRankListGroup(context: Context) : SUItemViewBase(context) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.su_itemview_topic_rank_list_group, this, true)
    }
}
