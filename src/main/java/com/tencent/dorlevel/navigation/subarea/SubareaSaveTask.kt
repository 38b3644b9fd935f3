/*
 * Each partition range's items become SubareaData rows carrying that range's type. All rows are
 * gathered into one list and inserted in a single call. The list keeps the order of the ranges,
 * and within each range the order of its items.
 */
package com.tencent.dorlevel.navigation.subarea

import com.tencent.dorlevel.data.SubareaData
import com.tencent.dorlevel.data.interfaces.DaoImpl
import com.tencent.dorlevel.wns.protocols.community.SPartitionRangeInfo

/**
 * Clears the stored subareas and stores the items of every range of type 1, 2 or 3.
 */
class SubareaSaveTask(private val daoImpl: DaoImpl<SubareaData>,
                      private val list: ArrayList<SPartitionRangeInfo>) : Runnable {
    override fun run() {
        // The delete comes first, so the insert below replaces the old rows instead of adding to
        // them.
        daoImpl.deleteAll()
        val byType = ArrayList<SubareaData>()
        val animeArray = ArrayList<SubareaData>()
        val subareaArray = ArrayList<SubareaData>()
        val gameArray = ArrayList<SubareaData>()
        list.forEach {
            // Ranges of any other type add nothing. For example, ranges of type 1 (two items), 4
            // (three items) and 2 (one item) give three rows.
            when (it.type) {
                1 -> {
                    val itemList = it.itemList
                    itemList.forEach {
                        val subarea = SubareaData()
                        subarea.name = it.name
                        subarea.icon = it.icon
                        subarea.link = it.link
                        subarea.type = 1
                        // Type 1 rows get a blank type name, while types 2 and 3 copy the range's
                        // typeName onto every row.
                        subarea.typeName = ""
                        animeArray.add(subarea)
                    }
                    // The per-type buffer is cleared after copying, so a later range of the same
                    // type does not add these rows twice.
                    byType.addAll(animeArray)
                    animeArray.clear()
                }
                2 -> {
                    val typeName = it.typeName
                    val itemList = it.itemList
                    itemList.forEach {
                        val animeSubarea = SubareaData()
                        animeSubarea.name = it.name
                        animeSubarea.icon = it.icon
                        animeSubarea.link = it.link
                        animeSubarea.type = 2
                        animeSubarea.typeName = typeName
                        gameArray.add(animeSubarea)
                    }
                    byType.addAll(gameArray)
                    gameArray.clear()
                }
                3 -> {
                    val typeName = it.typeName
                    val itemList = it.itemList
                    itemList.forEach {
                        val subarea = SubareaData()
                        subarea.name = it.name
                        subarea.icon = it.icon
                        subarea.link = it.link
                        subarea.type = 3
                        subarea.typeName = typeName
                        subareaArray.add(subarea)
                    }
                    byType.addAll(subareaArray)
                    subareaArray.clear()
                }
            }
        }
        // This runs even when no row was built, passing an empty list.
        daoImpl.insert(byType)
    }
}
