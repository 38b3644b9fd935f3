/*
 * Base for picker pages whose init block gives every subclass bottom-edge slide enter and exit
 * transitions before the fragment is shown.
 */
package com.tencent.dorlevel.picker.preview

import android.view.Gravity
import androidx.transition.Slide
import com.tencent.dorlevel.VisibleFragment

open class BasePickerFragment : VisibleFragment() {
    init {
        enterTransition = Slide(Gravity.BOTTOM)
        exitTransition = Slide(Gravity.BOTTOM)
    }

    override fun getPageId() = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
