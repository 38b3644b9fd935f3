/*
 * Supplies the audio variant of DirectoryFragment by fetching an activity-scoped
 * AudioItemViewModel and subscribing it to this fragment's lifecycle.
 */
package com.tencent.dorlevel.picker.preview

import androidx.lifecycle.ViewModelProviders
import com.tencent.dorlevel.medialoader.entity.AudioFile
import com.tencent.dorlevel.picker.viewmodel.AudioItemViewModel

class AudioDirectoryFragment : DirectoryFragment<AudioFile>() {
    override fun initViewModel() {
        // When the fragment is detached, activity is null and viewModel stays unset.
        activity?.let {
            viewModel = ViewModelProviders.of(it)[AudioItemViewModel::class.java]
            viewModel?.let { model ->
                lifecycle.addObserver(model)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AudioDirectoryFragment()
    }
}
