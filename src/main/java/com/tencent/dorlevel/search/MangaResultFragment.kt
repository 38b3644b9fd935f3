/*
 * Defines the manga search result fragment, whose factory records the type and history flag in a
 * new arguments Bundle.
 */
package com.tencent.dorlevel.search

import android.os.Bundle

class MangaResultFragment : SearchResultBaseFragment() {

    companion object {
        /**
         * Omitting needHistory stores false under the history key.
         */
        fun newInstance(type: Int, needHistory: Boolean = false): SearchResultBaseFragment {
            return MangaResultFragment().apply {
                arguments = Bundle().apply {
                    putInt("fragment_type_key", type)
                    putBoolean("fragment_history_tag", needHistory)
                }
            }
        }
    }
}
