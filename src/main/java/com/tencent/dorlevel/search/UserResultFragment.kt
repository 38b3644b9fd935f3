/*
 * Subclass of SearchResultBaseFragment whose factory stores the type and history flag in the
 * fragment's arguments bundle.
 */
package com.tencent.dorlevel.search

import android.os.Bundle

class UserResultFragment : SearchResultBaseFragment() {


    companion object {
        fun newInstance(type: Int, needHistory: Boolean = false): SearchResultBaseFragment {
            val fragment = UserResultFragment()
            val args = Bundle()
            args.putInt("fragment_type_key", type)
            args.putBoolean("fragment_history_tag", needHistory)
            // Android keeps arguments when it recreates a fragment, so both values come back with
            // it.
            fragment.arguments = args
            return fragment
        }
    }
}
