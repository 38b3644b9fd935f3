/*
 * Single-method callback, invoked with no arguments when retry is clicked.
 */
package com.tencent.dorlevel.navigation.profile

interface ProfileCollectFragmentRetryCallback {
    fun onRetryClick()
}
