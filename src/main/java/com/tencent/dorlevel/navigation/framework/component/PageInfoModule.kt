/*
 * Hands back a page id and an optional exposure parameter, both fixed at construction, through the
 * page and module interfaces it implements.
 */
package com.tencent.dorlevel.navigation.framework.component

import com.tencent.dorlevel.page.IAndroidPage
import com.tencent.dorlevel.page.IPageModule
import com.tencent.dorlevel.report.data.PvExposureParam

open class PageInfoModule(private val pageId: String,
                          private val param: PvExposureParam? = null) : IPageModule, IAndroidPage {

    override fun getPageId(): String = pageId

    override fun getPvParam(): PvExposureParam? = param
}
