package com.tencent.dorlevel.picker.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.medialoader.entity.BaseFile
import com.tencent.dorlevel.medialoader.entity.Directory
import com.tencent.dorlevel.picker.adapter.DirectoryAdapter
import com.tencent.dorlevel.picker.event.PickerEvent
import com.tencent.dorlevel.picker.viewmodel.BaseViewModel

/**
 * A picker's folder list: the folders of the view model that the subclass sets in [initViewModel].
 * Choosing one asks the picker to switch to its content (event 1, the folder as its source, its
 * name as the title). (Written from its subclasses, the audio, image and video folder pages.)
 */
abstract class DirectoryFragment<T : BaseFile> : BasePickerFragment() {
    var viewModel: BaseViewModel<T>? = null

    abstract fun initViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        viewModel?.liveData?.observe(viewLifecycleOwner, Observer { directories ->
            (view as RecyclerView).adapter = DirectoryAdapter(view.context, directories).apply {
                onDirectoryChosenListener = object : DirectoryAdapter.OnDirectoryChosenListener<T> {
                    override fun onDirectoryChosen(directory: Directory<T>) {
                        RxBus.post(PickerEvent(1, Bundle().apply { putString("keyTitle", directory.name) }, directory))
                    }
                }
            }
        })
    }
}
