/*
 * Emoticon panel item that loads its image from an asset file named by fileName and reports the
 * given desc as its description.
 */
package com.tencent.dorlevel.comment

import android.content.Context
import android.graphics.drawable.Drawable
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonPanelData

class DorlevelEmoticonPanelData(mContext: Context,
                               fileName : String,
                               val desc : String
) : EmoticonPanelData(mContext, fileName) {

    /**
     * Reads the asset again on every call, and the nullable return type allows for no image.
     */
    override fun getEmoticonDrawable(): Drawable? {
        return Utility.getImageFromAssetsFile(mContext.resources, fileName)
    }

    override fun getEmoticonDesc(): String {
        return desc
    }
}
