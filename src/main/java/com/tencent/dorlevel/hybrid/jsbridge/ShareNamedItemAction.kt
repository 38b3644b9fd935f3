/*
 * Fills an action sheet item with JSON data of type 1 and the title passed to the constructor.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import org.json.JSONObject

internal class ShareNamedItemAction(private val title: String) : (ActionSheetItem) -> Unit {

    override fun invoke(view: ActionSheetItem) {
        view.data = JSONObject().put("type", 1).toString()
        view.title = title
    }
}
