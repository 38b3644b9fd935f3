/*
 * Declares a single callback that is invoked when the splash finishes.
 */
package com.tencent.dorlevel.splash

interface SplashFinishListener {
    fun onFinish()
}
