/*
 * Abstract emoticon entry built from a context and file name; subclasses supply description and
 * drawable.
 */
package com.tencent.dorlevel.widget.emoticonpanel.model

import android.content.Context
import android.graphics.drawable.Drawable

abstract class EmoticonPanelData(val mContext: Context, val fileName: String) {
    abstract fun getEmoticonDesc(): String

    abstract fun getEmoticonDrawable(): Drawable?
}
