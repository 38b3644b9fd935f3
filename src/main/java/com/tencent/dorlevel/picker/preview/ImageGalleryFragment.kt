package com.tencent.dorlevel.picker.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.medialoader.entity.ImageFile
import com.tencent.dorlevel.picker.adapter.BasePickerAdapter
import com.tencent.dorlevel.picker.adapter.ImagePickerAdapter
import com.tencent.dorlevel.picker.viewmodel.ImageItemViewModel

/**
 * The device's images in a grid, the camera's cell first; when selectable, up to
 * "keyMaxSelectedCount" of them are picked into the activity's [ImageItemViewModel].
 */
class ImageGalleryFragment : BasePickerFragment() {
    private var selectable = false

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val list = RecyclerView(inflater.context)
        list.layoutManager = GridLayoutManager(inflater.context, 4)
        val viewModel = ViewModelProviders.of(requireActivity()).get(ImageItemViewModel::class.java)
        viewModel.liveData.observe(viewLifecycleOwner, Observer { directories ->
            val adapter = ImagePickerAdapter(list.context, directories.flatMap { it.files }, true,
                    arguments?.getInt("keyMaxSelectedCount", 1) ?: 1, !selectable)
            adapter.setOnSelectStateChangedListener(object : BasePickerAdapter.OnSelectStateChangedListener<ImageFile> {
                override fun onSelectStateChanged(item: ImageFile, state: Boolean) {
                    if (state) viewModel.selected.add(item) else viewModel.selected.remove(item)
                    adapter.updateSelections(ArrayList(viewModel.selected))
                    viewModel.data.value = ArrayList(viewModel.selected)
                }
            })
            list.adapter = adapter
        })
        return list
    }

    companion object {
        fun newInstance() = ImageGalleryFragment()
    }
}
