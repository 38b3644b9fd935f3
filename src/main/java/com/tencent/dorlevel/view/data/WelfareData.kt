package com.tencent.dorlevel.view.data

import java.io.Serializable

/**
 * A welfare (limited free / discount) offer of a comic, as comic_center.SWelfareInfo carries it:
 * its type, its time window (seconds), the discount and the offer's label ([text], shown on a ranking cover).
 */
class WelfareData(
        var welfareType: Int = 0,
        var beginTime: Int = 0,
        var endTime: Int = 0,
        var discount: Int = 0,
        var text: String = ""
) : Serializable
