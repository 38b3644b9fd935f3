/*
 * Shows a small label that offers to fetch the full-size version of an image, reports download
 * progress, and afterwards serves as a save trigger. setOrigionImage resets the view for each
 * image: it cancels old tasks, picks the big url when one is given, and checks whether that url is
 * already downloaded. Clicks dispatch tasks through a FrescoImageDownloader. Each task's
 * DownloadCallBack either drives the display download (state and label) or writes the loaded image
 * to file. The state field is shared by the click handler and the callbacks, and the listener
 * hears of exposure, clicks and completion.
 */
package com.tencent.dorlevel.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.gallery.download.FrescoImageDownloader
import com.tencent.dorlevel.image.interfaces.ImageLoadCallback
import com.tencent.dorlevel.image.interfaces.ImageDownloadTask
import com.tencent.dorlevel.image.model.ImageBuffer
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.ui

class DownloadView : FrameLayout {

    /**
     * The only child view; it is hidden whenever setDownloadFinished runs.
     */
    private lateinit var textView: TextView

    private var listener: OnDownLoadViewClickListener? = null
    /**
     * Written by getCorrectUrl and read by setOrigionImage right after that call.
     */
    private var mUseBigImageUrl = false
    private var downloadTask: ImageDownloadTask? = null
    private var saveTask: ImageDownloadTask? = null

    private var mSmallImgUrl = ""
    private var mBigImgUrl = ""
    /**
     * The url picked by getCorrectUrl; the finished-state click fetches it again to save it.
     */
    private var newUrl = ""

    private val downloader = FrescoImageDownloader()

    /**
     * Holds one of the STATE_ constants; the click handler branches on it and the callbacks move
     * it forward.
     */
    var state = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so initView runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        textView = TextView(context).apply {
            setBackgroundResource(R.drawable.shape_download_view_bg)
            setTextColor(context.resources.getColor(R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
            // The width is fixed at TEXT_WIDTH dp (65) converted to pixels, and the height wraps
            // the text.
            layoutParams = LayoutParams(ConvertUtil.dp2px(TEXT_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, ConvertUtil.dp2px(3f), 0, ConvertUtil.dp2px(5f))
            gravity = Gravity.CENTER
        }
        addView(textView)

        state = STATE_INIT

        // Not yet loaded (or failed): download the big image; once finished: fetch the current url for saving
        setOnClickListener {
            // STATE_DOWNLOADING has no branch, so clicks during a download are ignored.
            when (state) {
                STATE_INIT, STATE_DOWNLOAD_ERROR -> {
                    // Replaces any earlier downloadTask reference with a non-saving task for the
                    // big url.
                    downloadTask = downloader.obtainDownloadTask(mBigImgUrl, DownloadCallBack(false))
                    // The task is dispatched unless its status reads 3; the listener is notified
                    // either way.
                    if (downloadTask?.status?.get() != 3) {
                        downloadTask?.apply { downloader.dispatchTask(this) }
                    }
                    listener?.onLookOrigionImageClick()
                }

                STATE_DOWNLOAD_FINISHED -> {
                    // Fetches newUrl with a saving callback, whose onLoaded writes the image data
                    // to file.
                    saveTask = downloader.obtainDownloadTask(newUrl, DownloadCallBack(true))
                    if (saveTask?.status?.get() != 3) {
                        saveTask?.apply { downloader.dispatchTask(this) }
                    }
                    listener?.onSaveImageClick()
                }
            }
        }
    }

    /**
     * setOrigionImage calls this before storing new urls, so tasks for the previous image go to
     * cancelTask.
     */
    private fun cancelDownload() {
        downloadTask?.apply { downloader.cancelTask(this) }
        saveTask?.apply { downloader.cancelTask(this) }
    }

    private fun setDownloadFinished() {
        state = STATE_DOWNLOAD_FINISHED
        textView.setVisibility(false)
    }

    /**
     * Any non-empty big url wins. For example, big "" and small "a" sets the flag false and
     * returns "a".
     */
    private fun getCorrectUrl(): String {
        mUseBigImageUrl = !mBigImgUrl.isEmpty()
        return when (mUseBigImageUrl) {
            true -> mBigImgUrl
            else -> mSmallImgUrl
        }
    }

    /**
     * A null url is stored as "". A null imageSize counts as 0, which selects the tips text
     * without a size.
     */
    fun setOrigionImage(smallUrl: String?, bigUrl: String?, imageSize: Long?, controllerViewShown: Boolean) {
        val imageSizeNotNull = imageSize ?: 0L
        val builder = StringOptimizer.obtainStringBuilder().append("setOrigionImage,smallUrl:").append(smallUrl)
                .append(" ,bigUrl:").append(bigUrl)
                .append(" ,imageSize").append(imageSize)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        state = STATE_INIT
        cancelDownload()
        mSmallImgUrl = smallUrl ?: ""
        mBigImgUrl = bigUrl ?: ""
        newUrl = getCorrectUrl()
        // Only a big url is offered for download; with just a small url the view goes straight to
        // finished.
        if (mUseBigImageUrl) {
            val cacheHit = FrescoImageDownloader.checkImageDownloaded(newUrl)
            textView.setVisibility(!cacheHit)
            // An already downloaded big url needs no prompt, so no exposure event is sent.
            if (cacheHit) {
                setDownloadFinished()
            } else {
                listener?.onLookOrigionImageExposure()

                val tips = if (imageSizeNotNull > 0) {
                    String.format(context.getString(R.string.down_load_origion_image_tips),
                            ConvertUtil.byteSize2String(imageSizeNotNull))
                } else {
                    context.getString(R.string.down_load_origion_image_tips_without_imagesize)
                }
                textView.text = tips
            }
        } else {
            textView.setVisibility(false)
            setDownloadFinished()
        }
        // While a download is still offered the view stays visible; once finished it shows only if
        // controllerViewShown is true.
        this.setVisibility(controllerViewShown || state != STATE_DOWNLOAD_FINISHED)
    }

    /**
     * Gives outside callers the same finished state that a completed display download reaches.
     */
    fun onDownloadFinish() {
        setDownloadFinished()
    }

    fun setOnDownloadViewClickListener(listener: OnDownLoadViewClickListener) {
        this.listener = listener
    }

    /**
     * With saveImage false the callbacks update state and label; with true, only onLoaded and
     * onError act.
     */
    inner class DownloadCallBack(private val saveImage: Boolean) : ImageLoadCallback {
        override fun onStart() {
            if (!saveImage) {
                ui {
                    state = STATE_DOWNLOADING
                    // Shows 1% straight away, so the label has a value before the first progress
                    // call.
                    textView.text = "1%"
                }
            }
        }

        override fun onProgress(progress: Int) {
            if (!saveImage) {
                ui {
                    state = STATE_DOWNLOADING
                    textView.text = String.format(
                            BaseApplicationLike.gApplicationLike.application.resources.getString(R.string.down_load_origion_image_progress), progress)
                }
            }
        }

        override fun onLoaded(imageData: ImageBuffer) {
            if (!saveImage) {
                ui {
                    setDownloadFinished()
                    // Passes the urls held at callback time, which a later setOrigionImage may
                    // have replaced.
                    listener?.onDownLoadFinish(mSmallImgUrl, mBigImgUrl)
                }
            } else {
                FrescoImageDownloader.saveImageToFile(imageData)
            }
        }

        override fun onError(tr: Throwable?) {
            if (!saveImage) {
                // Error state lets the next click retry through the
                // STATE_INIT/STATE_DOWNLOAD_ERROR branch, and the label keeps its last text.
                state = STATE_DOWNLOAD_ERROR
            } else {
                ui {
                    // A failed save replaces the label text with a fixed message.
                    textView.text = "下载失败"
                }
            }
        }
    }

    interface OnDownLoadViewClickListener {
        fun onLookOrigionImageExposure()
        fun onDownLoadFinish(smallUrl: String, bigUrl: String)
        fun onSaveImageClick()
        fun onLookOrigionImageClick()
    }

    companion object {
        private const val TAG = "DownloadView"
        /**
         * The click listener acts only on STATE_INIT, STATE_DOWNLOAD_FINISHED and
         * STATE_DOWNLOAD_ERROR.
         */
        const val STATE_INIT = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_DOWNLOAD_FINISHED = 2
        const val STATE_DOWNLOAD_ERROR = 3
        /**
         * TEXT_SIZE is used in sp and TEXT_WIDTH in dp.
         */
        const val TEXT_SIZE = 11f
        const val TEXT_WIDTH = 65f
    }
}
