package com.tencent.dorlevel.reader.pay

/** The price of buying the next sections together (one offer of the pay info's afterSection list). */
class AfterSectionPriceInfo {
    var ids = 0
    var disNum = 0
    var orgPrice = 0
    var disPrice = 0
    var disCoin = 0
    var payCoupon = 0
    var subCount = 0
    var text: String? = ""
    var sectionNameList: ArrayList<String>? = null
    var payIds: ArrayList<String>? = null
    var defaultRecommendFlag = 0
    var discountInfo: ArrayList<ComicDiscountInfo> = ArrayList()
}
