/*
 * Page plugin adding a fragment hidden-state hook that does nothing by default.
 */
package com.tencent.dorlevel.page

interface IFragmentPlugin : IAndroidPagePlugin {

    /**
     * 这个方法对应AndroidFragment的`onHiddenChanged(hidden: Boolean)`
     */
    fun onHiddenChanged(hidden: Boolean) = Unit

}
