/*
 * Default tips behaviour for pull-refresh headers: implementers hold a tips provider, a trigger
 * flag and the layout, and showTips passes the provider's text to the layout.
 */
package com.tencent.dorlevel.widget.pullrefresh

import android.text.TextUtils
import com.tencent.dorlevel.utils.LogUtil
import com.yan.pullrefreshlayout.PullRefreshLayout

interface PullRefreshHeaderView {

    var pullRefreshTipsProvider: PullRefreshTipsProvider?

    var tipsTrigger: Boolean

    var pullRefreshLayout: PullRefreshLayout?

    fun showTips() {
        if (pullRefreshTipsProvider != null) {
            val tips = pullRefreshTipsProvider?.getRefreshTips()
            LogUtil.debug(
                "MineTabPullRefreshAnimationView",
                "showTips: tips=$tips, tipsTrigger=$tipsTrigger"
            )
            // Tips show only when tipsTrigger is true and the text is neither null nor empty.
            if (!TextUtils.isEmpty(tips) && tipsTrigger) {
                pullRefreshLayout?.showRefreshTips(tips)
            }
        } else {
            LogUtil.debug("MineTabPullRefreshAnimationView", "showTips: mProvider == null")
        }
    }
}
