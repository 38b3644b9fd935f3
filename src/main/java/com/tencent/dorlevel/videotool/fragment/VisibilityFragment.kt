package com.tencent.dorlevel.videotool.fragment

import androidx.fragment.app.Fragment

/**
 * A page of the video tool that hears when it comes into sight and leaves it: as the pager's
 * current page (user visible hint), when the camera screen shows or hides it, and when the
 * screen itself resumes or pauses with the page in sight.
 */
open class VisibilityFragment : Fragment() {

    /** True when the page takes the back press itself (the activity then pops nothing). */
    open fun needInterceptBackEvent(): Boolean = false

    open fun onFragmentExposure() {
    }

    open fun onFragmentHidden() {
    }

    private val inSight get() = userVisibleHint && !isHidden

    override fun onResume() {
        super.onResume()
        if (inSight) onFragmentExposure()
    }

    override fun onPause() {
        super.onPause()
        if (inSight) onFragmentHidden()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed && !isHidden) {
            if (isVisibleToUser) onFragmentExposure() else onFragmentHidden()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed && userVisibleHint) {
            if (hidden) onFragmentHidden() else onFragmentExposure()
        }
    }
}
