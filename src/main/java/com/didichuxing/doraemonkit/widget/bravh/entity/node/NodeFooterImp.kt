/*
 * Declares a read-only, nullable footer node property for implementing types to expose.
 */
package com.didichuxing.doraemonkit.widget.bravh.entity.node

interface NodeFooterImp {
    val footerNode: BaseNode?
}
