/*
 * Receives events posted by integer id with any number of nullable parameters.
 */
package com.tencent.dorlevel.av.event

interface IEventReceiver {

    fun postEvent(id: Int, vararg params: Any?)

}
