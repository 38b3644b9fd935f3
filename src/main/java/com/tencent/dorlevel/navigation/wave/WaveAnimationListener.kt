/*
 * Callback with one method, run when a wave animation ends.
 */
package com.tencent.dorlevel.navigation.wave

interface WaveAnimationListener {

    fun onAnimationEnd()

}
