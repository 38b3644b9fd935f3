/*
 * Adds a red point status for the comic red point to the page-view exposure parameters.
 */
package com.tencent.dorlevel.navigation.framework.component

import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.report.data.PvExposureParam

class AcTabPageInfoModule(pageId: String, param: PvExposureParam?) : PageInfoModule(pageId, param) {
    /**
     * The status is re-read on every call; a null from super stays null.
     */
    override fun getPvParam(): PvExposureParam? =
            super.getPvParam()?.apply {
                // "1" while the comic red point is present, otherwise "2"
                val point = RedPointManager.instance.queryRedpoint("comic")
                redPointStatus = if (point != null) "1" else "2"
            }
}
