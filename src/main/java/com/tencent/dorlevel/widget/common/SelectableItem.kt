package com.tencent.dorlevel.widget.common

/**
 * A list entry of a select panel (definitions, sections, share items, report reasons); the panel
 * marks the chosen entry through isSelected.
 */
open class SelectableItem {
    var isSelected: Boolean = false
}
