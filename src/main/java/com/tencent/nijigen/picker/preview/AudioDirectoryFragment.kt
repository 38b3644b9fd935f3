package com.tencent.nijigen.picker.preview

import androidx.lifecycle.ViewModelProviders
import com.tencent.nijigen.medialoader.entity.AudioFile
import com.tencent.nijigen.picker.viewmodel.AudioItemViewModel

class AudioDirectoryFragment : DirectoryFragment<AudioFile>() {
    override fun initViewModel() {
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
