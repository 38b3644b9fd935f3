package com.tencent.dorlevel.picker.preview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.camera.CameraConfig
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.picker.adapter.VideoPickerAdapter
import com.tencent.dorlevel.picker.viewmodel.VideoItemViewModel
import com.tencent.dorlevel.utils.ToastUtil2

/**
 * The picker's video tab: the activity's [VideoItemViewModel] and the grid (`container`) of the
 * subclass's layout, which gives the adapter and what it shows; the empty state's button opens the
 * camera for a video. (Written from its subclass VideoPreviewPickerFragment.)
 */
abstract class VideoPickerFragment : BasePickerFragment(), View.OnClickListener {
    protected var viewModel: VideoItemViewModel? = null
    protected var adapter: VideoPickerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(requireActivity()).get(VideoItemViewModel::class.java)
        initView()
        initData()
    }

    open fun initView() {
        requireView().findViewById<RecyclerView>(R.id.container).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<TextView>(R.id.take_photo).setOnClickListener(this)
    }

    abstract fun initData()

    abstract fun setAdapter(list: MutableList<VideoFile>)

    override fun onClick(v: View?) {
        val activity = activity ?: return
        val outFile = CameraConfig.getOutputMediaFile(2)
        if (outFile == null) ToastUtil2.showResource(activity, R.string.no_sdcard_found)
        else PickerActivity.launchCamera(activity, 1001, outFile, true)
    }
}
