package com.tencent.dorlevel.base

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

/** The dialogs' check box (su_layout_dialog_with_image_and_text): a plain check box with its words. */
class SUBaseCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CheckBox(context, attrs)
