package com.tencent.dorlevel.page

import com.tencent.dorlevel.report.data.PvExposureParam

interface IAndroidPage {

    val pageId: String
    /**
     * Defaults to null, so pages without exposure parameters need not override it.
     */
    val pvParam: PvExposureParam?
        get() = null

}
