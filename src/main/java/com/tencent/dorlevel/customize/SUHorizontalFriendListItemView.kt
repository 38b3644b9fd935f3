/*
 * Friend-list item that inflates the horizontal friend item layout into itself as soon as it is
 * constructed, and sizes itself to wrap its content.
 */
package com.tencent.dorlevel.customize

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.dorlevel.base.R as R2
import com.tencent.dorlevel.feeds.SUItemViewBase

/**
 * 手Q好友列表，横向滚动列表
 */
class SUHorizontalFriendListItemView(context: Context) : SUItemViewBase(context) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // The layout params are set before inflating, so the view starts out wrapping the inflated
        // children instead of filling its parent.
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R2.layout.su_itemview_horizontal_qq_friend_list_item, this, true)
    }
}
