/*
 * Lazily created process-wide holder whose panelRuntime stays null until a caller assigns it.
 */
package com.tencent.dorlevel.widget.emoticonpanel

class PanelEngineSingleton private constructor() {
    var panelRuntime: PanelRuntime? = null

    companion object {
        val instance: PanelEngineSingleton by lazy { PanelEngineSingleton() }
    }
}
