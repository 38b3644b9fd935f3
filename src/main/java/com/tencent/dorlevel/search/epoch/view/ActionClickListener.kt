/*
 * Forwards each click to the given View receiver lambda, passing the clicked view.
 */
package com.tencent.dorlevel.search.epoch.view

import android.view.View

internal class ActionClickListener(private val action: View.() -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action.invoke(view)
    }
}
