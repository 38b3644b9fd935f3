/*
 * Checks that every element of an IntArray is above zero; an empty array passes.
 */
package com.tencent.dorlevel.utils.view

fun IntArray.isPositive(): Boolean {
    forEach {
        if (it <= 0) {
            return false
        }
    }
    return true
}
