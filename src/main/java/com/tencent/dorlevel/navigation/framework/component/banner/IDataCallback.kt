/*
 * Lets a data provider notify its listener that freshly loaded data is ready.
 */
package com.tencent.dorlevel.navigation.framework.component.banner

interface IDataCallback {

    /**
     * 数据加载完成后回调
     */
    fun onDataLoaded()
}
