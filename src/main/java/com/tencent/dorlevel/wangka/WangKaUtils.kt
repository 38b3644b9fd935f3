package com.tencent.dorlevel.wangka

/**
 * The device's free-data ("king card") state, which the card SDK reports; 1 is the king card, 0 none.
 */
object WangKaUtils {
    var currentType: Int = 0
}
