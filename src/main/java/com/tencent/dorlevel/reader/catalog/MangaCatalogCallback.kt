/*
 * Lets a listener react when an item in a manga catalog is clicked.
 */
package com.tencent.dorlevel.reader.catalog

interface MangaCatalogCallback {
    fun onItemClick(catalogInfo: MangaCatalogInfo)
}
