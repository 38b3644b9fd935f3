/*
 * Stores a mine-tab module's display form and converts it to a grid column count; the constructor
 * type goes both to BaseData and to a mutable type property.
 */
package com.tencent.dorlevel.navigation.mine.data

import com.tencent.dorlevel.view.data.BaseData

abstract class BaseMineTabModuleData(type: Int): BaseData(type) {

    open var moduleForm = MODULE_FORM_TWO_COL
    var type: Int

    companion object {
        const val MODULE_FORM_TWO_COL = 0
        const val MODULE_FORM_FOUR_COL = 1
        const val MODULE_FORM_LIST = 2

        private const val COLUMNS_TWO = 2
        private const val COLUMNS_FOUR = 4
    }

    init {
        this.type = type
    }

    /**
     * List form and any unknown value give 0, e.g. MODULE_FORM_LIST returns 0.
     */
    fun getColumnFromType(): Int {
        return when (moduleForm) {
            MODULE_FORM_TWO_COL -> {
                COLUMNS_TWO
            }

            MODULE_FORM_FOUR_COL -> {
                COLUMNS_FOUR
            }

            else -> {
                0
            }
        }
    }

}
