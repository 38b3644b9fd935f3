package com.tencent.dorlevel.reader.pay

/** One discount of a comic's price as the pay info gives it. */
class ComicDiscountInfo {
    var discount = 0
    var type = 0
    var name: String? = ""
    var desc: String? = ""
    var status = 0
}
