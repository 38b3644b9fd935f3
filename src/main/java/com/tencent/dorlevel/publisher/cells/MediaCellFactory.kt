/*
 * Builds the publisher's media cell views. `create` picks one of four layouts by type code and
 * sizes the root view to `Size`. It sends taps and delete taps, with the cell's path, to the
 * optional listener, or ignores them when the listener is null. It also stores a per-type
 * controller in the root view's `tag`, where callers can fetch it later. Audio cells also size
 * their cover, zoom cover and waveform from the cell height.
 */
package com.tencent.dorlevel.publisher.cells

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.widget.drawable.RoundCornerDrawable

/**
 * 创建图片、视频、音频及封面的单元视图
 */
object MediaCellFactory {
    /**
     * Type codes accepted by `create`; any other value produces a blank `View` with no tag,
     * listeners or layout params.
     */
    const val CELL_TYPE_IMAGE = 0
    const val CELL_TYPE_VIDEO = 1
    const val CELL_TYPE_AUDIO = 2
    const val CELL_TYPE_COVER = 3


    fun create(context: Context, type: Int, path: String, size: Size,
               listener: OnMediaCellClickListener?, progress: Int = 0, signature: String = ""): View =
            when (type) {
                CELL_TYPE_IMAGE -> {
                    // Inflating with a null parent drops the root's XML layout params, so the
                    // branch sets explicit params from `size` afterwards.
                    val view = LayoutInflater.from(context).inflate(R.layout.publisher_image_layout, null).apply {
                        setOnClickListener { listener?.onCellClick(this, path) }
                        tag = ImageCellController(this, path, size)
                        // The delete button reports the root cell view, not the button itself,
                        // together with the same path used for normal taps.
                        findViewById<View>(R.id.remove_image).setOnClickListener { listener?.onDeleteCellClick(this, path) }
                        val drawable = RoundCornerDrawable()
                        // The corner radius comes from a dimension resource, so it is already in
                        // pixels for the current screen.
                        drawable.setRound(context.resources.getDimensionPixelSize(R.dimen.normal_round_corner))
                        findViewById<View>(R.id.round_cover).apply {
                            // The round cover overlay is drawn in a software layer, with the
                            // rounded drawable as its background.
                            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            background = drawable
                        }
                        val layoutParams = ViewGroup.LayoutParams(size.width, size.height)
                        setLayoutParams(layoutParams)
                    }
                    view
                }
                CELL_TYPE_VIDEO -> {
                    val view = LayoutInflater.from(context).inflate(R.layout.publisher_video_layout, null).apply {
                        setOnClickListener { listener?.onCellClick(this, path) }
                        tag = VideoCellController(this, path, size)
                        findViewById<View>(R.id.remove_video).setOnClickListener { listener?.onDeleteCellClick(this, path) }
                        val layoutParams = ViewGroup.LayoutParams(size.width, size.height)
                        setLayoutParams(layoutParams)
                    }
                    view
                }
                CELL_TYPE_AUDIO -> {
                    val view = LayoutInflater.from(context).inflate(R.layout.publisher_audio_layout, null).apply {
                        setOnClickListener { listener?.onCellClick(this, path) }
                        val controller = AudioCellController(this, path, size)
                        tag = controller
                        findViewById<View>(R.id.remove_audio).setOnClickListener { listener?.onDeleteCellClick(this, path) }
                        val layoutParams = ViewGroup.LayoutParams(size.width, size.height)
                        setLayoutParams(layoutParams)
                        // The waveform gets the width left after the square cover and a fixed 130
                        // dp. For example, a 1000×200 px cell where 130 dp converts to 390 px
                        // gives 1000 − 200 − 390 = 410 px. A narrow cell can make this value
                        // negative.
                        val waveWidth = size.width - size.height - ConvertUtil.dp2px(32f + 98)
                        FrescoUtil.load(findViewById(R.id.wave) as SimpleDraweeView, FrescoUtil.getAssetUri("anim_audio_wave.webp"), waveWidth, ConvertUtil.dp2px(22f))
                        findViewById<SimpleDraweeView>(R.id.cover).apply {
                            // The cover shares the root's controller in its tag. Its tap passes
                            // the cover view itself to `onCellClick`, not the root.
                            tag = controller
                            setOnClickListener { listener?.onCellClick(this, path) }
                            // Adjusts the params created during inflation so the cover is a square
                            // whose side equals the cell height.
                            this.layoutParams.width = size.height
                            this.layoutParams.height = size.height
                        }
                        // The zoom cover is a square 1.5 times the cell height, truncated. For
                        // example, a 200 px height gives 300 px.
                        val zoomCoverWidth = (size.height * 1.5f).toInt()
                        findViewById<SimpleDraweeView>(R.id.zoom_cover).apply {
                            this.layoutParams.width = zoomCoverWidth
                            this.layoutParams.height = zoomCoverWidth
                        }
                    }
                    view
                }
                CELL_TYPE_COVER -> {
                    val view = LayoutInflater.from(context).inflate(R.layout.publisher_cover_layout, null).apply {
                        setOnClickListener { listener?.onCellClick(this, path) }
                        tag = CoverCellController(this, path, size)
                        findViewById<View>(R.id.remove_cover).setOnClickListener { listener?.onDeleteCellClick(this, path) }
                        val layoutParams = ViewGroup.LayoutParams(size.width, size.height)
                        setLayoutParams(layoutParams)
                    }
                    view
                }
                else -> {
                    View(context)
                }
            }

    /**
     * Callbacks receive the tapped view (root or audio cover) and the path given to `create`.
     */
    interface OnMediaCellClickListener {
        fun onCellClick(view: View, path: String)

        fun onDeleteCellClick(view: View, path: String)
    }

    /**
     * Width and height in pixels, applied directly as layout params.
     */
    class Size(val width: Int, val height: Int)
}
