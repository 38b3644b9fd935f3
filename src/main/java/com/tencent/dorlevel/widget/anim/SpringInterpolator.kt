package com.tencent.dorlevel.widget.anim

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/**
 * An overshooting "spring" curve: the value passes 1, swings back and settles on 1 at the end.
 * [factor] is the swing period (smaller = more bounces).
 */
class SpringInterpolator(private val factor: Float) : Interpolator {

    override fun getInterpolation(input: Float): Float =
        (2.0.pow(-10.0 * input) * sin((input - factor / 4.0) * (2 * PI) / factor) + 1).toFloat()
}
