/*
 * Opens the user level detail page on a tap, then tells the optional listener the post and the row
 * position.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import com.tencent.dorlevel.navigation.profile.UserLevelHelper
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class UserLevelClickListener(private val data: PostData, private val holder: LaputaViewHolder, private val listener: OnViewClickListener?) : View.OnClickListener {
    override fun onClick(v: View) {
        // The page opens with the row's own context, and it opens even when no listener is set.
        UserLevelHelper.gotoUserLevelDetailPage(holder.itemView.context)
        listener?.onViewClick(v, data, holder.layoutPosition)
    }
}
