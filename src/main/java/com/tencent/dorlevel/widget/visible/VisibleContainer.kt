/*
 * Declares a visible component that holds child components and binds or unbinds them.
 */
package com.tencent.dorlevel.widget.visible

interface VisibleContainer : VisibleComponent {
    fun getChildes(): List<VisibleComponent>
    fun bindChild(child: VisibleComponent)
    fun unBindChild(child: VisibleComponent)
}
