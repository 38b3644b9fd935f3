package com.tencent.dorlevel.redpoint

import android.view.View

/**
 * A red point bound to a view and to red point paths; it lights while a path holds a value and
 * its conditions allow.
 */
interface IRedPointView {

    interface Callback {
        /** The point has lit up. */
        fun onLight() {}

        /** The point was clicked; [isLightWhenClick] tells whether it was lit then. */
        fun onClick(isLightWhenClick: Boolean) {}

        /** The point has gone out. */
        fun onClear() {}
    }

    fun bind(view: View, redPath: String?)

    fun bind(view: View, paths: Set<String>?)

    /** A click on the point's view: a lit point goes out. */
    fun click()

    /** Reads the paths again and lights or clears the point. */
    fun refreshRedPoint()

    fun isRedPointLighting(): Boolean

    fun addCallback(callback: Callback)

    fun setAndCondition(condition: (() -> Boolean)?)

    fun setOrCondition(condition: (() -> Boolean)?)

    /** Stops listening for red point events and drops the callbacks. */
    fun clear()
}
