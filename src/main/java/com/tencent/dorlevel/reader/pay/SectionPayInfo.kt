/*
 * Mutable holder for one section's payment data, such as prices, counts, button and guide texts,
 * URLs and discount lists; every field starts at zero, an empty string or an empty list, except
 * payCareItem, which starts null.
 */
package com.tencent.dorlevel.reader.pay

class SectionPayInfo {
    var advRemain: Int = 0
    var advTime: Int = 0
    var advTotal: Int = 0
    var payBb: Int = 0
    var disPrice: Int = 0
    var payCareItem: PayCareItem? = null
    var orgPrice: Int = 0
    var payActType: Int = 0
    var remainBb: Int = 0
    var clickButtonText: String = ""
    var jumpButtonText: String = ""
    var guideText: String = ""
    /**
     * Each instance gets its own new list, so adding to one never changes another's.
     */
    var defaultDiscountInfo: ArrayList<ComicDiscountInfo> = ArrayList()
    var firstChargeUrl: String = ""
    var guideUrl: String = ""
    var afterSectionList: ArrayList<AfterSectionPriceInfo> = ArrayList()
    var jumpUrl: String = ""
    var name: String = ""
    /**
     * This is the only nullable text, so readers must handle null even though it starts empty.
     */
    var payWording: String? = ""
    var popText: String = ""
    var popImg: String = ""
    var resourceJumpUrl: String = ""
    var resourceImageUrl: String = ""
    var title: String = ""
    var sectionId: String = ""

    companion object
}
