package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.page.BasePageModule

/**
 * A page module that owns a piece of the page's view.
 */
abstract class AbstractViewModule(protected val context: Context) : BasePageModule() {

    /** Builds this module's view; the template adds it to the page. */
    abstract fun createView(context: Context, parentView: ViewGroup?): View

    fun createView(parentView: ViewGroup?): View = createView(context, parentView)

    /** The page's views are built; [view] is the page's root. */
    open fun onPageCreateView(view: View?) = Unit

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
}
