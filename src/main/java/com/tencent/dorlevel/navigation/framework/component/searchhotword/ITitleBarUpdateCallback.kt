/*
 * Receives an updated list of hot-word strings for a title bar.
 */
package com.tencent.dorlevel.navigation.framework.component.searchhotword

interface ITitleBarUpdateCallback {
    fun onSrarchHotWordUpdate(hotwordList: List<String>)
}
