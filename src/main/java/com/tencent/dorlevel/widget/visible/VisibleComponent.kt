package com.tencent.dorlevel.widget.visible

/**
 * A part of the screen told by its container when it scrolls and when it comes into or goes out
 * of sight.
 */
interface VisibleComponent {
    fun setContainer(father: VisibleContainer)

    fun onScrollInContainer()

    fun onScrollStop()

    fun onVisible()

    fun onUnVisible()

    fun isVisibleOfComponent(): Boolean
}
