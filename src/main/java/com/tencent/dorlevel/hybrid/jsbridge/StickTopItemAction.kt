/*
 * Sets up the stick-top share item, storing JSON with type 4096 as its data.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import org.json.JSONObject

internal class StickTopItemAction(private val isShareGetConfig: Boolean) : (ActionSheetItem) -> Unit {
    override fun invoke(view: ActionSheetItem) {
        // A true flag shows the stick-top title and false shows the cancel-stick-top title, both
        // read from app resources.
        view.title = if (isShareGetConfig)
            getResources2().getString(R.string.share_stick_top) else
            getResources2().getString(R.string.share_cancel_stick_top)
        view.data = JSONObject().put("type", 4096).toString()
    }

}
