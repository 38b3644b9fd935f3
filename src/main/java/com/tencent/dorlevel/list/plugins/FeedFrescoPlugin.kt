package com.tencent.dorlevel.list.plugins

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.adapter.plugin.AdapterLifecyclePlugin
import com.tencent.dorlevel.utils.ImageLoader.DrawableUriUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.view.data.BaseData

class FeedFrescoPlugin<T : BaseData> : AdapterLifecyclePlugin<T> {
    private var imagesPaused = false

    override fun onAdapterScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Pause image requests while settling when no network is available, and resume them at idle
        // when they were paused or no network is available; dragging changes nothing.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (imagesPaused || !NetworkUtil.isNetworkAvailable()) {
                    DrawableUriUtil.resume()
                    imagesPaused = false
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                if (!NetworkUtil.isNetworkAvailable()) {
                    DrawableUriUtil.pause()
                    imagesPaused = true
                }
            }

            else -> {
            }
        }

    }
}
