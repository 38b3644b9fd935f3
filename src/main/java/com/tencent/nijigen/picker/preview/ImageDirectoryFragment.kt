package com.tencent.nijigen.picker.preview

import androidx.lifecycle.ViewModelProviders
import com.tencent.nijigen.medialoader.entity.ImageFile
import com.tencent.nijigen.picker.viewmodel.ImageItemViewModel

class ImageDirectoryFragment : DirectoryFragment<ImageFile>() {

    override fun initViewModel() {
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
