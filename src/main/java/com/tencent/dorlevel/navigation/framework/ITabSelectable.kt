/*
 * Declares a single operation: selecting a tab by its name string.
 */
package com.tencent.dorlevel.navigation.framework

interface ITabSelectable {
    fun selectTabByName(tabName: String)
}
