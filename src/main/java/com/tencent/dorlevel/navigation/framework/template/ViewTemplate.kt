package com.tencent.dorlevel.navigation.framework.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.page.BasePageModule

/**
 * Lays out a framework page from its view modules.
 */
interface ViewTemplate {

    /** Builds the page's root view from the modules set on the template. */
    fun createView(context: Context, parentView: ViewGroup?): View

    /** The modules whose views the template lays out, in layout order. */
    fun getViewModules(): List<BasePageModule>
}
