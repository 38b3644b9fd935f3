/*
 * Defines the circle search result fragment, created by a factory that stores its settings as
 * arguments.
 */
package com.tencent.dorlevel.search

import android.os.Bundle

class CircleResultFragment : SearchResultBaseFragment() {

    companion object {
        fun newInstance(type: Int, needHistory: Boolean = false): SearchResultBaseFragment {
            return CircleResultFragment().apply {
                arguments = Bundle().apply {
                    // These are the same keys that the other result fragment factories write.
                    putInt("fragment_type_key", type)
                    putBoolean("fragment_history_tag", needHistory)
                }
            }
        }
    }
}
