/*
 * Hides an item's duration label while cloud-URL video playback starts or resumes, and while a
 * pre-roll ad starts. It shows the label again when playback stops. Only the duration view is
 * touched by these callbacks.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.widget.TextView

import com.tencent.dorlevel.av.listener.SimpleVideoStateChangeListener
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BindAnimCloudStateListener(val data: ComicFeedItemData, val containerSize: Int, val context: Context, val listener: OnViewClickListener?, val holder: LaputaViewHolder, val duration: TextView) : SimpleVideoStateChangeListener() {
    override fun onStart() {
        duration.visibility = View.GONE
    }

    override fun onPreAdStart() {
        duration.visibility = View.GONE
    }

    override fun onResume(position: Int, flag: Boolean) {
        duration.visibility = View.GONE
    }

    override fun onPause(position: Int, flag: Boolean) {
        // A pause with flag true keeps the label hidden. Only a false flag brings it back.
        if (!flag) {
            duration.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        duration.visibility = View.VISIBLE
    }
}
