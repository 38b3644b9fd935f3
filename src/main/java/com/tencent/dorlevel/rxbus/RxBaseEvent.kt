/*
 * An open class with no members, so other event types can extend it.
 */
package com.tencent.dorlevel.rxbus

open class RxBaseEvent
