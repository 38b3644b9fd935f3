/*
 * Receives a list of theme data and whether it came from the network.
 */
package com.tencent.dorlevel.theme

interface ThemeDataCallback {
    fun onThemeDataBack(data: ArrayList<ThemeData>, fromNet: Boolean)
}
