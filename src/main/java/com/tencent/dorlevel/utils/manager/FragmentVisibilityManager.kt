/*
 * Tracks whether a fragment is visible and turns its lifecycle, user-visible-hint and hidden
 * callbacks into calls to the listener. The listener fires only when the stored flag actually
 * changes, and only after onCreate. The nullable fields remember the last hint and hidden values
 * so that onResume and onPause can skip reporting.
 */
package com.tencent.dorlevel.utils.manager

class FragmentVisibilityManager(private val visibilityListener: (Boolean) -> Unit) {
    companion object {
    }

    private var visible = false
    private var created = false

    /**
     * Stays null until the first hint or hidden call arrives; null does not block in the checks
     * below.
     */
    private var visibleToUser: Boolean? = null
    private var hiddenChanged: Boolean? = null

    fun isFragmentVisible(): Boolean = visible


    fun onCreate() {
        created = true
    }

    fun onResume() {
        if (hiddenChanged != false && visibleToUser != true) {
            onFragmentVisibilityChanged(true)
        }
    }

    fun onPause() {
        if (hiddenChanged != false && visibleToUser != true) {
            onFragmentVisibilityChanged(false)
        }
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        visibleToUser = isVisibleToUser
        if (hiddenChanged != false) {
            onFragmentVisibilityChanged(!isVisibleToUser)
        }
    }

    fun onHiddenChanged(hidden: Boolean) {
        hiddenChanged = hidden
        onFragmentVisibilityChanged(hidden)
    }

    private fun onFragmentVisibilityChanged(isVisible: Boolean) {
        // Calls made before onCreate are dropped rather than replayed, and repeats of the current
        // state never reach the listener.
        if (created && isVisible != visible) {
            visible = isVisible
            onFragmentVisibilityChangedRaw(isVisible)
        }
    }

    private fun onFragmentVisibilityChangedRaw(isVisible: Boolean) {
        visibilityListener(isVisible)
    }
}
