/*
 * Item view that first sets wrap-content width and height as its own layout params, then inflates
 * su_itemview_topic_rank_list_item into itself, all during construction.
 */
package com.tencent.dorlevel.feeds

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.dorlevel.base.R

class SUItemViewTopicRankListItem(context: Context) : SUItemViewBase(context) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        LayoutInflater.from(context).inflate(R.layout.su_itemview_topic_rank_list_item, this, true)
    }
}
