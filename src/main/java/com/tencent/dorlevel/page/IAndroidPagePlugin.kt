package com.tencent.dorlevel.page

import android.os.Bundle

/**
 * A piece of behaviour attached to a page (activity, fragment or dialog) and called at its
 * lifecycle points; every hook does nothing unless overridden.
 */
interface IAndroidPagePlugin {

    fun onCreate(savedInstanceState: Bundle?) = Unit

    fun onPageShow() = Unit

    fun onPageHide() = Unit

    fun onDestroy() = Unit
}
