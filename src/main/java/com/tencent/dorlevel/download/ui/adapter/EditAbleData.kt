package com.tencent.dorlevel.download.ui.adapter

/**
 * One row of an editable download list: the item it shows (data), whether the list is in edit
 * mode and whether the row is checked for deletion. Written from its callers (download screens and
 * their adapters).
 */
open class EditAbleData<T>(val data: T) {
    private var checked = false
    private var editMode = false

    fun isChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun isEditMode(): Boolean = editMode

    fun setEditable(editable: Boolean) {
        editMode = editable
    }

    /** The id reported for the row. */
    open fun getId(): String = getComicId()

    /** 0 comic, 1 animation. */
    open fun getType(): Int = 0

    open fun getComicId(): String = ""

    /** Removes the item the row shows. */
    open fun delete() {
    }

    /** The row leaves the list: its item goes too. */
    open fun release() {
        delete()
    }
}
