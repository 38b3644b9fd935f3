/*
 * Shows a dialog with an optional image, title, content text, extra text and checkbox, all in one
 * layout. Each piece has a stored value and a private init method that pushes that value into its
 * view. The constructor runs every init method once, while the values are still null. Each public
 * setter stores its value and reruns only its own init method, so setters can be called in any
 * order, before or after the dialog is shown.
 */
package com.tencent.dorlevel.base.dialog

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.tencent.dorlevel.base.R
import com.tencent.dorlevel.base.SUBaseCheckbox

class SUImageTextDialog : SUBaseButtonDialog {

    /**
     * At this point every stored value is null, so the title, content, extra-text and checkbox
     * views start hidden and the image view is left untouched.
     */
    constructor(context: Context, themeResId: Int = 0) : super(context, themeResId) {
        initDialogImage()
        initDialogTitle()
        initDialogContent()
        initDialogMore()
        initDialogCheckBox()
    }

    /**
     * While this stays null, the image view keeps whatever the layout gives it, because
     * initDialogImage does nothing for null.
     */
    private var imageResourceId: Int? = null
    private var dialogTitle: String? = null
    private var dialogContent: String? = null
    private var dialogMore: String? = null
    private var dialogCheckbox: String? = null

    override fun contentViewId(): Int = R.layout.su_layout_dialog_with_image_and_text

    fun setImageResourceId(imageId: Int) {
        imageResourceId = imageId
        initDialogImage()
    }

    private fun initDialogImage() {
        imageResourceId?.let {
            findViewById<ImageView>(R.id.su_dialog_img_and_text_image).setImageResource(it)
        }
    }

    fun setDialogTitle(title: String) {
        dialogTitle = title
        initDialogTitle()
    }

    private fun initDialogTitle() {
        findViewById<TextView>(R.id.su_dialog_img_and_text_title).let {
            // Blank text such as "  " hides the view even though it is still assigned to it.
            it.visibility = if (dialogTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            it.text = dialogTitle
        }
    }

    fun setDialogContent(content: String) {
        dialogContent = content
        initDialogContent()
    }

    private fun initDialogContent() {
        findViewById<TextView>(R.id.su_dialog_img_and_text_content).let {
            it.visibility = if (dialogContent.isNullOrBlank()) View.GONE else View.VISIBLE
            it.text = dialogContent
        }
    }

    fun setDialogMore(more: String) {
        dialogMore = more
        initDialogMore()
    }

    private fun initDialogMore() {
        findViewById<TextView>(R.id.su_dialog_img_and_text_more).let {
            it.visibility = if (dialogMore.isNullOrBlank()) View.GONE else View.VISIBLE
            it.text = dialogMore
        }
    }

    /**
     * Each call replaces the previous listener, and leaving it null removes any listener already
     * set.
     */
    fun setDialogCheckBox(checkText: String, listener: CompoundButton.OnCheckedChangeListener? = null) {
        dialogCheckbox = checkText
        initDialogCheckBox(listener)
    }

    /**
     * The constructor calls this with no listener, so the checkbox starts with none attached.
     */
    private fun initDialogCheckBox(listener: CompoundButton.OnCheckedChangeListener? = null) {
        findViewById<SUBaseCheckbox>(R.id.su_dialog_img_and_text_checkbox).let {
            it.visibility = if (dialogCheckbox.isNullOrBlank()) View.GONE else View.VISIBLE
            it.text = dialogCheckbox
            it.setOnCheckedChangeListener(listener)
        }
    }
}
