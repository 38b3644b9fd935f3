package com.tencent.dorlevel.picker.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.medialoader.entity.AudioFile
import com.tencent.dorlevel.picker.adapter.AudioPickerAdapter
import com.tencent.dorlevel.picker.adapter.BasePickerAdapter
import com.tencent.dorlevel.picker.preview.BasePickerFragment
import com.tencent.dorlevel.picker.viewmodel.AudioItemViewModel

/**
 * The picker's audio tab: the device's audio files (the activity's [AudioItemViewModel]) in a list
 * that plays each in place and picks one; with none, an empty state that a subclass dresses
 * ([customEmptyView]). (Written from its subclass AudioToDubPickerFragment.)
 */
open class AudioPickerFragment : BasePickerFragment() {
    private var adapter: AudioPickerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.picker_audio_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(getBackgroundColor())
        val list = view.findViewById<RecyclerView>(R.id.container)
        list.layoutManager = LinearLayoutManager(view.context)
        val viewModel = ViewModelProviders.of(requireActivity()).get(AudioItemViewModel::class.java)
        viewModel.liveData.observe(viewLifecycleOwner, Observer { directories ->
            val files = directories.flatMap { it.files }
            list.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.empty).visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            if (files.isEmpty()) customEmptyView()
            adapter = AudioPickerAdapter(view.context, files).also {
                setItemTextColor(it)
                it.setOnSelectStateChangedListener(object : BasePickerAdapter.OnSelectStateChangedListener<AudioFile> {
                    override fun onSelectStateChanged(item: AudioFile, state: Boolean) {
                        if (state) viewModel.addSelection(item) else viewModel.delSelection(item)
                    }
                })
                list.adapter = it
            }
        })
    }

    open fun customEmptyView() {}

    open fun setItemTextColor(adapter: AudioPickerAdapter) {}

    open fun getBackgroundColor() = Color.WHITE

    fun stopAudio() {
        adapter?.stopCurrentAudio()
    }

    override fun onDestroyView() {
        adapter?.releasePlayer()
        adapter = null
        super.onDestroyView()
    }
}
