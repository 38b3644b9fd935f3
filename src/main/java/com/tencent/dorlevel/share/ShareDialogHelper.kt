/*
 * Builds a share action sheet from a configuration block and routes its clicks and dismissals
 * through a helper. The companion build runs the block on a Builder and copies its listeners into
 * a new helper. It then creates the sheet, registers the helper as both its item-click and dismiss
 * listener, applies the title and items, and returns the sheet. A click hides the item's red
 * marker, clears its red dot, notifies the caller and closes the sheet.
 */
package com.tencent.dorlevel.share

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import com.tencent.dorlevel.widget.actionsheet.ShareActionSheetBuilder
import kotlin.properties.Delegates

class ShareDialogHelper private constructor() : DialogInterface.OnDismissListener, AdapterView.OnItemClickListener {
    var mDismissListener: DialogInterface.OnDismissListener? = null
    var mItemClickListener: OnItemClickListener? = null
    /**
     * Assigned only inside build; reading it before that throws IllegalStateException.
     */
    var mDialog: ShareActionSheetBuilder by Delegates.notNull()


    override fun onDismiss(di: DialogInterface?) {
        // The caller's dismiss listener runs before the sheet's own dismiss call.
        mDismissListener?.onDismiss(di)
        mDialog.dismiss()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val tag = view?.tag
        // A view whose tag is not an item holder triggers no callbacks, but the sheet still
        // closes.
        if (tag is ShareActionSheetBuilder.ActionSheetItemViewHolder) {
            val item = tag.sheetItem
            val redIcon = tag.redIcon
            redIcon?.setVisibility(false)
            if (item != null) {
                // clear the item's red dot once it has been clicked
                item.setRedDot(null as Int?)
                // The listener's Boolean result is not read; the sheet closes either way.
                mItemClickListener?.onItemClick(item, view)
            }
        }
        mDialog.dismiss()
    }

    companion object {
        fun build(init: Builder.()->Unit): ShareActionSheetBuilder {
            val helper = ShareDialogHelper()
            val builder = Builder(init).build()
            helper.mItemClickListener = builder.mItemClickListener
            helper.mDismissListener = builder.mDismissListener

            val sheet = ShareActionSheetBuilder(builder.mOutAct)
            sheet.setItemClickListener(helper)
            sheet.setOnDismissListener(helper)
            sheet.setActionSheetTitle(builder.mTitle)
            sheet.setActionSheetItems(builder.mActionSheetItems)
            helper.mDialog = sheet
            return helper.mDialog
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ActionSheetItem, view: View?): Boolean
    }

    class Builder private constructor() {
        /**
         * Holds the instance the init block configures, not the one the public constructor
         * creates.
         */
        private var builder: Builder by Delegates.notNull()
        /**
         * Activity, title and items have no default, so build throws if the init block leaves any
         * of them unset.
         */
        var mOutAct: Activity by Delegates.notNull()
        var mTitle: String by Delegates.notNull()
        var mActionSheetItems: Array<ArrayList<ActionSheetItem>> by Delegates.notNull()
        var mDismissListener: DialogInterface.OnDismissListener? = null
        var mItemClickListener: OnItemClickListener? = null

        constructor(init: Builder.()->Unit) : this() {
            initialize(init)
        }

        private fun initialize(init: Builder.()->Unit): Builder  {
            builder = Builder()
            builder.init()
            return builder
        }
        fun build() : Builder = builder
    }
}
