/*
 * Defines the post search result fragment, created by a factory that attaches its settings as
 * arguments before returning it.
 */
package com.tencent.dorlevel.search

import android.os.Bundle

class PostResultFragment : SearchResultBaseFragment() {

    companion object {
        fun newInstance(type: Int, needHistory: Boolean = false): SearchResultBaseFragment {
            // The arguments are set inside apply, before the fragment is handed to any caller.
            return PostResultFragment().apply {
                arguments = Bundle().apply {
                    putInt("fragment_type_key", type)
                    putBoolean("fragment_history_tag", needHistory)
                }
            }
        }
    }
}
