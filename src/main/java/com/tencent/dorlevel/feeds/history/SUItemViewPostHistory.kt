/*
 * Builds a post-history row by choosing two layouts from the post type. The main layout is
 * inflated into this LinearLayout. The media layout then replaces the ViewStub named
 * su_history_post_stub inside that main layout.
 */
package com.tencent.dorlevel.feeds.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.LinearLayout
import com.tencent.dorlevel.base.R
import com.tencent.dorlevel.power.PostMediaInfoProvider

class SUItemViewPostHistory(context: Context?, type: Int) : LinearLayout(context) {

    companion object {
        /**
         * These values are the type argument the constructor expects.
         */
        const val HISTORY_VIDEO_POST = 0
        const val HISTORY_IMAGE_POST = 1
        const val HISTORY_AUDIO_POST = 2
        const val HISTORY_TEXT_POST = 3
    }

    init {
        val mediaLayoutRes = when (type) {
            HISTORY_VIDEO_POST -> {
                R.layout.su_base_item_post_media_video
            }
            HISTORY_IMAGE_POST -> {
                R.layout.su_base_item_post_media_img
            }
            HISTORY_AUDIO_POST -> {
                // Falls back to the empty video layout when there is no provider or it returns
                // null.
                val customAudioLayout = PostMediaInfoProvider.provider?.getCustomAudioLayout() ?: R.layout.su_base_item_post_media_empty_video
                customAudioLayout
            }
            HISTORY_TEXT_POST -> {
                R.layout.su_base_item_post_media_video
            }
            else -> {
                // Unknown types get the empty video media layout here and the title-with-media
                // main layout below.
                R.layout.su_base_item_post_media_empty_video
            }
        }

        val mainLayoutRes = when (type) {
            HISTORY_AUDIO_POST -> {
                R.layout.su_itemview_post_history_audio
            }
            HISTORY_TEXT_POST -> {
                R.layout.su_itemview_post_history_text_only
            }
            else -> {
                R.layout.su_itemview_post_history_with_title_and_media
            }
        }
        // Inflating with attachToRoot true returns this view, so the stub is searched within the
        // new content. If the stub is absent, no media layout is inflated.
        LayoutInflater.from(context).inflate(mainLayoutRes, this, true)
                .findViewById<ViewStub>(R.id.su_history_post_stub)?.run {
                    // The layout resource must be set before inflate(). inflate() swaps the stub
                    // out, so it runs once per row.
                    setLayoutResource(mediaLayoutRes)
                    inflate()
                }
    }
}
