/*
 * Page contract: an id plus an exposure parameter that defaults to null.
 */
package com.tencent.dorlevel.page

import com.tencent.dorlevel.report.data.PvExposureParam

interface IAndroidPage {

    fun getPageId(): String
    fun getPvParam(): PvExposureParam? = null

}
