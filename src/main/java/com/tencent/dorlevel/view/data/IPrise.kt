package com.tencent.dorlevel.view.data

/**
 * An item that can be liked ("prise"): its like count, whether the user likes it (1) or not (0),
 * and the text shown beside the like count.
 */
interface IPrise {
    var priseQuantity: Long
    var praiseState: Int
    val priseText: String
}
