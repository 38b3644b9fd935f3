/*
 * Holds one GlobleMediaStatusWrapper instance, created once and shared by all callers.
 */
package com.tencent.dorlevel.av.cache

object GlobleMediaStatusContext {
    val result: GlobleMediaStatusWrapper = GlobleMediaStatusWrapper()
}
