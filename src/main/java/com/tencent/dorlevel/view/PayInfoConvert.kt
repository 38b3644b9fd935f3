@file:JvmName("PayInfoConvert")
package com.tencent.dorlevel.view

import com.tencent.dorlevel.reader.pay.AfterSectionPriceInfo
import com.tencent.dorlevel.reader.pay.ComicDiscountInfo
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.ComicDiscountType
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSectionPriceInfo

/** The pay info's offer for the next sections, as the pay dialog shows it. */
fun SSectionPriceInfo.convertSectionPriceInfo(): AfterSectionPriceInfo = AfterSectionPriceInfo().also {
    it.ids = ids
    it.disNum = disNum
    it.orgPrice = orgPrice
    it.disPrice = disPrice
    it.disCoin = disCoin
    it.payCoupon = payCoupon
    it.subCount = subCount
    it.text = text
    it.sectionNameList = sectionName
    it.payIds = payIds
    it.defaultRecommendFlag = defaultRecommendFlag
    comicDiscouts?.forEach { d -> it.discountInfo.add(d.convertComicDiscount()) }
}

fun ComicDiscountType.convertComicDiscount(): ComicDiscountInfo = ComicDiscountInfo().also {
    it.discount = discount
    it.type = discountType
    it.name = discountName
    it.desc = discountDesc
    it.status = status
}
