/*
 * Wraps a Kotlin lambda as a View.OnClickListener that forwards each click's view.
 */
package com.tencent.dorlevel.view.builder

import android.view.View

class FunctionClickListener(action: (View?) -> Unit) : View.OnClickListener {

    private val action : (View?) -> Unit = action

    override fun onClick(view: View?) {
        action(view)
    }
}
