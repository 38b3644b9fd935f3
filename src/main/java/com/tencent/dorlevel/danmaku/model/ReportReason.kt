/*
 * A selectable report reason that counts as valid when either text or otherReason has
 * non-whitespace content; reportData holds the fixed choice labels.
 */
package com.tencent.dorlevel.danmaku.model

import com.tencent.dorlevel.widget.common.SelectableItem

class ReportReason(val text: String, val otherReason: String = "") : SelectableItem() {

    fun isValid(): Boolean = text.isNotBlank() || otherReason.isNotBlank()

    companion object {
        val reportData = arrayOf("违法有害", "色情低俗", "垃圾营销", "剧透误导", "恶意刷屏", "人身攻击", "引战", "其他")
    }
}
