/*
 * Shows local videos in a grid of cells a quarter of the screen width tall, with an optional extra
 * camera cell after the last video. Each video cell shows a thumbnail, taken from the cache when
 * one exists and from the file otherwise, plus a duration label and a checkbox. The camera cell
 * opens the camera and reports the output path. Taps are announced as PickerEvent bundles on
 * RxBus, and checkbox taps also go to onSelectStateChangedListener. lastCheckedItem is shared by
 * every checkbox handler, so ticking one video clears the one tapped before it.
 */
package com.tencent.dorlevel.picker.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.dorlevel.R
import com.tencent.dorlevel.camera.CameraConfig
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.picker.event.PickerEvent
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ThumbnailUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.widget.LaputaViewHolder
import java.io.File

open class VideoPickerAdapter(context: Context, list: List<VideoFile>, private val canUseCamera: Boolean) : BasePickerAdapter<VideoFile, LaputaViewHolder>(context, list), ControllerListener<ImageInfo> {

    /**
     * For example, a 1080-pixel-wide screen gives 270. Cells use this as their height, and
     * thumbnails are requested at half of it, 135 by 135.
     */
    private val cellEdgeLength = context.resources.displayMetrics.widthPixels / 4

    /** 单选的时候会用到 */
    private var lastCheckedItem: VideoFile? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.picker_video_item_layout, parent, false)
        // Setting the height here makes every cell the same height whatever the layout file says.
        // The step is skipped if the inflated view has no layout params.
        view.layoutParams?.apply {
            height = cellEdgeLength
        }
        return LaputaViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The camera cell is appended after the videos. With 5 videos there are 6 items and
        // position 5 is the camera, while positions 0 to 4 index dataSet directly.
        return if (canUseCamera) dataSet.size + 1 else dataSet.size
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        val cameraContainer = holder.findView<View>(R.id.camera)
        val thumbnail = holder.findView<SimpleDraweeView>(R.id.thumbnail)
        val duration = holder.findView<TextView>(R.id.duration)
        val checkBoxContainer = holder.findView<View>(R.id.checkbox_container)
        val checkBox = holder.findView<TextView>(R.id.checkbox)

        // A recycled holder can switch between camera and video use, so each branch resets the
        // visibility of the thumbnail, duration and camera views.
        if (canUseCamera && position == itemCount - 1) {
            cameraContainer.visibility = View.VISIBLE
            thumbnail.visibility = View.GONE
            duration.visibility = View.GONE
            // 跳转至相机
            holder.itemView.setOnClickListener {
                context.let {
                    // Nothing happens unless the adapter's context is an Activity, because
                    // launchCamera is given it as an Activity.
                    if (it is Activity) {
                        val outFile = CameraConfig.getOutputMediaFile(2)
                        // sdCard不可用
                        if (outFile == null) {
                            ToastUtil2.showResource(context, R.string.no_sdcard_found)
                        } else {
                            val ret = PickerActivity.launchCamera(it, 1001, outFile, true)
                            val outBundle = Bundle()
                            outBundle.putString("keyPhotoPath", outFile.absolutePath)
                            outBundle.putBoolean("keyOpenCameraSuccess", ret)  // 是否打开相机成功
                            // The event is posted even when the camera failed to open. The boolean
                            // flag lets receivers tell the two cases apart.
                            RxBus.post(PickerEvent(0, outBundle))
                        }
                    }

                }
            }
        } else {
            cameraContainer.visibility = View.GONE
            thumbnail.visibility = View.VISIBLE
            duration.visibility = View.VISIBLE
            val item = dataSet[position]

            // 缩略图
            val cachePath = ThumbnailUtil.getThumbnail(item.path)    // 尝试从缓存中找
            val path = cachePath ?: item.path
            ImageLoader.loadImage(thumbnail, Uri.fromFile(File(path)), cellEdgeLength / 2, cellEdgeLength / 2, controllerListener = this)

            duration.text = ConvertUtil.duration2string(item.duration)

            checkBoxContainer.setOnClickListener {
                // If A is selected and B's checkbox is tapped, A is first unticked and reported as
                // false, then B toggles. Tapping the same item again skips this block and only
                // toggles it.
                if (lastCheckedItem != item) {
                    lastCheckedItem?.let { previous ->
                        if (previous.isSelected) {
                            previous.isSelected = false
                            onSelectStateChangedListener?.onSelectStateChanged(previous, false)
                        }
                    }
                }

                item.isSelected = !item.isSelected
                lastCheckedItem = item
                onSelectStateChangedListener?.onSelectStateChanged(item, item.isSelected)
                // Rebinds every cell so the previously selected item's checkbox is redrawn too,
                // not just this one.
                notifyDataSetChanged()

                val outBundle = Bundle()
                outBundle.putInt("keyPickerType", 1)
                outBundle.putBoolean("keySelected", item.isSelected)
                RxBus.post(PickerEvent(7, outBundle))
            }

            // The full list and this position are posted only when dataSet is an ArrayList, which
            // can be put in the Bundle as Serializable. Otherwise the tap does nothing.
            holder.itemView.setOnClickListener {
                (dataSet as? ArrayList<VideoFile>?)?.let { list ->
                    val outBundle = Bundle()
                    outBundle.putInt("keyGalleryType", 1)
                    outBundle.putInt("keyGalleryInitPosition", position)   //当前预览位置
                    outBundle.putSerializable("keyGallerySource", list)   //数据源
                    RxBus.post(PickerEvent(2, outBundle))
                }
            }

            // The drawable reflects isSelected as of this bind. The notifyDataSetChanged call in
            // the checkbox handler triggers the rebind that updates it after a tap.
            setCheckBox(checkBox, item)
        }

    }

    private fun setCheckBox(checkbox: TextView, item: VideoFile) {
        if (item.isSelected) {
            checkbox.setBackgroundResource(R.drawable.btn_item_checked_red_no_border)
        } else {
            checkbox.setBackgroundResource(R.drawable.btn_darker_item_unchecked)
        }
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
    }

    override fun onSubmit(id: String?, callerContext: Any?) {

    }

    override fun onFailure(id: String?, throwable: Throwable?) {

    }

    override fun onRelease(id: String?) {
    }

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
    }

    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
    }
}
