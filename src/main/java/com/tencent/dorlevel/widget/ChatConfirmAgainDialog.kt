/*
 * A bottom-anchored, full-width dialog with an optional title row and two text buttons. The
 * constructor inflates the layout and binds the views through initView, so the text and color
 * setters work any time after construction. A tap on either button closes the dialog and then
 * notifies the optional listener: the first button reports onConfirmClick and the second reports
 * onCancelClick.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import kotlin.properties.Delegates

class ChatConfirmAgainDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    BaseDialog(context, themeResId), View.OnClickListener {
    /**
     * These notNull delegates throw if read before initView assigns them, which cannot happen
     * because init runs it.
     */
    private var rootView: View by Delegates.notNull()
    private var titleLayout: LinearLayout by Delegates.notNull()
    private var title: TextView by Delegates.notNull()
    private var ignore: TextView by Delegates.notNull()
    private var cancel: TextView by Delegates.notNull()
    var listener: OnConfirmItemClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        rootView = View.inflate(this.getContext(), R.layout.chat_ignore_confirm_dialog, null)
        this.setContentView(rootView)
        // The window background is cleared so only the layout draws. The attributes are then
        // edited and reassigned, since reassigning applies them to the window.
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        val params = window.attributes
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params

        titleLayout = rootView.findViewById(R.id.title_layout)
        title = rootView.findViewById(R.id.title)
        ignore = rootView.findViewById(R.id.ignore)
        cancel = rootView.findViewById(R.id.cancel)

        ignore.setOnClickListener(this)
        cancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ignore  -> {
                // Dismissing before the callback means a listener that opens another dialog finds
                // this one already closed.
                dismiss()
                listener?.onConfirmClick()
            }
            R.id.cancel  -> {
                dismiss()
                listener?.onCancelClick()
            }
        }
    }

    public fun setText(titleId: Int, button1Id: Int, button2Id: Int) {
        this.title?.text = context.getString(titleId)
        ignore?.text = context.getString(button1Id)
        cancel?.text = context.getString(button2Id)
    }

    /**
     * This overload hides the whole title row rather than leaving an empty title.
     */
    public fun setText(button1Id: Int, button2Id: Int) {
        titleLayout?.visibility = View.GONE
        ignore?.text = context.getString(button1Id)
        cancel?.text = context.getString(button2Id)
    }

    /**
     * colorId is a color resource id, not a color value.
     */
    public fun setFirstButtonColor(colorId: Int) {
        ignore?.setTextColor(context.resources.getColor(colorId))
    }

    public fun setSecondButtonColor(colorId: Int) {
        cancel?.setTextColor(context.resources.getColor(colorId))
    }

    public interface OnConfirmItemClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }
}
