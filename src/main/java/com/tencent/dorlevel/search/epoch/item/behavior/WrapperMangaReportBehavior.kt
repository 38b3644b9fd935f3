/*
 * This is the reporting counterpart of WrapperMangaClickBehavior. A title button tap posts the
 * same EpochSearchTabEvent(1) on RxBus and also sends report event "20263".
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.search.epoch.event.EpochSearchTabEvent
import com.tencent.dorlevel.view.data.WrapperMangaData

class WrapperMangaReportBehavior : SearchReportBehavior<WrapperMangaData>() {
    override fun onViewClick(view: View, data: WrapperMangaData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
           R.id.title_btn ->{
               RxBus.post(EpochSearchTabEvent(1))
               val objectType = data.reportObjType
               val retId = data.reportRetId
               // Despite its name, secondId holds data.extInfo and is passed as the extInfo report
               // field. Unlike the user report calls, no object id is given here.
               val secondId = data.extInfo
               report(actionId = "20263",
                       objectType = objectType,
                       retId = retId,
                       position = data.position.toString(),
                       extInfo = secondId)
           }
        }
    }
}
