/*
 * Passes a tap on the old bottom bar's text to the shared click listener. It hands over the stored
 * text view rather than the tapped view, together with the post and the current layout position,
 * and does nothing without a listener.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder
import kotlin.jvm.internal.Ref

internal class OldBottomTextClickListener(private val textView: TextView, private val data: PostData, private val bottomHolder: Ref.ObjectRef<*>,
                                     private val listener: OnViewClickListener?, private val holder: LaputaViewHolder) :
                                    View.OnClickListener {
    override fun onClick(view: View) {
        if (listener != null) {
            listener.onViewClick(textView, data, holder.layoutPosition)
        }
    }
}
