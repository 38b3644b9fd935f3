/*
 * Handles taps on a banner feed item. A non-empty jumpUrl is logged and then opened as a hybrid
 * page through HybridHelper. A null or empty one only writes a debug line and opens nothing.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.behavior

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.view.data.BannerData

class BannerClickBehavior : BaseFeedBehavior<BannerData>() {
    override fun onItemViewClick(view: View, data: BannerData, position: Int, activity: Activity) {

        // TextUtils.isEmpty is true for both null and "", so either case takes the else branch.
        if (!TextUtils.isEmpty(data.jumpUrl)) {
            // The builder comes from StringOptimizer's pool and is handed back by
            // recycleStringBuilder.
            val builder = StringOptimizer
                    .obtainStringBuilder()
                    .append("jumpUrl is ")
                    .append(data.jumpUrl)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.debug(
                    ClassNameUtils.getClassName(this),
                    builder.toString()
            )
            // The page opens only after the log line is written, with the same url that was
            // logged.
            HybridHelper.openHybridActivity(activity, data.jumpUrl)
        } else {
            LogUtil.instance.debug(ClassNameUtils.getClassName(this), "noJumpUrl for banner")
        }
    }
}
