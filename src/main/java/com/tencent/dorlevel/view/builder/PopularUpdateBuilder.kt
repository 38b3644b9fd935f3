/*
 * Sets up a recommend module as a two-column grid. getSpanCount returns 2, and getItemDecoration
 * spaces those 2 columns by 7dp, converted to pixels through the application context.
 */
package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.widget.common.GridSpaceItemDecoration

class PopularUpdateBuilder : RecommendModuleBuilder() {
    override fun getItemDecoration(): GridSpaceItemDecoration{
        return GridSpaceItemDecoration(2, ConvertUtil.dp2px(7f, BaseApplicationLike.gApplicationLike.application.applicationContext), false)
    }

    override fun getSpanCount(): Int{
        return 2
    }

    companion object
}
