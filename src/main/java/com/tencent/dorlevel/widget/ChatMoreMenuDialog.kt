/*
 * Shows a bottom-anchored, full-width chat menu dialog whose rows each close the dialog and then
 * report which row was tapped to an optional listener. Building happens once from init: the layout
 * is inflated, the window is placed, the rows are looked up and wired to this class's single click
 * handler. Two optional rows start hidden; callers fill them with setFirstItemData and
 * setSecondItemData and reveal both together with showOtherItem. The main-page and cancel rows are
 * always visible.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import kotlin.properties.Delegates

class ChatMoreMenuDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : BaseDialog(context, themeResId), View.OnClickListener {

    /**
     * Delegates.notNull makes any read before initView assigns it throw, but init runs initView,
     * so every view field is set before outside code can reach it.
     */
    private var rootView: View by Delegates.notNull()

    private var mFirstItem: LinearLayout by Delegates.notNull()
    private var mSecondItem: LinearLayout by Delegates.notNull()
    private var mCancelItem: TextView by Delegates.notNull()

    private var mMainPageItem: LinearLayout by Delegates.notNull()

    /**
     * May stay null; a tap then still dismisses the dialog, and only the callback is skipped.
     */
    var listener: OnMenuItemClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        rootView = View.inflate(context, R.layout.chat_setting_dialog, null)
        setContentView(rootView)

        // The decor background is made transparent so only the inflated layout's own background
        // shows around the menu.
        window.decorView.setBackgroundColor(context.resources.getColor(R.color.transparent))
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = wlp

        mMainPageItem = rootView.findViewById(R.id.chat_more_menu_main_page)
        mFirstItem = rootView.findViewById(R.id.chat_more_menu_first_item)
        mSecondItem = rootView.findViewById(R.id.chat_more_menu_second_item)
        mCancelItem = rootView.findViewById(R.id.chat_more_menu_cancel_item)


        mMainPageItem.setOnClickListener(this)
        mFirstItem.setOnClickListener(this)
        mSecondItem.setOnClickListener(this)
        mCancelItem.setOnClickListener(this)

        // Both optional rows start hidden and stay hidden until showOtherItem is called.
        mFirstItem.visibility = View.GONE
        mSecondItem.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.chat_more_menu_first_item -> {
                // dismiss runs before the callback in every branch, so a listener that opens
                // another screen or dialog does so after this menu is already closing.
                dismiss()
                listener?.onFirstItemClick()
            }
            R.id.chat_more_menu_second_item -> {
                dismiss()
                listener?.onSecondItemClick()
            }
            R.id.chat_more_menu_cancel_item -> {
                dismiss()
                listener?.onCancelClick()
            }
            R.id.chat_more_menu_main_page -> {
                dismiss()
                listener?.onMainPageClick()
            }
        }
    }

    /**
     * Looks up the icon and text child views on each call and takes resource ids, not values; it
     * does not change visibility, so showOtherItem is still needed.
     */
    fun setFirstItemData(imageId: Int, txtId: Int) {
        mFirstItem.findViewById<ImageView>(R.id.chat_more_menu_first_item_icon).setImageResource(imageId)
        mFirstItem.findViewById<TextView>(R.id.chat_more_menu_first_item_txt).setText(txtId)
    }

    fun setSecondItemData(imageId: Int, txtId: Int) {
        mSecondItem.findViewById<ImageView>(R.id.chat_more_menu_second_item_icon).setImageResource(imageId)
        mSecondItem.findViewById<TextView>(R.id.chat_more_menu_second_item_txt).setText(txtId)
    }

    /**
     * Reveals both optional rows together; there is no way here to show only one of them.
     */
    fun showOtherItem() {
        mFirstItem.visibility = View.VISIBLE
        mSecondItem.visibility = View.VISIBLE
    }

    interface OnMenuItemClickListener {

        fun onFirstItemClick()

        fun onSecondItemClick()

        fun onCancelClick()

        fun onMainPageClick()
    }
}
