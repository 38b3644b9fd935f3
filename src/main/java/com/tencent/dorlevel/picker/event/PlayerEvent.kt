/*
 * Player event subclassing RxBaseEvent, holding an integer type and an optional untyped payload
 * that defaults to null.
 */
package com.tencent.dorlevel.picker.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class PlayerEvent constructor(val type:Int,val obj:Any?=null):RxBaseEvent(){
    companion object
}
