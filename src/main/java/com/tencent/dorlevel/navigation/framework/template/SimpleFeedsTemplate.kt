/*
 * Lays out an optional title bar and an optional fragment module in a full-size RelativeLayout,
 * stacking the fragment below the title bar when both are set. Modules must be set before
 * createView, which reads them once per call. getViewModules returns the same set modules, title
 * bar first. isNeedNotch, on by default, adds top padding sized from NotchUtils.
 */
package com.tencent.dorlevel.navigation.framework.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.framework.component.AbstractViewModule
import com.tencent.dorlevel.page.BasePageModule
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.NotchUtils
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class SimpleFeedsTemplate : ViewTemplate {

    private var titleBarModule: AbstractViewModule? = null
    private var fragmentModule: AbstractViewModule? = null

    fun setTitleBarModule(titleBar: AbstractViewModule) {
        titleBarModule = titleBar
    }

    fun setFragmentModule(fragment: AbstractViewModule) {
        fragmentModule = fragment
    }

    var isNeedNotch: Boolean = true

    override fun createView(context: Context, parentView: ViewGroup?): View {
        val rootLayout = RelativeLayout(context).apply {
            id = R.id.rootLayout
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
        // The title bar view is given the fixed id R.id.titleBar so the fragment can anchor below
        // it. This replaces any id the module's view already had.
        titleBarModule?.apply {
            rootLayout.addView(createView(rootLayout).apply {
                id = R.id.titleBar
            }, RelativeLayout.LayoutParams(matchParent, wrapContent))
        }
        fragmentModule?.apply {
            val layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            // BELOW is added only when a title bar module exists; otherwise the fragment fills the
            // root from its top edge.
            titleBarModule?.let {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.titleBar)
            }
            rootLayout.addView(createView(rootLayout), layoutParams)
        }
        if (isNeedNotch) {
            // Top padding is the notch height, or 27dp when no notch height is reported
            val notchHeight = NotchUtils.getNotchHeight(context)
            // Only the top padding changes; left, right and bottom keep the root layout's current
            // values.
            rootLayout.setPadding(rootLayout.paddingLeft, if (notchHeight == 0) ConvertUtil.dp2px(27f) else notchHeight, rootLayout.paddingRight, rootLayout.paddingBottom)
        }

        return rootLayout
    }

    /**
     * Without either module the list is empty; with both it has two entries, title bar first.
     */
    override fun getViewModules(): List<BasePageModule> {
        val modules = ArrayList<BasePageModule>()
        titleBarModule?.apply {
            modules.add(this)
        }
        fragmentModule?.apply {
            modules.add(this)
        }
        return modules
    }
}
