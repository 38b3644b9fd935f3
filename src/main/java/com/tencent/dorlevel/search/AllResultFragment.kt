/*
 * Defines a search result fragment that is created through a factory, which packs its settings
 * into the arguments Bundle.
 */
package com.tencent.dorlevel.search

import android.os.Bundle

class AllResultFragment : SearchResultBaseFragment() {

    companion object {
        private const val TAG: String = "AllResultFragment"

        /**
         * needHistory defaults to false, and callers get the new instance typed as the base
         * fragment.
         */
        fun newInstance(type: Int, needHistory: Boolean = false): SearchResultBaseFragment {
            return AllResultFragment().apply {
                arguments = Bundle().apply {
                    putInt("fragment_type_key", type)
                    putBoolean("fragment_history_tag", needHistory)
                }
            }
        }
    }
}
