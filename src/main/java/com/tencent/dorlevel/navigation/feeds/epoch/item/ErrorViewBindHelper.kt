/*
 * Picks the placeholder image for an empty or failed feed page from an integer state code and sets
 * whether the retry view shows; callers pass the code with both views in one call.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item

import android.view.View
import android.widget.ImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.setVisibility

class ErrorViewBindHelper {
    fun bindErrorView(type: Int, errorView: ImageView, retryView: View) {
        // 空白页显示
        when (type) {
            1 -> {
                errorView.setImageResource(R.drawable.net_error)
            }
            // 内容为空
            3,
            7 -> {
                errorView.setImageResource(R.drawable.content_empty)
            }
            // 收藏为空
            8 -> {
                errorView.setImageResource(R.drawable.collect_empty)
            }
            // Code 9 reuses the empty-collection image of code 8.
            9 -> {
                errorView.setImageResource(R.drawable.collect_empty)
            }
            // 搜索为空
            10 -> {
                errorView.setImageResource(R.drawable.search_empty)
            }
            // 关注为空
            11 ->
                errorView.setImageResource(R.drawable.attention_empty)
            // 粉丝为空
            12 ->
                errorView.setImageResource(R.drawable.fans_empty)
            else -> {
                // Any unlisted code lands here, including 13, which gets the business error image
                // while still getting the retry view, since retry visibility follows only whether
                // the code is 1 or 13.
                errorView.setImageResource(R.drawable.business_error)
            }
        }

        // 网络错误, 允许重新加载
        retryView.setVisibility(type == 1 || type == 13)
    }
}
