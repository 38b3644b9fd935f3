package com.tencent.dorlevel.reader.catalog

import android.view.View
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData

/**
 * Clicks on the catalog's entries: the clicked section becomes the adapter's current one, the
 * catalog's callback is told of it and the catalog closes. Written from its caller (MangaCatalog).
 */
class MangaCatalogClickListener(private val adapter: MangaCatalogAdapter, private val catalog: MangaCatalog) : OnViewClickListener {

    override fun onViewClick(v: View, data: BaseData, position: Int) {
        val info = data as? MangaCatalogInfo ?: return
        adapter.currentSectionId = info.sectionID
        adapter.notifyDataSetChanged()
        catalog.callback?.onItemClick(info)
        catalog.dismiss()
    }
}
