/*
 * Shows a dialog with two tappable text views, and each one forwards its tap to a different method
 * of one callback the caller supplies. Construction inflates the layout, finds both views and
 * attaches their handlers, so the text setters and the listener setter work as soon as the
 * constructor returns. The listener is read when a tap happens, so it may be set or swapped later;
 * while it is unset, taps do nothing.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.tencent.dorlevel.R

/**
 * 会话设置弹窗
 */
class ConversationSettingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : BaseDialog(context, themeResId) {

    companion object {
        private const val TAG = "LoadingDialog"
    }

    private val mContext: Context = context
    private var unAttentionText: TextView? = null
    private var unReadText: TextView? = null
    private var listener: OnViewClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        val rootView = View.inflate(mContext, R.layout.conversation_setting_dialog, null)
        setContentView(rootView)

        unAttentionText = rootView.findViewById(R.id.set_un_attention)
        unReadText = rootView.findViewById(R.id.set_un_read)

        window?.decorView?.setBackgroundColor(mContext.resources.getColor(R.color.transparent))

        unAttentionText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onSetUnAttention()
            }
        })

        unReadText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onSetUnRead()
            }
        })
    }

    /**
     * Changes only the label; a tap on this view still calls onSetUnAttention.
     */
    fun setUnAttentionText(string: String) {
        unAttentionText?.setText(string)
    }

    fun setUnReadText(string: String) {
        unReadText?.setText(string)
    }

    fun setOnViewClickListener(listener: OnViewClickListener) {
        this.listener = listener
    }

    interface OnViewClickListener {
        fun onSetUnAttention()

        fun onSetUnRead()
    }
}
