/*
 * Callback for the complaint flow; only doComplain must be implemented, other hooks default empty.
 */
package com.tencent.dorlevel.navigation.recommend.negativeReport

interface OnComplainListener {
    fun doComplain(type: String, otherReason: String)

    fun onDismiss() {
    }

    fun onReasonClick(type: String, otherReason: String, position: Int) {
    }
}
