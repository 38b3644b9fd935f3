/*
 * Shows a non-cancelable collection prompt with agree and refuse buttons and reports the choice
 * through onClickResult, plus an optional checkbox whose toggles go to onCheckBoxCheckListener.
 * Callers assign the callbacks, may call showCollectionTip to reveal the checkbox, then show the
 * dialog.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.tencent.dorlevel.R

class MangaCollectionDialog(context: Context) : BaseDialog(context, R.style.comicDialog) {

    var onCheckBoxCheckListener: ((Boolean) -> Unit)? = null
    var onClickResult: ((Boolean, Boolean) -> Unit)? = null

    private var agreeTv: View? = null
    private var refuseTv: View? = null
    private var checkBox: CheckBox? = null
    private var checkBoxDes: View? = null

    init {
        setPriority(2)
        initView()
    }

    private fun initView() {
        setContentView(R.layout.manga_collect_dialog)
        agreeTv = findViewById(R.id.agree)
        refuseTv = findViewById(R.id.refuse)
        checkBox = findViewById(R.id.checkbox)
        checkBoxDes = findViewById(R.id.tv_checkbox_des)
        // Agree reports true plus the checkbox state (false if the view is absent) and does not
        // dismiss, so closing the dialog is left to the callback.
        agreeTv?.setOnClickListener {
            onClickResult?.invoke(true, checkBox?.isChecked ?: false)
        }
        // Refuse dismisses first and always reports false for both values, whatever the checkbox
        // shows.
        refuseTv?.setOnClickListener {
            dismiss()
            onClickResult?.invoke(false, false)
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun showCollectionTip() {
        checkBox?.visibility = View.VISIBLE
        checkBox?.isChecked = true
        checkBoxDes?.visibility = View.VISIBLE
        // Checked is set before this listener is attached, so that default is not reported, and
        // only later toggles reach onCheckBoxCheckListener.
        checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckBoxCheckListener?.invoke(isChecked)
        }
    }
}
