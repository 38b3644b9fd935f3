/*
 * Shows a grid of image thumbnails, with an optional camera cell in the first slot, and lets the
 * user toggle selection up to maxSelectedCount. The selection listener, selections and dataSet
 * come from BasePickerAdapter, and the checkbox numbers and dimming shadows are worked out from
 * selections. Taps are reported as PickerEvent objects posted on RxBus, each carrying a Bundle.
 * Tapping the camera cell opens the camera and also posts the photo file path. A rebind with
 * payloads refreshes only the shadow and the checkbox, while a full bind also reloads the
 * thumbnail and the click listeners.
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
import com.tencent.dorlevel.medialoader.entity.ImageFile
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.picker.event.PickerEvent
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.widget.LaputaViewHolder
import java.io.File

class ImagePickerAdapter(
        context: Context,
        list: List<ImageFile>,
        private val canUseCamera: Boolean,
        private val maxSelectedCount: Int,
        private val noCheckbox: Boolean) : BasePickerAdapter<ImageFile, LaputaViewHolder>(context, list), ControllerListener<ImageInfo> {

    /**
     * Quarter of the screen width in pixels, for example 1080 / 4 = 270. It sets each cell's
     * height, and half of it (135) is the thumbnail decode size.
     */
    private val cellEdgeLength: Int

    init {
        val metrics = context.resources.displayMetrics
        cellEdgeLength = metrics.widthPixels / 4
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * These ControllerListener callbacks are empty. The adapter passes itself to ImageLoader.load
     * but does nothing on any image event.
     */
    override fun onSubmit(id: String?, callerContext: Any?) {
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
    }

    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
    }

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
    }

    override fun onFailure(id: String?, throwable: Throwable?) {
    }

    override fun onRelease(id: String?) {
    }

    // The camera cell occupies the first list slot, shifting data positions by one.
    override fun posData2List(position: Int): Int {
        // For example, data index 0 becomes list position 1 when the camera cell is shown.
        return if (canUseCamera) position + 1 else position
    }

    private fun toDataPosition(listPosition: Int): Int {
        // Reverses posData2List. Camera list position 0 would map to -1, so bindItem calls this
        // only for image cells.
        return if (canUseCamera) listPosition - 1 else listPosition
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.picker_image_item_layout, parent, false)
        // Only the height is set, so the width comes from the parent layout. If layoutParams is
        // null, the inflated height stays as it is.
        itemView.layoutParams?.run {
            height = cellEdgeLength
        }
        return LaputaViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return if (canUseCamera) {
            // The extra slot is the camera cell.
            dataSet.size + 1
        } else {
            dataSet.size
        }
    }

    private fun bindItem(holder: LaputaViewHolder, position: Int) {
        val camera = holder.findView<View>(R.id.camera)
        val thumbnail = holder.findView<SimpleDraweeView>(R.id.thumbnail)
        val checkbox = holder.findView<TextView>(R.id.checkbox)
        val checkboxContainer = holder.findView<View>(R.id.checkbox_container)
        val shadow = holder.findView<View>(R.id.shadow)
        val gifTag = holder.findView<View>(R.id.gif_tag)

        // The camera cell is only position 0, and only when canUseCamera is true. Every other
        // position binds an image.
        if (!canUseCamera || position != 0) {
            camera.visibility = View.GONE
            thumbnail.visibility = View.VISIBLE
            checkboxContainer.visibility = if (noCheckbox) View.GONE else View.VISIBLE

            val image: ImageFile = dataSet[toDataPosition(position)]
            ImageLoader.load(thumbnail, Uri.fromFile(File(image.path)), cellEdgeLength / 2, cellEdgeLength / 2, null, false, this)

            setCheckBox(checkbox, image)

            // When the selection is full, unselected cells are dimmed and selected ones stay
            // clear. For example, with a max of 9 and 9 selected, every unselected cell is
            // shadowed.
            shadow.visibility = if (selections.size < maxSelectedCount || image.isSelected) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val isGif = image.mimeType == "image/gif"
            gifTag.visibility = if (isGif) View.VISIBLE else View.GONE

            checkboxContainer.setOnClickListener {
                // A new selection is refused once the limit is reached. Next, a GIF of 8 * 1024 *
                // 1024 = 8,388,608 bytes or more shows the gif_limit message instead of toggling,
                // whether or not it is selected.
                if (!image.isSelected && selections.size >= maxSelectedCount) {
                    ToastUtil2.instance.show2(context, "最多只能选${maxSelectedCount}张照片")
                } else if (isGif && image.size >= 8 * 1024 * 1024) {
                    ToastUtil2.instance.showResource(context, R.string.gif_limit)
                } else {
                    image.isSelected = !image.isSelected

                    setCheckBox(checkbox, image)

                    // The size is read before the listener call and again after it. A full rebind
                    // runs only when the size equals the max after the call, or equalled it before
                    // the call, so every shadow updates. Otherwise only this cell's checkbox is
                    // redrawn.
                    val selectCount = selections.size
                    onSelectStateChangedListener?.onSelectStateChanged(image, image.isSelected)

                    if (selections.size == maxSelectedCount) {
                        /*select the last one, rebind all views*/
                        notifyDataSetChanged()
                    } else if (selectCount == maxSelectedCount) {
                        /*unselect the last one, rebind all view*/
                        notifyDataSetChanged()
                    }

                    // Event 7 reports the new selected state, with picker type 0.
                    RxBus.instance.post(PickerEvent(7, Bundle().apply {
                        putInt("keyPickerType", 0)
                        putBoolean("keySelected", image.isSelected)
                    }))
                }
            }

            holder.itemView.setOnClickListener {
                // The gallery event is posted only when dataSet is an ArrayList, which
                // putSerializable can take. Other List types post nothing. The clicked list
                // position is turned into a data index.
                val keyDataSet = dataSet as? ArrayList<ImageFile>
                keyDataSet?.let {
                    RxBus.instance.post(PickerEvent(2, Bundle().apply {
                        putInt("keyGalleryType", 0)
                        putInt("keyGalleryInitPosition", toDataPosition(position))
                        putSerializable("keyGallerySource", it)
                    }))
                }
            }

        } else {
            camera.visibility = View.VISIBLE
            thumbnail.visibility = View.GONE
            checkboxContainer.visibility = View.GONE

            shadow.visibility = View.GONE
            gifTag.visibility = View.GONE

            holder.itemView.setOnClickListener {
                (context as? Activity)?.apply {
                    // This runs only when context is an Activity. If getOutputMediaFile returns
                    // null, the no_sdcard_found message is shown instead.
                    val tempFile: File? = CameraConfig.getOutputMediaFile(1)
                    tempFile?.run {
                        // Event 0 is posted with the file path after each launch attempt, together
                        // with whether the launch succeeded. Request code 1001 goes to
                        // launchCamera.
                        val openCameraSuccess = PickerActivity.launchCamera(this@apply, 1001, tempFile, false)
                        RxBus.instance.post(PickerEvent(0, Bundle().apply {
                            putString("keyPhotoPath", tempFile.absolutePath)
                            putBoolean("keyOpenCameraSuccess", openCameraSuccess)
                        }))
                    } ?: ToastUtil2.instance.showResource(context, R.string.no_sdcard_found)
                }
            }
        }
    }

    private fun bindItemWithPayloads(holder: LaputaViewHolder, position: Int, payloads: List<Any>) {
        // The payload contents are not read. Any non-empty list takes this lighter path, which
        // skips the thumbnail reload and the listener setup.
        if (payloads.isNotEmpty()) {
            val image: ImageFile = dataSet[toDataPosition(position)]

            val shadow = holder.findView<View>(R.id.shadow)
            shadow.visibility = if (selections.size < maxSelectedCount || image.isSelected) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val checkbox = holder.findView<TextView>(R.id.checkbox)
            setCheckBox(checkbox, image)
        } else {
            bindItem(holder, position)
        }
    }

    private fun setCheckBox(checkbox: TextView, image: ImageFile) {
        if (image.isSelected) {
            checkbox.setBackgroundResource(R.drawable.btn_item_selected_red)
            // The label is the 1-based position in selections, so the third selected image shows
            // "3". An image missing from selections gives indexOf -1, which shows "0".
            checkbox.text = (selections.indexOf(image) + 1).toString()
        } else {
            checkbox.setBackgroundResource(R.drawable.btn_darker_item_unchecked)
            checkbox.text = ""
        }
    }
}
