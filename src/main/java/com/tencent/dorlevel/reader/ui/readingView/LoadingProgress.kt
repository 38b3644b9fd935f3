/*
 * A FrameLayout that shows a loading animation with optional text, picking one of three inflated
 * layouts from a styled attribute. The init block sets the style and autoPlay values before
 * anything reads the lazy views, so the layout choice is fixed at construction. Each start method
 * shows the views and posts a task to the UI handler that loads the animated image into the
 * drawee. loadingFinish hides the view and drops a still-queued task.
 */
package com.tencent.dorlevel.reader.ui.readingView

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.R
import kotlin.properties.Delegates
import org.jetbrains.anko.textColor

class LoadingProgress(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var activity: Context = context

    // Inflated into this layout on first use; the layout depends on the configured loading style
    private val loadingView: View by lazy {
        // Any value other than 0 or 2 falls through to the vertical layout.
        when (loadingStyle) {
            LOADING_TYPE_HORIZONTAL -> LayoutInflater.from(activity).inflate(R.layout.loading_horizontal, this)
            LOADING_TYPE_REFRESH -> LayoutInflater.from(activity).inflate(R.layout.loading_refresh, this)
            else -> LayoutInflater.from(activity).inflate(R.layout.loading_vertical, this)
        }
    }

    private val loadingGif: SimpleDraweeView by lazy { loadingView.findViewById<SimpleDraweeView>(R.id.loading_view) }
    private val loadingText: TextView by lazy { loadingView.findViewById<TextView>(R.id.loading_text) }

    private var loadingUri: Uri = ImageLoader.DrawableUriUtil.getUri(LOADING_GIF_NAME)

    /**
     * The task reads loadingUri when it runs, so a setDarkStyle call made before then changes
     * which image loads.
     */
    private val loadingTask = Runnable {
        LogUtil.info(TAG, "[hybrid progress] loadingStart")
        ImageLoader.loadImage(drawee = loadingGif, imgUri = loadingUri, lockImage = true, imgWidth = 0, imgHeight = 0, drawListener = null)
    }

    /**
     * Delegates.notNull throws if read before assignment, which is why init assigns both values
     * before it can call loadingStart.
     */
    private var loadingStyle: Int by Delegates.notNull()
    private var autoPlay: Boolean by Delegates.notNull()

    init {
        val attr = context.theme?.obtainStyledAttributes(attrs, R.styleable.LoadingProgress, 0, 0)
        // If the theme is null or the attribute is absent, the style becomes vertical (1).
        loadingStyle = attr?.getInteger(R.styleable.LoadingProgress_loadingStyle, LOADING_TYPE_VERTICAL) ?: LOADING_TYPE_VERTICAL
        autoPlay = attr?.getBoolean(R.styleable.LoadingProgress_autoPlay, false) ?: false
        attr?.recycle()

        if (autoPlay) {
            loadingStart()
        }
    }

    /**
     * resume and pause only toggle the container's visibility; they do not reload the image.
     */
    fun resume() {
        loadingView.setVisibility(true)
    }

    fun pause() {
        loadingView.setVisibility(false)
    }

    /**
     * When isTipVisibility is false, the container is hidden, yet the image task is still posted.
     */
    fun loadingStart(isTipVisibility: Boolean = true) {
        loadingView.setVisibility(isTipVisibility)
        loadingGif.setVisibility(isTipVisibility)
        // Even a zero delay defers the load to a later turn of the UI looper.
        ThreadManager2.uiHandler.postDelayed(loadingTask, 0)
    }

    fun loadingStart(msg: String) {
        loadingText.text = msg
        loadingGif.setVisibility(true)
        loadingView.setVisibility(true)
        ThreadManager2.uiHandler.postDelayed(loadingTask, 0)
    }

    fun onProgress(progress: Float) {
    }

    fun loadingFinish() {
        loadingView.setVisibility(false)
        // This removes only a task still queued; a load that already ran is not undone here.
        ThreadManager2.uiHandler.removeCallbacks(loadingTask)
        LogUtil.info(TAG, "[hybrid progress] loadingFinish")
    }

    /**
     * This shows the text with the animation hidden and posts no load task.
     */
    fun loadNoDataHint(NoDataHintText: String) {
        loadingText.text = NoDataHintText
        loadingGif.setVisibility(false)
        loadingView.setVisibility(true)
        LogUtil.info(TAG, "loadNoDataHint")
    }

    fun setDarkStyle() {
        loadingText.textColor = Color.parseColor("#4e5d7d")
        // This affects only loads that run after this call.
        loadingUri = ImageLoader.DrawableUriUtil.getResUri(R.drawable.recording_source_loading)
    }

    companion object {
        private const val TAG = "LoadingProgress"
        private const val LOADING_GIF_NAME = "loading.webp"
        private const val LOADING_TYPE_HORIZONTAL = 0
        private const val LOADING_TYPE_VERTICAL = 1
        private const val LOADING_TYPE_REFRESH = 2
    }
}
