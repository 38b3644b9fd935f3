package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.video.BoodoVideoView

/**
 * Makes the single-row post views (the recommend feed's posts, 1000-1005 by the post's own item type): the shared
 * post shell `base_post_item` with the single-row head, the type's body, the old-style bottom bar and the feeds
 * tag row; the single-picture post (1003) has its own shell, `base_single_img_post_item`; the auto-playing video
 * post (2062) is the video post with a player in its media slot. Returns null for a type
 * it has no body for.
 */
class PostItemViewFactory {

    enum class ItemViewMode { NONE }

    enum class ItemDisplayType { NEW }

    /**
     * How the views are made (three switches, a mode and a display type, named nowhere); the callers all ask for the
     * plain new-style row, the one this factory makes, so none is kept.
     */
    class ItemViewParams(switch1: Boolean, mode: ItemViewMode, displayType: ItemDisplayType, switch2: Boolean,
                         switch3: Boolean)

    fun createView(context: Context, params: ItemViewParams, viewType: Int): View? {
        val body = when (viewType) {
            1000 -> R.layout.post_video_item
            2062 -> R.layout.post_video_auto_play_item
            1001 -> R.layout.post_audio_item
            1002 -> R.layout.base_text_post_item
            1004, 1005 -> R.layout.base_img_post_item
            1003 -> 0
            else -> return null
        }
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(if (body == 0) R.layout.base_single_img_post_item else R.layout.base_post_item, null)
        if (body != 0) {
            view.findViewById<ViewStub>(R.id.base_post_container).run {
                layoutResource = body
                inflate()
            }
        }
        if (viewType == 2062) {
            // the auto-playing video post: its player, in the feeds' auto-play style, fills the media slot
            view.findViewById<RelativeLayout>(R.id.media_wrapper).addView(
                    BoodoVideoView(context, null, 0, BoodoVideoStyle.TYPE_FEEDS_AUTO_PLAY).apply { id = R.id.post_video_view })
        }
        view.findViewById<ViewStub>(R.id.post_header_stub).run {
            layoutResource = R.layout.post_item_single_row_header
            inflate()
        }
        view.findViewById<ViewStub>(R.id.feeds_tag_container_stub).inflate()
        view.findViewById<ViewStub>(R.id.bottom_old_container_stub).inflate()
        view.id = R.id.layout_item_post
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }
}
