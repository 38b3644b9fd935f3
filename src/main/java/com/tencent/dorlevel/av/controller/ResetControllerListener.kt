/*
 * Interface for callbacks that switch orientation and signal that a controller should reset.
 */
package com.tencent.dorlevel.av.controller

interface ResetControllerListener {

    //orien=方向
    fun onSwitchOrientationTo(orien: Int)

    fun onControllershouldReset()
}
