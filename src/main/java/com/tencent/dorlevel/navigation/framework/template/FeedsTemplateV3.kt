/*
 * Assembles a feed page from up to four optional view modules by handing itself as the builder to
 * a FrameworkModuleV3, and createView delegates to that framework module. The setters fill the
 * slots that the get...View callbacks read. A slot yields null until its setter has run.
 * getViewModules reports the framework module plus every slot that has been filled.
 */
package com.tencent.dorlevel.navigation.framework.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.navigation.framework.component.AbstractViewModule
import com.tencent.dorlevel.navigation.framework.component.FrameworkModuleV3
import com.tencent.dorlevel.page.BasePageModule

class FeedsTemplateV3(context: Context) : ViewTemplate, FrameworkModuleV3.ViewBuilder {
    override fun getTitleBarView(parentView: ViewGroup?): View? {
        return titleBarModule?.createView(parentView)
    }

    override fun getTabLayoutView(parentView: ViewGroup?): View? {
        return tabLayoutModule?.createView(parentView)
    }

    /**
     * The bottom slot is filled by the view pager module, not by a separate bottom module.
     */
    override fun getBottomView(parentView: ViewGroup?): View? {
        return viewPagerModule?.createView(parentView)
    }

    override fun getFloatingView(parentView: ViewGroup?): View? {
        return floatingModule?.createView(parentView)
    }

    private var titleBarModule: AbstractViewModule? = null

    private var tabLayoutModule: AbstractViewModule? = null

    private var viewPagerModule: AbstractViewModule? = null

    private var floatingModule: AbstractViewModule? = null

    fun setTitleBar(titleBar: AbstractViewModule) {
        titleBarModule = titleBar
    }

    fun setTabLayout(tabLayout: AbstractViewModule) {
        tabLayoutModule = tabLayout
    }

    fun setViewPager(viewpager: AbstractViewModule) {
        viewPagerModule = viewpager
    }

    fun setFloatingView(floatingView: AbstractViewModule) {
        floatingModule = floatingView
    }

    /**
     * Built with this template as its ViewBuilder and the constructor's context; createView below
     * passes only parentView on to it.
     */
    private val frameworkModule = FrameworkModuleV3(context, this)

    override fun createView(context: Context, parentView: ViewGroup?): View {
        return frameworkModule.createView(parentView)
    }

    /**
     * The order is fixed: framework module first, then title bar, tab layout, view pager and
     * floating. Unset slots are skipped, so with only a title bar set the list has two entries.
     */
    override fun getViewModules(): List<BasePageModule> {
        val modules = ArrayList<BasePageModule>()
        modules.add(frameworkModule)
        titleBarModule?.let {
            modules.add(it)
        }
        tabLayoutModule?.let {
            modules.add(it)
        }
        viewPagerModule?.let {
            modules.add(it)
        }
        floatingModule?.let {
            modules.add(it)
        }
        return modules
    }
}
