/*
 * Supplies the image variant of DirectoryFragment by fetching an activity-scoped
 * ImageItemViewModel and subscribing it to this fragment's lifecycle.
 */
package com.tencent.dorlevel.picker.preview

import androidx.lifecycle.ViewModelProviders
import com.tencent.dorlevel.medialoader.entity.ImageFile
import com.tencent.dorlevel.picker.viewmodel.ImageItemViewModel

class ImageDirectoryFragment : DirectoryFragment<ImageFile>() {

    override fun initViewModel() {
        // When the fragment is detached, activity is null and viewModel stays unset.
        activity?.let {
            viewModel = ViewModelProviders.of(it)[ImageItemViewModel::class.java]
            viewModel?.let { model ->
                lifecycle.addObserver(model)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = ImageDirectoryFragment()
    }
}
