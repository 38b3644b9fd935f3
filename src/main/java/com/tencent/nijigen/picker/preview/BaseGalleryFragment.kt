/*
 * Base for gallery pages that slide in and out from the right edge. On every resume it reapplies
 * FLAG_HIDE_BAR to the activity when the arguments request it.
 */
package com.tencent.nijigen.picker.preview

import android.view.Gravity
import androidx.transition.Slide
import com.O0000O0o.O000000o_2.O000000o_3
import com.tencent.dorlevel.VisibleFragment
import com.tencent.nijigen.utils.view.setBarFlag

open class BaseGalleryFragment : VisibleFragment() {
    init {
        enterTransition = Slide(Gravity.RIGHT)
        exitTransition = Slide(Gravity.RIGHT)
    }

    override fun onResume() {
        super.onResume()
        arguments?.let {
            // This check runs on each resume, not once, so the flag is set again whenever the page
            // comes back to the foreground. Without the argument, nothing is changed.
            if (it.getBoolean(KEY_NEED_RECOVER_FULLSCREEN)) {
                activity?.setBarFlag(O000000o_3.FLAG_HIDE_BAR, true)
            }
        }
    }

    companion object {
        const val KEY_NEED_RECOVER_FULLSCREEN = "key_need_recover_fullscreen"
    }

    override fun getPageId() = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
