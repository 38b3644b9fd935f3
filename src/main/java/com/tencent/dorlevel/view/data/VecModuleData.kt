package com.tencent.dorlevel.view.data

/**
 * Base of the feed's module items (a ranking card, ...): a BaseData of the module's item type with the
 * module's id.
 */
abstract class VecModuleData(itemType: Int) : BaseData(itemType) {
    open var id: String = ""
}
