package com.tencent.dorlevel.navigation.framework

import com.tencent.dorlevel.navigation.framework.template.ViewTemplate
import com.tencent.dorlevel.page.IPageModule

/**
 * PageFramework 提供的 Page 的配置
 *
 * @param pageId 页面 id
 * @param template 页面模版
 */
class PageConfig(
    val pageId: String,
    val template: ViewTemplate,
    /**
     * 业务模块
     *
     * 在 [template] 提供的模块基础上，提供一些额外的业务模块
     */
    private val modules: List<IPageModule>
) {

    /**
     * 创建的所有模块
     */
    fun getPageModules(): List<IPageModule> = template.getViewModules() + modules

}
