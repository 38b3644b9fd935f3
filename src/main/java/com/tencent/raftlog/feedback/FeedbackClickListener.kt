/*
 * Adapts a lambda into a View.OnClickListener, passing each clicked view through unchanged.
 */
package com.tencent.raftlog.feedback

import android.view.View

private class FeedbackClickListener(
        private val callback: (view: View?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback(v)
    }
}
