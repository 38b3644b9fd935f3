// Stand-in for Anko (org.jetbrains.anko), which is not served: only the members this app calls.
// Context.frameLayout: av/controller/component/panel/PanelUnlockerComponent.kt builds its panel with it.
package org.jetbrains.anko

import android.content.Context
import android.widget.FrameLayout
import org.jetbrains.anko.custom.ankoView

inline fun Context.frameLayout(init: _FrameLayout.() -> Unit = {}): FrameLayout =
    ankoView(`$$Anko$Factories$Sdk25ViewGroup`.FRAME_LAYOUT, 0, init)
