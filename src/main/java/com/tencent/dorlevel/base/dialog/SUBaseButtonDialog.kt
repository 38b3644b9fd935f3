package com.tencent.dorlevel.base.dialog

import android.content.Context

/**
 * A dialog made of the layout [contentViewId], set when it is made, so that a subclass finds its views while its own
 * constructor runs (SUImageTextDialog).
 */
abstract class SUBaseButtonDialog(context: Context, themeResId: Int = 0) : SUBaseDialog(context, themeResId) {

    init {
        setContentView(contentViewId())
    }

    abstract fun contentViewId(): Int
}
