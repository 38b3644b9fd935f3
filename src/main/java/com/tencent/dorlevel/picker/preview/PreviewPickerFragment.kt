package com.tencent.dorlevel.picker.preview

/** The picker's video tab without the preview player (written from its caller, which creates it). */
class PreviewPickerFragment : BasePickerFragment() {
    companion object {
        fun create() = PreviewPickerFragment()
    }
}
