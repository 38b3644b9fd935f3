/*
 * Emoticon tab whose icon comes from an asset file. It passes null as the base class's third
 * argument and forwards the layout values.
 */
package com.tencent.dorlevel.comment

import android.content.Context
import android.graphics.drawable.Drawable
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData

class DorlevelEmoticonTabData(
    id: Int,
    columnNum: Int,
    height: Int?,
    paddingLR: Int?,
    paddingTB: Int?,
    val mContext: Context,
    val fileName : String) : EmoticonTabData(id, columnNum, null, height, paddingLR, paddingTB) {

    override fun getTabIcon(): Drawable? {
        return Utility.getImageFromAssetsFile(mContext.resources, fileName)
    }

}
