/*
 * Shows a list of ImageFile entries as swipeable BigImageView pages and offers a long-press sheet
 * for saving the image. Page views are recycled: destroyItem releases each page and queues it, and
 * instantiateItem takes from that queue before inflating a new one. A large_image starting with
 * "http" is downloaded through DownloadManager to a path from CameraConfig.getOutputMediaFile(1).
 * FileCallback then runs renameGifFile on the downloaded file and starts a media scan. A local
 * file is copied to that path only when the extra bundle sets keyEnableSaveLocalImage to true.
 */
package com.tencent.nijigen.picker.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tencent.caster.lib.StringOptimizer
import com.tencent.download.listenter.SimpleFileCallback
import com.tencent.dnsdownload.DownloadManager
import com.tencent.download.message.DownloadMsg
import com.tencent.download.task.ITask
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.R
import com.tencent.dorlevel.camera.CameraConfig
import com.tencent.dorlevel.camera.CameraMediaScanner
import com.tencent.nijigen.fresco.bigimage.view.BigImageView
import com.tencent.nijigen.fresco.indicator.ProgressBarIndicator
import com.tencent.nijigen.im.util.ImFileUtils
import com.tencent.nijigen.medialoader.entity.ImageFile
import com.tencent.nijigen.picker.preview.VideoPickerFragmentFactory
import com.tencent.nijigen.utils.FileUtils
import com.tencent.nijigen.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.ToastUtil2
import com.tencent.nijigen.utils.view.isGif
import com.tencent.nijigen.utils.view.replaceLast
import com.tencent.dorlevel.widget.actionsheet.ActionSheet
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 图片浏览横滑Adapter
 *
 * 图片浏览使用BigImageView，本地路径 或者 http图片路径，都可以支持
 */

class ImageGalleryAdapter(context: Context, dataSet: List<ImageFile>, private val extra: Bundle?) : PagerAdapter() {

    companion object {
        /**
         * Tag for the error logs written by renameGifFile.
         */
        private const val TAG = "ImageGalleryAdapter"
    }

    /**
     * The pager position indexes this list directly, so getCount is its size and every bound
     * position must lie in 0 until size.
     */
    private val dataSet: List<ImageFile> = dataSet
    /**
     * Held weakly so pages do not keep the context alive. The long-press handler does nothing once
     * it has been cleared.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * Detached page views wait here for reuse: destroyItem appends to the end and instantiateItem
     * removes from the front, so a new page is inflated only when the queue is empty.
     */
    private val viewCache: LinkedList<View> = LinkedList<View>()
    /**
     * One callback instance receives the result of every download started from any page.
     */
    private val simpleFileCallback: SimpleFileCallback = FileCallback(context, this)

    /**
     * Called with the page position when a page is clicked; while null, clicks do nothing.
     */
    var onSingleTapListener: OnSingleTapListener? = null

    interface OnSingleTapListener {
        fun onSingleTap(position: Int)
    }

    /**
     * instantiateItem returns the page view itself as the key object, so identity of view and key
     * is all that is checked.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return dataSet.size
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which passes each
     * old view through destroyItem and into viewCache.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Gets a view from viewCache or inflates one, rebinds its listeners and image for this
     * position, then adds it to the container and returns it as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var resultView: View
        var viewHolder: ViewHolder?
        if (viewCache.isEmpty()) {
            // Inflated with a null root because the view is attached later by container.addView.
            resultView = LayoutInflater.from(container.context).inflate(R.layout.image_gallery_item_layout, null, false)
            val bigImageView = resultView.findViewById<BigImageView>(R.id.bigImageView)
            viewHolder = ViewHolder(bigImageView)
            resultView.tag = viewHolder
        } else {
            resultView = viewCache.removeFirst()
            // A cached view whose tag is not a ViewHolder gives null here and is added below
            // without binding.
            viewHolder = resultView.tag as? ViewHolder
        }

        viewHolder?.let { localViewHolder ->
            localViewHolder.bigImageView.apply {
                isDrawingCacheEnabled = true
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                // The listeners are set again on every bind, so a recycled view reports the
                // position it now shows rather than its old one.
                setOnClickListener { onSingleTapListener?.onSingleTap(position) }
                // 加载图片
                dataSet[position].let { localFile ->
                    // 图片长按监听
                    setOnLongClickListener { view ->
                        contextRef.get()?.let { context ->
                            if (
                                (context as? Activity)?.isFinishing != true) {
                                VideoPickerFragmentFactory.instant(extra, "", "", "",
                                    currentPosition = position,
                                    clickPosition = position
                                )
                                // 保存功能
                                // 网络图片
                                val imgUrl = localFile.large_image
                                // 本地图片
                                val imgPath = localFile.large_image
                                // Only a value starting with "http" takes the download branch. Any
                                // other value, including null, goes to the local-save branch.
                                if (imgUrl != null && imgUrl.startsWith("http")) {
                                    val actionSheet = ActionSheet.create(context).apply {
                                        addButton(context.getText(R.string.save_img))
                                        addCancelButton(context.getText(R.string.save_img_cancel))
                                        setOnButtonClickListener(object : ActionSheet.OnButtonClickListener {
                                            override fun onClick(clickedView: View, which: Int) {
                                                when (which) {
                                                    0 -> {
                                                        // The output path is split at its last "/":
                                                        // "/a/b/c.jpg" gives directory "/a/b" and name
                                                        // "c.jpg". If getOutputMediaFile returns null, both
                                                        // values are null.
                                                        val mediaFile = CameraConfig.getOutputMediaFile(1)
                                                        var path = mediaFile?.path
                                                        val filePath = path?.substring(0,
                                                                path.lastIndexOf("/"))
                                                        val fileName = path?.substring(path.lastIndexOf("/") + 1,
                                                                path.length)
                                                        // A null large_image is passed as an empty URL.
                                                        // Success or failure of the download arrives later
                                                        // in simpleFileCallback.
                                                        DownloadManager.initSdk(localFile.large_image
                                                                ?: "", BaseApplicationLike.gApplicationLike.getApplication(),
                                                                simpleFileCallback,
                                                                savePath = filePath,
                                                                saveName = fileName)
                                                    }
                                                }
                                                // Reached for every button index, so the sheet
                                                // closes on cancel as well as on save.
                                                this@apply.dismiss()
                                            }
                                        })
                                    }
                                    actionSheet.show()
                                } else {
                                    // Local saving is opt-in: a null bundle or a missing key shows
                                    // no sheet at all.
                                    if (extra?.getBoolean("keyEnableSaveLocalImage", false) == true) {
                                        // The sheet is offered only for a path that names an
                                        // existing file.
                                        if (imgPath != null && ImFileUtils.isFileExist(imgPath)) {
                                            val actionSheet = ActionSheet.create(context).apply {
                                                addButton(context.getText(R.string.save_img))
                                                addCancelButton(context.getText(R.string.save_img_cancel))
                                                setOnButtonClickListener(object : ActionSheet.OnButtonClickListener {
                                                    override fun onClick(clickedView: View, which: Int) {
                                                        when (which) {
                                                            0 -> {
                                                                val mediaFile = CameraConfig.getOutputMediaFile(1)
                                                                if (mediaFile != null) {
                                                                    // The success toast and the scan broadcast happen
                                                                    // only when copyFile reports success; a failed copy
                                                                    // or a null output file gives no message.
                                                                    val copied = FileUtils.copyFile(imgPath, mediaFile.path)
                                                                    if (copied) {
                                                                        ToastUtil2.show2(context, "保存图片成功")
                                                                        val uri = Uri.fromFile(mediaFile)
                                                                        // ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri
                                                                        // asks the system media scanner to index the copied
                                                                        // file.
                                                                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                                                                        context.sendBroadcast(intent)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        this@apply.dismiss()
                                                    }
                                                })
                                            }
                                            actionSheet.show()
                                        }
                                    }
                                }
                            }
                        }
                        // Returning false leaves the long press unconsumed.
                        false
                    }

                    // Each bind gets a new progress indicator, so a recycled view starts without a
                    // previous page's progress state.
                    progressIndicator = ProgressBarIndicator()
                    // The value parsed from getThumbnail() is passed as the first argument to
                    // showImage, and the one from large_image as the second.
                    val largePath = ImageUrlUtils.parseUri(localFile.getThumbnail())
                    val thumPath = ImageUrlUtils.parseUri(localFile.large_image)
                    showImage(largePath, thumPath)
                }
            }
            // Normal return for a view that had a ViewHolder to bind.
            container.addView(resultView)
            resultView.requestLayout()
            return resultView
        }
        // Reached only when the view's tag held no ViewHolder; the page is shown without any image
        // loaded.
        container.addView(resultView)
        resultView.requestLayout()
        return resultView
    }

    /**
     * Detaches the page and releases its BigImageView before queueing it in viewCache, so the next
     * instantiateItem binds a released view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { destroyView ->
            container.removeView(destroyView)
            (destroyView.tag as? ViewHolder)?.let { viewHolder ->
                viewHolder.bigImageView.releaseView()
            }
            viewCache.add(destroyView)
        }
    }

    /**
     * Stored as the page view's tag, which is how a recycled view finds its BigImageView again.
     */
    class ViewHolder(val bigImageView: BigImageView)

    /**
     * Holds the context and adapter weakly, so a download that finishes late does not keep them
     * alive; if either has been cleared, the result is dropped.
     */
    private class FileCallback internal constructor(context: Context, adapter: ImageGalleryAdapter) : SimpleFileCallback() {

        private val contextRef: WeakReference<Context> = WeakReference(context)
        private val adapterRef: WeakReference<ImageGalleryAdapter> = WeakReference(adapter)

        /**
         * Joins savePath, "/" and fileName into the downloaded file's path and passes it to
         * renameGifFile. A null savePath does nothing.
         */
        override fun onFinished(task: ITask, loadTime: Long) {
            contextRef.get()?.let { context ->
                adapterRef.get()?.let { adapter ->
                    task.savePath?.let { path ->
                        val sb = StringOptimizer.obtainStringBuilder().append(path).append("/").append(task.fileName)
                        StringOptimizer.recycleStringBuilder(sb)
                        val finalPath = adapter.renameGifFile(sb.toString())
                        // An empty result means the file was missing or could not be read, so no
                        // scan and no success toast happen.
                        if (finalPath.isNotEmpty()) {
                            // Uses the path that renameGifFile returned, so a file renamed to
                            // ".gif" is scanned under its new name.
                            CameraMediaScanner(finalPath).run()
                            ToastUtil2.showResource(context, R.string.save_img_success)
                        }
                    }
                }
            }
        }

        /**
         * Every failure shows the same message, provided the context is still alive.
         */
        override fun onFailed(errorInfo: DownloadMsg, loadTime: Long, iTask: ITask?) {
            contextRef.get()?.let { context ->
                ToastUtil2.showResource(context, R.string.save_img_fail)
            }
        }
    }



    /**
     * Reads the file's first 8 bytes. If isGif matches them, the file is renamed using
     * replaceLast(".jpg", ".gif") and the new path is returned. A file that is not a GIF returns
     * the path unchanged. Returns "" when the file does not exist, cannot be opened or cannot be
     * read.
     */
    fun renameGifFile(path: String): String {
        var imgPathLocal = path
        var inputStream: FileInputStream? = null
        try {
            val imgFile = File(imgPathLocal)
            if (!imgFile.exists()) {
                return ""
            }

            try {
                inputStream = FileInputStream(imgFile)
            } catch (e: Exception) {
                LogUtil.e(TAG, "save img error.", e)
                return ""
            }

            try {
                // The header check reads 8 bytes. Bytes the read did not fill stay zero in the
                // buffer.
                val buffer = ByteArray(8)
                inputStream.read(buffer)

                if (buffer.isGif()) {
                    imgPathLocal = imgPathLocal.replaceLast(".jpg", ".gif")
                    val newImgFile = File(imgPathLocal)
                    imgFile.renameTo(newImgFile)
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "save img error.", e)
                return ""
            }

        } finally {
            // Runs on every exit, including the early returns, so an opened stream is always
            // closed.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                LogUtil.e(TAG, "close input stream failed.", e)
            }

        }

        // Either the original path or the renamed ".gif" path.
        return imgPathLocal
    }
}
