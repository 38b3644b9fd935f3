package com.tencent.dorlevel.feeds

import android.content.Context
import android.widget.FrameLayout

/**
 * Base of the SU feed item views: a plain container that each subclass fills by inflating its
 * own layout into it.
 */
open class SUItemViewBase(context: Context) : FrameLayout(context)
