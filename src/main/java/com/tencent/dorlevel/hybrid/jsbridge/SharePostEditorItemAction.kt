/*
 * Sets up the post-editor share item: the config flag picks the normal or gray icon, and the item
 * data is JSON with type 2048.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.R
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import org.json.JSONObject

internal class SharePostEditorItemAction(private val isShareGetConfig: Boolean) : (ActionSheetItem) -> Unit {

    override fun invoke(view: ActionSheetItem) {

        view.setIcon(if (isShareGetConfig) R.drawable.share_channel_post_editor else R.drawable.share_channel_post_editor_gray)
        view.data = JSONObject().put("type",
                2048).toString()

    }
}
