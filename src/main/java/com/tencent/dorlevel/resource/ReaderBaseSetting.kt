/*
 * Open settings base whose overridable readMode starts at 0.
 */
package com.tencent.dorlevel.resource

open class ReaderBaseSetting {
    open var readMode = 0

    companion object
}
