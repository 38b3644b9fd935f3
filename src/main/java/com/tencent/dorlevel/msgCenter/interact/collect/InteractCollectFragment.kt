/*
 * Builds a BaseInteractFragment whose settings arrive only through its arguments bundle, using
 * fixed tab and type values.
 */
package com.tencent.dorlevel.msgCenter.interact.collect

import android.os.Bundle

import com.tencent.dorlevel.msgCenter.interact.BaseInteractFragment

class InteractCollectFragment : BaseInteractFragment() {

    companion object {
        fun newInstance(): BaseInteractFragment {
            // Passing tab 5 and type 1 as fragment arguments keeps them available if the system
            // recreates the fragment.
            val bundle = Bundle().apply {
                putInt("bundleTab", 5)
                putInt("bundleType", 1)
            }
            val fragment = BaseInteractFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
