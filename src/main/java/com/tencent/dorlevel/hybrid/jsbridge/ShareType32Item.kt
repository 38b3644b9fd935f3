/*
 * Stateless singleton that sets an action sheet item's data to the JSON object {"type":32}.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import org.json.JSONObject

internal object ShareType32Item : (ActionSheetItem) -> Unit{

    override fun invoke(view: ActionSheetItem) {
        view.data = JSONObject().put("type", 32).toString()
    }

}
