package com.tencent.dorlevel.videotool.fragment

import androidx.fragment.app.Fragment

/**
 * A page of the video tool that hears when it comes into sight and leaves it: as the pager's
 * current page (user visible hint) or when the camera screen shows or hides it.
 */
open class VisibilityFragment : Fragment() {

    /** True when the page takes the back press itself (the activity then pops nothing). */
    open fun needInterceptBackEvent(): Boolean = false

    open fun onFragmentExposure() {
    }

    open fun onFragmentHidden() {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            if (isVisibleToUser) onFragmentExposure() else onFragmentHidden()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onFragmentHidden() else onFragmentExposure()
    }
}
