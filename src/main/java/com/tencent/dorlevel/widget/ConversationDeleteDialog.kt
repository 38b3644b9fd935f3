/*
 * Shows a dialog with one delete view whose taps go to a callback the caller supplies. The layout
 * is inflated and its click handler attached while the object is being constructed, so the dialog
 * is fully wired before any listener is set.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.tencent.dorlevel.R

class ConversationDeleteDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : BaseDialog(context, themeResId) {

    companion object {
        private const val TAG = "LoadingDialog"
    }

    private var rootView: View? = null
    private val mContext: Context = context
    private var delete: TextView? = null
    /**
     * Read on every tap rather than captured, so a listener that is set or replaced after
     * construction still gets onDelete; while it is null, taps do nothing.
     */
    private var listener: OnViewClickListener? = null


    init {
        initView()
    }

    private fun initView() {
        rootView = View.inflate(mContext, R.layout.conversation_delete_dialog, null)
        setContentView(rootView)
        window?.decorView?.setBackgroundColor(mContext.resources.getColor(R.color.transparent))

        delete = rootView?.findViewById(R.id.delete)

        delete?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener?.onDelete()
            }
        })
    }

    fun setOnViewClickListener(listener:ConversationDeleteDialog.OnViewClickListener){
     this.listener = listener
    }

    interface OnViewClickListener{
        fun onDelete()
    }
}
