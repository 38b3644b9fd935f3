/*
 * Item view whose constructor makes it match the parent's width and wrap its height, applies side
 * and top padding from dimension resources with zero bottom padding, and then inflates
 * su_itemview_recom_kol into itself.
 */
package com.tencent.dorlevel.feeds

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.dorlevel.base.R
import org.jetbrains.anko.dimen

class SUItemViewRecommendKol(context: Context) : SUItemViewBase(context) {

    init {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(
            context.dimen(R.dimen.su_feeds_side_margin),
            context.dimen(R.dimen.su_feeds_top_margin), context.dimen(R.dimen.su_feeds_side_margin), 0)
        setLayoutParams(layoutParams)
        LayoutInflater.from(context).inflate(R.layout.su_itemview_recom_kol,
                this, true)
    }
}
