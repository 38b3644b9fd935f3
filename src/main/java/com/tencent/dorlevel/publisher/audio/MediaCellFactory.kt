/*
 * Builds the view for one media cell in a publisher screen, choosing an audio, video or cover
 * layout by an integer type code. Each cell sends taps to the listener with its path, and its
 * remove button goes to the delete callback. Each cell keeps a per-type controller in its tag. The
 * caller sets the cell size, which fixes the root dimensions and, for audio, the wave, cover and
 * zoom sizes.
 */
package com.tencent.dorlevel.publisher.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader

object MediaCellFactory {

    /**
     * Type 2 is audio, 1 is video and 3 is cover. The listener may be null, and then taps do
     * nothing.
     */
    fun create(context: Context, type: Int, path: String, size: Size, listener: OnMediaCellClickListener?, progress: Int = 0, signature: String = ""): View {
        val view: View
        when (type) {
            // audio cell
            2 -> {
                // Inflating with a null root discards the layout's own root params, so each branch
                // sets layoutParams explicitly afterwards.
                view = LayoutInflater.from(context).inflate(R.layout.publisher_audio_layout, null)
                view.setOnClickListener {
                    listener?.onCellClick(view, path)
                }
                // The same controller goes into the tag of both the root and the cover, so either
                // view handed to the listener carries it.
                val audioCellController = AudioCellController(view, path, size)
                view.tag = audioCellController
                view.findViewById<View>(R.id.remove_audio).setOnClickListener {
                    listener?.onDeleteCellClick(view, path)
                }
                view.layoutParams = ViewGroup.LayoutParams(size.width, size.height)

                // The wave fills what is left after the square cover and a fixed margin. For
                // example, with width 1000 and height 200, and dp2px(130f) returning 390, the wave
                // is 410 wide.
                val waveWidth = size.width - size.height - ConvertUtil.dp2px(130f)
                ImageLoader.loadImage(view.findViewById<SimpleDraweeView>(R.id.wave),
                                    ImageLoader.DrawableUriUtil.getUri("anim_audio_wave.webp"),
                                    waveWidth, ConvertUtil.dp2px(22f), null, false)
                val cover = view.findViewById<SimpleDraweeView>(R.id.cover)
                cover.tag = audioCellController
                cover.setOnClickListener {
                    listener?.onCellClick(cover, path)
                }
                // The cover is a square whose side is the cell height.
                cover.layoutParams.width = size.height
                cover.layoutParams.height = size.height
                // With height 200, zoomSize is (200 * 1.5f).toInt() = 300.
                val zoomSize = (size.height * 1.5f).toInt()
                view.findViewById<SimpleDraweeView>(R.id.zoom_cover).let {
                    it.layoutParams.width = zoomSize
                    it.layoutParams.height = zoomSize
                }
            }
            // video cell
            1 -> {
                view = LayoutInflater.from(context).inflate(R.layout.publisher_video_layout, null)
                view.setOnClickListener {
                    listener?.onCellClick(view, path)
                }
                view.tag = VideoCellController(view, path, size)
                view.findViewById<View>(R.id.remove_video).setOnClickListener {
                    listener?.onDeleteCellClick(view, path)
                }
                view.layoutParams = ViewGroup.LayoutParams(size.width, size.height)
            }
            // cover cell
            3 -> {
                view = LayoutInflater.from(context).inflate(R.layout.publisher_cover_layout, null)
                view.setOnClickListener {
                    listener?.onCellClick(view, path)
                }
                view.tag = CoverCellController(view, path, size)
                view.findViewById<View>(R.id.remove_cover).setOnClickListener {
                    listener?.onDeleteCellClick(view, path)
                }
                view.layoutParams = ViewGroup.LayoutParams(size.width, size.height)
            }
            else -> {
                // An unknown type gets a bare View with no listener, tag or layout params.
                view = View(context)
            }
        }
        return view
    }

    interface OnMediaCellClickListener {

        fun onCellClick(view: View, path: String)

        fun onDeleteCellClick(view: View, path: String)
    }

    /**
     * Width and height are passed straight to ViewGroup.LayoutParams, so they are pixels.
     */
    class Size(val width: Int, val height: Int)
}
