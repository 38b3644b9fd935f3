/*
 * Supplies the video variant of DirectoryFragment by fetching an activity-scoped
 * VideoItemViewModel and subscribing it to this fragment's lifecycle.
 */
package com.tencent.dorlevel.picker.preview

import androidx.lifecycle.ViewModelProviders
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.picker.viewmodel.VideoItemViewModel

class VideoDirectoryFragment : DirectoryFragment<VideoFile>() {
    override fun initViewModel() {
        // When the fragment is detached, activity is null and viewModel stays unset.
        activity?.let {
            viewModel = ViewModelProviders.of(it)[VideoItemViewModel::class.java]
            viewModel?.let { model ->
                lifecycle.addObserver(model)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = VideoDirectoryFragment()
    }
}
