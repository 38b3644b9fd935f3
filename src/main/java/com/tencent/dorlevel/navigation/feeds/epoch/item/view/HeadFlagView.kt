/*
 * Builds a small badge icon that overlaps the bottom-right corner of the sibling view with id
 * head, starting hidden.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.dorlevel.R

class HeadFlagView(context: Context) : ImageView(context) {
    init {
        setId(R.id.head_flag)
        setImageResource(R.drawable.icon_v)
        // INVISIBLE keeps the badge's layout space, so neighbours do not shift when it is shown.
        visibility = View.INVISIBLE
        layoutParams = RelativeLayout.LayoutParams(
            Dimen.dip7, Dimen.dip8
        ).apply {
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.head)
            addRule(RelativeLayout.RIGHT_OF, R.id.head)
            // The negative start margin pulls the badge back over the head's right edge so that
            // the two overlap.
            marginStart = -Dimen.dip5
        }
    }
}
