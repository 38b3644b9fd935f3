package com.tencent.dorlevel.splash

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A view that draws itself with one anti-aliased [paint] (base of [IndicatorView]).
 */
open class BasePaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
