/*
 * Bus event that carries an emoticon panel type code and optional text.
 */
package com.tencent.dorlevel.comment

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class EmotionPanelEvent(val type : Int, val text : String? = null) : RxBaseEvent() {
    companion object {
        /**
         * Maps each pair of codes (100/200, 101/201, 102/202) to one report string, and any other
         * code to "-1".
         */
        fun getReportEmotionType(type: Int) : String {
            return when(type) {
                100, 200 -> "2"
                101, 201-> "1"
                102, 202 -> "3"
                else -> "-1"
            }
        }
    }
}
